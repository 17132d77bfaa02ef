package unnamed;

// Default request options, made with an optional factory (null when none was set)
public final class RequestOptions {

    // ========== FIELDS ========== //
    public final RequestOptionsFactory factory;

    // ========== CONSTRUCTOR ========== //
    public RequestOptions(RequestOptionsFactory factory) {
        this.factory = factory;
    }

    // ========== INTERFACES ========== //
    public interface RequestOptionsFactory {
    }
}
