/*
 * Kind 0 reads a File model fully into a ByteBuffer; any other kind hands the model straight back
 * to the callback. getDataClass has to agree with loadData, so kind 0 reports ByteBuffer and every
 * other kind reports the model's own class. Both modes report a local data source, and cleanup and
 * cancel do nothing.
 */
package image.loader;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import util.ByteBufferUtil;

public final class ObjectDataFetcher implements DataFetcher {
   public final int kind;
   public final Object model;

   public ObjectDataFetcher(Object model, int kind) {
      this.kind = kind;
      this.model = model;
   }

   @Override
   public final Class getDataClass() {
      switch(this.kind) {
         case 0:
            return ByteBuffer.class;
         default:
            // The model must be non-null here, or getClass throws.
            return this.model.getClass();
      }
   }

   @Override
   public final void cleanup() {
   }

   @Override
   public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
      Object model = this.model;
      switch(this.kind) {
         case 0:
            // The read runs synchronously on the caller's thread; on IOException the callback
            // receives onLoadFailed instead of data, so only one callback method is invoked.
            try {
               // A model that is not a File throws ClassCastException, and the catch block does
               // not handle that exception.
               callback.onDataReady(ByteBufferUtil.fromFile((File)model));
            } catch (IOException e) {
               // Level 3 is Log.DEBUG, so the failure is logged only when that tag allows debug
               // output.
               if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                  Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
               }

               callback.onLoadFailed(e);
               return;
            }
            break;
         default:
            callback.onDataReady(model);
      }

   }

   @Override
   public final void cancel() {
   }

   @Override
   public final DataSource getDataSource() {
      switch(this.kind) {
         case 0:
            return DataSource.LOCAL;
         default:
            return DataSource.LOCAL;
      }
   }
}
