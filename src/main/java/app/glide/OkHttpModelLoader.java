/*
 * Turns a GlideUrl model into LoadData whose fetcher sends the request through the call factory it
 * was given.
 */
package app.glide;

import image.loader.GlideUrl;
import image.loader.LoadData;
import image.loader.ModelLoader;

import load.Options;

import okhttp3.Call;

public final class OkHttpModelLoader implements ModelLoader {

    public final Call.Factory callFactory;

    public OkHttpModelLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // A model that is not a GlideUrl throws ClassCastException. Width, height and options play
        // no part in the result.
        GlideUrl url = (GlideUrl) model;
        return new LoadData(url, new OkHttpStreamFetcher(callFactory, url));
    }

    @Override
    public final boolean handles(Object model) {
        // Any GlideUrl gives true, while a model of another type throws at the cast instead of
        // returning false.
        GlideUrl url = (GlideUrl) model;
        return true;
    }
}
