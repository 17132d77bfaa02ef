package unnamed;

import java.util.List;

// A failed load, with the failures of every fetcher tried
public final class LoadException extends Exception {

    // ========== FIELDS ========== //
    public final List<Throwable> causes;

    // ========== CONSTRUCTOR ========== //
    public LoadException(String message, List<Throwable> causes) {
        super(message);
        this.causes = causes;
    }
}
