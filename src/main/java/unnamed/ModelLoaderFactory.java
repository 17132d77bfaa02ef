package unnamed;

// Builds a model loader; the registry is given so it can ask for other loaders
public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> build(ModelLoaderRegistry registry);
}
