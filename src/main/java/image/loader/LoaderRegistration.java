package image.loader;

/**
 * Immutable record that pairs a model class and a data class with the factory registered for that
 * pair.
 */
public final class LoaderRegistration {
   public final Class dataClass;
   public final ModelLoaderFactory factory;
   public final Class modelClass;

   public LoaderRegistration(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
   }

}
