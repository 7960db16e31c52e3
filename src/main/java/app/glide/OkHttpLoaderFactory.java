/*
 * Builds model loaders that all share one lazily created OkHttpClient as their call factory.
 */
package app.glide;

import image.loader.ModelLoader;
import image.loader.ModelLoaderFactory;
import image.loader.MultiModelLoaderFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpLoaderFactory implements ModelLoaderFactory {

    /**
     * volatile makes the double-checked lock in the constructor publish a fully built client to
     * other threads.
     */
    public static volatile OkHttpClient sharedClient;
    public final Call.Factory callFactory;

    public OkHttpLoaderFactory() {
        // Lazily creates a single client shared by all factories.
        if (sharedClient == null) {
            synchronized (OkHttpLoaderFactory.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient();
                }
            }
        }
        // Every factory instance ends up holding the same client.
        this.callFactory = sharedClient;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Each call returns a new loader holding the shared client. multiFactory is not used.
        return new OkHttpModelLoader(callFactory);
    }
}
