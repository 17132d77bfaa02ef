package unnamed;

// Fetches data of type T and reports it to a callback
public interface Fetcher<T> {
    void start(Priority priority, DataFetcherCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();

    interface DataFetcherCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
