/*
 * Mutable arguments for one queued input-buffer call. Instances are recycled through a pool, so
 * every field is overwritten on reuse.
 */
package player.codec;

import android.media.MediaCodec;

public final class PendingBuffer {
  public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
  public int index;
  public int offset;
  public int size;
  public long presentationTimeUs;
  public int flags;
}
