package unnamed;

// Builds the load data (key and fetcher) of models it handles
public interface ModelLoader<Model, Data> {
    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    class LoadData<Data> {
        public final Key sourceKey;
        public final Fetcher<Data> fetcher;

        public LoadData(Key sourceKey, Fetcher<Data> fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
