/*
 * The constructor creates both parts of the registry: a LoaderFactories built over the given
 * FactoryPool, and a new instance that it stores in pool.
 */
package image.loader;

import pools.FactoryPool;

public final class ModelLoaderRegistry {
    public final LoaderFactories loaderFactory;
    public final com.bumptech.glide.i_2 pool;

    public ModelLoaderRegistry(FactoryPool factoryPool) {
        LoaderFactories factories = new LoaderFactories(factoryPool);
        com.bumptech.glide.i_2 cache = new com.bumptech.glide.i_2();
        this.pool = cache;
        this.loaderFactory = factories;
    }

}
