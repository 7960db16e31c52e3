/*
 * Reads one frame from a local or http video at a given time in milliseconds, using a background
 * task, and hands the bitmap to a callback. Any failure during retrieval is logged, and the
 * callback then gets null.
 */
package com.lorradex.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.lorradex.log.Logger;
import com.lorradex.meta.ClassTag;
import com.lorradex.task.BackgroundTask;

import java.util.HashMap;

/**
 * 视频封面帧读取
 */
@ClassTag(ids = {0, 1, 1580, 39})
public class VideoThumbnail {

    // Runs the task, so the retriever work happens in the background and the frame reaches the
    // callback.
    public static void loadFrame(long timeMs, String url, FrameCallback callback) {
        final FrameLoadTask task = new FrameLoadTask(callback, timeMs);
        task.execute(new String[]{url});
    }

    @ClassTag(ids = {0, 1, 1580, 77})
    public static class FrameLoadTask extends BackgroundTask {

        public FrameCallback listener;
        // Held in milliseconds and converted to microseconds for the retriever.
        public long timeMs;

        public FrameLoadTask(FrameCallback listener, long timeMs) {
            this.listener = listener;
            this.timeMs = timeMs;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The params array must be the String[] built in loadFrame, with the URL first.
            return extractFrame((String[]) params);
        }

        // 读取视频指定时间点的帧
        public Bitmap extractFrame(String... urls) {
            Bitmap bitmap = null;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String url = urls[0];
                // URLs starting with "http" use the overload that takes a header map, here empty,
                // for network sources; anything else is treated as a local path.
                if (url.startsWith("http")) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                // getFrameAtTime expects microseconds, so 1500 ms becomes 1500000. OPTION_CLOSEST
                // picks the frame nearest that time rather than the nearest sync frame.
                bitmap = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                retriever.release();
            } catch (Throwable e) {
                // An empty URL array, a bad source or a decode error all end here, leaving the
                // bitmap null.
                Logger.error("MediaUtils", "MediaUtils doInBackground : ", e);
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Object result) {
            deliverFrame((Bitmap) result);
        }

        public void deliverFrame(Bitmap bitmap) {
            // The base class handling runs first, then the listener, which may receive null.
            super.onPostExecute(bitmap);
            if (listener != null) {
                listener.onResult(bitmap);
            }
        }
    }


    // Receives the extracted frame, or null when extraction failed.
    public interface FrameCallback {
        void onResult(Bitmap bitmap);
    }
}
