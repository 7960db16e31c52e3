/*
 * Contract for loaders: handles tests a model, and buildLoadData may return null, as some
 * implementations here do.
 */
package image.loader;

import load.Options;

public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
