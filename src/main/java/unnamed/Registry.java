/*
 * Defines the exception thrown when no model loader is registered for a pair of model and data
 * classes.
 */
package unnamed;

// Errors of the loader registries
public final class Registry {

    public static class NoModelLoaderAvailableException extends RuntimeException {
        public NoModelLoaderAvailableException(Class<?> modelClass, Class<?> dataClass) {
            // The message names both classes, so the failing pair can be read from logs.
            super("No ModelLoader for model " + modelClass + " and data " + dataClass);
        }
    }
}
