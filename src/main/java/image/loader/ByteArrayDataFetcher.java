/*
 * Glide DataFetcher that decodes a held byte array with a ByteDecoder synchronously inside
 * loadData, passes the result to the callback and reports the data as local.
 */
package image.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public final class ByteArrayDataFetcher implements DataFetcher {
   public final byte[] data;
   public final ByteDecoder decoder;

   public ByteArrayDataFetcher(byte[] data, ByteDecoder decoder) {
      this.data = data;
      this.decoder = decoder;
   }

   @Override
   public final Class getDataClass() {
      // The decoder chooses the data class, so it has to match the type its decode method returns.
      return this.decoder.dataClass();
   }

   /**
    * There is nothing to release, since the fetcher holds only the array and the decoder.
    */
   @Override
   public final void cleanup() {
   }

   @Override
   public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
      callback.onDataReady(this.decoder.decode(this.data));
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final DataSource getDataSource() {
      return DataSource.LOCAL;
   }
}
