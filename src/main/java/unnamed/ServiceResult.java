package unnamed;

// What IRemoteService.getSessionInfo returns
public class ServiceResult {
}
