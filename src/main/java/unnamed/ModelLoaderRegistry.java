package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the registered {@link ModelLoaderFactory} entries for Model/Data class pairs and builds
 * {@link ModelLoader}s from them.
 */
public class ModelLoaderRegistry {

  public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
  public static final ModelLoader<Object, Object> EMPTY_LOADER = new EmptyModelLoader();

  public final Pool<List<Throwable>> throwableListPool;
  public final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
  // Entries currently being built, skipped to avoid recursion.
  public final Set<LoaderEntry<?, ?>> entriesInUse = new HashSet<>();
  public final MultiModelLoaderFactory multiFactory;

  public ModelLoaderRegistry(Pool<List<Throwable>> throwableListPool) {
    this(throwableListPool, DEFAULT_FACTORY);
  }

  public ModelLoaderRegistry(
      Pool<List<Throwable>> throwableListPool, MultiModelLoaderFactory multiFactory) {
    this.throwableListPool = throwableListPool;
    this.multiFactory = multiFactory;
  }

  /**
   * Returns the {@link ModelLoader}s whose entries handle the given model class.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoadersForClass(
          Class<Model> modelClass) {
    List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
    try {
      // Entries currently being built are skipped, so a factory that asks the registry for loaders
      // while building does not recurse into itself.
      for (LoaderEntry<?, ?> entry : entries) {
        if (entriesInUse.contains(entry)) {
          continue;
        }

        if (entry.handles(modelClass)) {
          // The entry is marked in use only while its factory builds. If build throws, the catch
          // below clears the whole set, because nested calls share it and would otherwise stay
          // marked.
          entriesInUse.add(entry);
          loaders.add((ModelLoader<Model, ?>) build(entry));
          entriesInUse.remove(entry);
        }
      }
    } catch (Throwable t) {
      entriesInUse.clear();
      throw t;
    }
    return loaders;
  }

  /**
   * Returns all data classes that can be combined with the given model class.
   *
   * @param modelClass The model.
   */
  public synchronized List<Class<?>> getModelDataClasses(Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (LoaderEntry<?, ?> entry : entries) {
      // Each data class appears once, in the order its first matching entry was registered.
      if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  public synchronized <Model, Data> void append(
      Class<Model> modelClass,
      Class<Data> dataClass,
      ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    add(modelClass, dataClass, factory, /*append=*/ true);
  }

  /**
   * When append is true the entry goes last, and otherwise it goes first. Entry order sets the
   * order of the loaders returned and wrapped.
   */
  public final <Model, Data> void add(
      Class<Model> modelClass,
      Class<Data> dataClass,
      ModelLoaderFactory<? extends Model, ? extends Data> factory,
      boolean append) {
    LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
    entries.add(append ? entries.size() : 0, entry);
  }

  @SuppressWarnings("unchecked")
  public final <Model, Data> ModelLoader<Model, Data> build(LoaderEntry<?, ?> entry) {
    ModelLoader<?, ?> loader = entry.factory.build(this);
    // A factory must never return a null loader.
    Checks.checkNotNull(loader);
    return (ModelLoader<Model, Data>) loader;
  }

  @SuppressWarnings("unchecked")
  public static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
    return (ModelLoader<Model, Data>) EMPTY_LOADER;
  }

  /**
   * Returns a {@link ModelLoader} for the given model and data class.
   *
   * @param modelClass The model class.
   * @param dataClass The data class.
   * @param <Model> The type of the model class.
   * @param <Data> The type of the data.
   * @throws Registry.NoModelLoaderAvailableException if no loader matches and no entry was
   *     skipped.
   */
  public synchronized <Model, Data> ModelLoader<Model, Data> getModelLoader(
      Class<Model> modelClass, Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      boolean ignoredAnyEmptyLoaders = false;
      for (LoaderEntry<?, ?> entry : entries) {
        if (entriesInUse.contains(entry)) {
          // Records that a candidate was skipped because it was busy, which changes the result
          // below from an exception to the empty loader.
          ignoredAnyEmptyLoaders = true;
          continue;
        }

        if (entry.handles(modelClass, dataClass)) {
          entriesInUse.add(entry);
          loaders.add(this.<Model, Data>build(entry));
          entriesInUse.remove(entry);
        }
      }

      // Multiple matches are combined into one loader that keeps their entry order.
      if (loaders.size() > 1) {
        return multiFactory.build(loaders, throwableListPool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else if (ignoredAnyEmptyLoaders) {
        // Entries in use were skipped, so fail silently with the empty loader.
        return emptyModelLoader();
      } else {
        // Thrown only when nothing matched and no entry was skipped.
        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
      }
    } catch (Throwable t) {
      entriesInUse.clear();
      throw t;
    }
  }

  private static class LoaderEntry<Model, Data> {
    public final Class<Model> modelClass;
    public final Class<Data> dataClass;
    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public LoaderEntry(
        Class<Model> modelClass,
        Class<Data> dataClass,
        ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    /**
     * Both checks accept subtypes. For example, an entry for (Object, InputStream) handles a
     * request for (String, InputStream).
     */
    public boolean handles(Class<?> modelClass, Class<?> dataClass) {
      return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }

    public boolean handles(Class<?> modelClass) {
      return this.modelClass.isAssignableFrom(modelClass);
    }
  }

  /**
   * Handles no model and builds no load data. It is returned when the only candidates were busy
   * being built.
   */
  private static class EmptyModelLoader implements ModelLoader<Object, Object> {

    @Override
    public LoadData<Object> buildLoadData(
        Object o, int width, int height, Options options) {
      return null;
    }

    @Override
    public boolean handles(Object o) {
      return false;
    }
  }

  static class MultiModelLoaderFactory {
    public MultiModelLoaderFactory() {}

    public <Model, Data> MultiModelLoader<Model, Data> build(
        List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> throwableListPool) {
      return new MultiModelLoader<>(modelLoaders, throwableListPool);
    }
  }
}
