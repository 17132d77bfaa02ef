/*
 * Supplies a new default LoadOptions instance on every build call, so callers never share one
 * options object through this builder.
 */
package unnamed;

// Builds default load options
public class BuilderProvider implements GlideContext.Builder {

    // ========== FIELDS ========== //
    public final EngineBuilder owner;

    // ========== CONSTRUCTOR ========== //
    public BuilderProvider(EngineBuilder owner) {
        this.owner = owner;
    }

    // ========== BUILD ========== //
    @Override
    public LoadOptions build() {
        return new LoadOptions();
    }
}
