package unnamed;

// The connectivity monitor factory used when none was set
public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
}
