/*
 * Builds a CodecAdapter from a CodecConfig. BUFFER_POOL is implicitly static, so every
 * implementation shares one pool.
 */
package player.codec;

import java.io.IOException;

import pool.BufferPool;

public interface CodecFactory {
  BufferPool BUFFER_POOL = new BufferPool(4);

  CodecAdapter createCodec(CodecConfig config) throws IOException;
}
