/*
 * Kind 0 accepts any model and loads it as a File through an ObjectDataFetcher in ByteBuffer mode;
 * every other kind accepts nothing and builds no load data.
 */
package image.loader;

import java.io.File;

import key.ObjectKey;
import load.Options;

public final class EmptyModelLoader implements ModelLoader {
   public final int kind;

   public EmptyModelLoader(int kind) {
      this.kind = kind;
   }

   @Override
   public final LoadData buildLoadData(Object model, int width, int height, Options options) {
      switch(this.kind) {
         case 0:
            File file = (File)model;
            return new LoadData(new ObjectKey(file), new ObjectDataFetcher(file, 0));
         default:
            // Returning null for non-zero kinds matches handles returning false for them.
            return null;
      }
   }

   @Override
   public final boolean handles(Object model) {
      boolean result;
      switch(this.kind) {
         case 0:
            // The cast throws ClassCastException for a model that is not a File instead of
            // returning false.
            File file = (File)model;
            result = true;
            break;
         default:
            result = false;
      }

      return result;
   }
}
