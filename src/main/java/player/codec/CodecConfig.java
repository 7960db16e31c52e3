/*
 * Immutable bundle of what a codec is built from: the CodecInfo source, the input MediaFormat, the
 * output Surface and the MediaCrypto session. It is handed to CodecFactory.createCodec.
 */
package player.codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecConfig {
  public final MediaCrypto crypto;

  public final CodecInfo source;
  public final MediaFormat mediaFormat;
  public final Surface surface;

  public CodecConfig(CodecInfo source, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
    this.source = source;
    this.mediaFormat = mediaFormat;
    this.surface = surface;
    this.crypto = crypto;
  }
}
