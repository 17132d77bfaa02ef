package unnamed;

// Options given to a model loader
public final class Options {
}
