/*
 * Composite loader that asks each wrapped loader, in list order, whether it handles the model,
 * collects the fetcher of each one that builds load data, and wraps them all in a single
 * MultiDataFetcher that shares the given pool. handles returns true as soon as any wrapped loader
 * accepts the model. The combined load data takes the source key of the last loader that produced
 * load data.
 */
package image.loader;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import load.Key;
import load.Options;

public final class MultiModelLoader implements ModelLoader {
    public final List loaders;
    public final Pools.Pool pool;

    public MultiModelLoader(ArrayList loaders, Pools.Pool pool) {
        this.loaders = loaders;
        this.pool = pool;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        final LoadData result;
        Key sourceKey;
        Object loader;
        final List loaders = this.loaders;
        sourceKey = null;
        final int size = loaders.size();
        final ArrayList fetchers = new ArrayList<>(size);
        result = null;

        // Example: with three loaders where the first and third handle the model, this gives two
        // fetchers, and the key comes from the third loader.
        for(int i = 0; i < size; ++i) {
            ModelLoader modelLoader = (ModelLoader)loaders.get(i);
            if(modelLoader.handles(model)) {
                loader = modelLoader.buildLoadData(model, width, height, options);
                if(loader != null) {
                    fetchers.add(((LoadData) loader).fetcher);
                    sourceKey = ((LoadData) loader).sourceKey;
                }
            }
        }

        loader = result;
        if(!fetchers.isEmpty()) {
            loader = result;
            // The result stays null when no loader built data or when the last key seen was null.
            if(sourceKey != null) {
                loader = new LoadData(sourceKey, new MultiDataFetcher(fetchers, this.pool));
            }
        }

        return (LoadData)loader;
    }

    @Override
    public final boolean handles(Object model) {
        // Stops at the first wrapped loader that returns true.
        Iterator iterator = loaders.iterator();

        while(iterator.hasNext()) {
            if(((ModelLoader) iterator.next()).handles(model)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String toString() {
        // Lists the wrapped loaders for debugging output.
        StringBuilder stringBuilder = new StringBuilder("MultiModelLoader{modelLoaders=");
        stringBuilder.append(Arrays.toString(this.loaders.toArray()));
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
