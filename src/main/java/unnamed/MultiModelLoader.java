/*
 * Combines several model loaders. buildLoadData asks each loader that handles the model for load
 * data and wraps the returned fetchers in one fetcher that tries them in list order. That fetcher
 * forwards the first non-null data; a null result or a failure moves it on to the next fetcher.
 * When the last one fails, it reports every collected exception at once. The exception list is
 * borrowed from the pool on the first start and returned on cleanup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A ModelLoader that combines the results of multiple loaders for the same model and data. */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {

  public final List<ModelLoader<Model, Data>> modelLoaders;
  public final Pool<List<Throwable>> exceptionListPool;

  public MultiModelLoader(
      List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> exceptionListPool) {
    this.modelLoaders = modelLoaders;
    this.exceptionListPool = exceptionListPool;
  }

  @Override
  public boolean handles(Model model) {
    for (ModelLoader<Model, Data> loader : modelLoaders) {
      if (loader.handles(model)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public LoadData<Data> buildLoadData(
      Model model, int width, int height, Options options) {
    Key sourceKey = null;
    int size = modelLoaders.size();
    List<Fetcher<Data>> fetchers = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      ModelLoader<Model, Data> modelLoader = modelLoaders.get(i);
      if (modelLoader.handles(model)) {
        LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
        if (loadData != null) {
          // The last loader that returns data supplies the key. For example, if loaders A and C
          // both return data, C's key is used with fetchers [A, C].
          sourceKey = loadData.sourceKey;
          fetchers.add(loadData.fetcher);
        }
      }
    }

    // Null when no handling loader returned load data.
    return fetchers.isEmpty() || sourceKey == null
        ? null
        : new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, exceptionListPool));
  }

  @Override
  public String toString() {
    return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(modelLoaders.toArray()) + '}';
  }

  static class MultiFetcher<Data> implements Fetcher<Data>, Fetcher.DataFetcherCallback<Data> {
    public final List<Fetcher<Data>> loaders;
    public final Pool<List<Throwable>> exceptionListPool;

    /**
     * Index of the fetcher now running. It only grows, so a restart after a failure never repeats
     * an earlier fetcher.
     */
    public int currentIndex;
    public Priority priority;
    public DataFetcherCallback<? super Data> callback;
    public List<Throwable> exceptions;
    public boolean isCancelled;

    public MultiFetcher(
        List<Fetcher<Data>> fetchers,
        Pool<List<Throwable>> exceptionListPool) {
      this.exceptionListPool = exceptionListPool;
      Checks.checkNotNull(fetchers);
      this.loaders = fetchers;
      currentIndex = 0;
    }

    @Override
    public void start(
        Priority priority, DataFetcherCallback<? super Data> callback) {
      this.priority = priority;
      this.callback = callback;
      // A fallback restart keeps the list, so the final error holds every fetcher's failure.
      if (exceptions == null) {
        exceptions = exceptionListPool.acquire();
      }
      // Starts only the current fetcher, with this object as its callback, so results come back
      // through onDataReady or onLoadFailed.
      loaders.get(currentIndex).start(priority, this);

      // If cancelled before start was called, cancel the fetcher that was just started.
      if (isCancelled) {
        cancel();
      }
    }

    @Override
    public void cleanup() {
      // The null check lets cleanup run before start, or a second time, without releasing a list
      // twice.
      if (exceptions != null) {
        exceptionListPool.release(exceptions);
      }
      exceptions = null;

      for (Fetcher<Data> fetcher : loaders) {
        fetcher.cleanup();
      }
    }

    @Override
    public void cancel() {
      isCancelled = true;
      for (Fetcher<Data> fetcher : loaders) {
        fetcher.cancel();
      }
    }

    @Override
    public Class<Data> getDataClass() {
      // Answers from the first fetcher alone, whichever fetcher is currently running.
      return loaders.get(0).getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      return loaders.get(0).getDataSource();
    }

    @Override
    public void onDataReady(Data data) {
      if (data != null) {
        callback.onDataReady(data);
      } else {
        tryNextLoader();
      }
    }

    @Override
    public void onLoadFailed(Exception e) {
      List<Throwable> localExceptions = exceptions;
      Checks.checkNotNull(localExceptions);
      localExceptions.add(e);
      tryNextLoader();
    }

    public final void tryNextLoader() {
      if (isCancelled) {
        return;
      }

      // With three fetchers, a failure at index 0 or 1 moves on to 1 or 2; a failure at index 2
      // ends the chain.
      if (currentIndex < loaders.size() - 1) {
        currentIndex++;
        start(priority, callback);
      } else {
        Checks.checkNotNull(exceptions);
        // The exceptions are copied because the original list goes back to the pool in cleanup.
        callback.onLoadFailed(new LoadException("Fetch failed", new ArrayList<>(exceptions)));
      }
    }
  }
}
