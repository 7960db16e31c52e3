/*
 * Declares the operations the player needs from a decoder. It gets and queues input buffers by
 * index, either plain or as a CryptoData sample, and dequeues and releases output buffers with a
 * render time. It also reads the output format, switches the output surface, flushes, sets
 * parameters and flags, and registers a CodecListener together with a Handler.
 */
package player.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import callback.CodecListener;
import decoder.CryptoData;

import java.nio.ByteBuffer;

public interface CodecAdapter {
  
  void setScalingMode(int scalingMode);
  ByteBuffer getInputBuffer(int index);
  void setOutputSurface(Surface surface);
  void setParameters(Bundle params);
  void releaseOutputBuffer(int index, long renderTimeNs);
  int dequeueInputBufferIndex();
  void flush();
  int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);
  MediaFormat getOutputFormat();
  void setFlag(int flag, boolean enabled);
  void setListener(CodecListener listener, Handler handler);
  void queueSample(int index, CryptoData sample, long configFlag);
  ByteBuffer getOutputBuffer(int index);
  void queueBuffer(int index, int flags, long presentationTimeUs, int errorCode);
  void release();
}
