/*
 * Loads file URIs under the Android asset folder: handles accepts them, and buildLoadData turns
 * each one into a fetcher over the relative asset path, keyed by the full URI. The fetcher mode
 * comes from the kind of the AssetLoaderFactory that built this loader.
 */
package image.loader;

import android.content.res.AssetManager;
import android.net.Uri;

import key.ObjectKey;
import load.Options;

public final class AssetUriLoader implements ModelLoader {
   public final AssetLoaderSource factory;
   public final AssetManager assetManager;

   public AssetUriLoader(AssetManager assetManager, AssetLoaderSource factory) {
      this.assetManager = assetManager;
      this.factory = factory;
   }

   @Override
   public final LoadData buildLoadData(Object model, int width, int height, Options options) {
      Uri uri = (Uri)model;
      String assetPath = uri.toString().substring(22);
      ObjectKey key = new ObjectKey(uri);
      // The cast assumes the factory is an AssetLoaderFactory; any other AssetLoaderSource throws
      // ClassCastException here.
      int kind = ((AssetLoaderFactory)this.factory).kind;
      AssetManager assetManager = this.assetManager;
      com.bumptech.glide.load.data.k_2 fetcher;
      switch(kind) {
      case 0:
         fetcher = new com.bumptech.glide.load.data.k_2(assetManager, assetPath, 0);
         break;
      default:
         fetcher = new com.bumptech.glide.load.data.k_2(assetManager, assetPath, 1);
         break;
      }

      return new LoadData(key, fetcher);
   }

   @Override
   public final boolean handles(Object model) {
      Uri uri = (Uri)model;
      boolean result;
      // Needs the file scheme and android_asset as the first path segment; checking for an empty
      // segment list keeps get(0) from throwing on a URI with no path.
      if("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
