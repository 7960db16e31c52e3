package sw;

import com.lorradex.cache.CacheItem;

/**
 * Told how the preload of one video ended: done, failed with a message, or cancelled.
 */
public interface PreloadListener {
    void cancel(CacheItem video_url, int index);
    void onVideoPreloadFail(CacheItem video_url, int index, String error);
    void onVideoPreloadSuccess(CacheItem video_url, int index);
}
