package unnamed;

// Turns a resource of type Z into one of type R
public interface ResourceTranscoder<Z, R> {
}
