/*
 * Builds an AssetUriLoader bound to one AssetManager and passes itself along, so the loader can
 * read kind later when it builds each fetcher.
 */
package image.loader;

import android.content.res.AssetManager;

public final class AssetLoaderFactory implements ModelLoaderFactory, AssetLoaderSource {
   public final AssetManager assetManager;
   /**
    * Read back by AssetUriLoader through this factory to choose the fetcher mode; every value
    * builds the same loader type here.
    */
   public final int kind;

   public AssetLoaderFactory(AssetManager assetManager, int kind) {
      this.kind = kind;
      this.assetManager = assetManager;
   }

   @Override
   public final ModelLoader build(LoaderFactories factories) {
      int kind = this.kind;
      AssetManager assetManager = this.assetManager;
      switch (kind) {
         case 0:
            return new AssetUriLoader(assetManager, this);

         default:
            return new AssetUriLoader(assetManager, this);
      }
   }
}
