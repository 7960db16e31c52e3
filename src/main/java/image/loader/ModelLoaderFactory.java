/*
 * Builds a ModelLoader, and may look up other factories through the LoaderFactories it is given.
 */
package image.loader;

public interface ModelLoaderFactory {

    ModelLoader build(LoaderFactories loaderFactory);
}
