/*
 * Builds video players, a preload helper and a cache-directory manager, and exposes the same
 * operations through a generic Function entry point. apply takes a SparseArray in which key 0
 * holds an integer method id and keys 1 upward hold that method's arguments in parameter order. It
 * calls the matching factory method directly on this object. Non-null object results are wrapped
 * in the matching wrapper type before being returned. Void methods return null, primitive results
 * come back boxed, and unknown ids also yield null.
 */
package com.video.player;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.cache.CacheManager;
import com.lorradex.cache.VideoCacheDirWrapper;
import com.lorradex.cache.VideoPlayer;
import com.lorradex.cache.VideoPlayerFactory;
import com.lorradex.cache.VideoPlayerWrapper;
import com.lorradex.cache.VideoPreload;
import com.lorradex.cache.VideoPreloadWrapper;
import com.video.live.LiveVideoPlayer;
import com.video.preload.VideoPreloadImpl;
import com.video.engine.TTVideoPlayerImpl;
import com.video.engine.VideoLog;
import com.video.meta.ClassInfo;
import com.video.cachedir.VideoCacheDirImpl;

import java.util.function.Function;

import org.json.JSONObject;

@ClassInfo({0, 1, 135, 35})
public class VideoPlayerService implements VideoPlayerFactory, Function {
    
    @Override
    public VideoPlayer createTTLiveVideoPlayer(Context context, boolean useTextureView, long videoWidth, 
                                            JSONObject config, Looper callbackLooper) {
        return new LiveVideoPlayer(context, useTextureView, videoWidth, config, callbackLooper);
    }
    
    @Override
    public VideoPlayer createTTVideoPlayer(Context context, String playerType) {
        return new TTVideoPlayerImpl(context, playerType);
    }
    
    @Override
    public CacheManager createVideoCacheDir() {
        return new VideoCacheDirImpl();
    }
    
    @Override
    public VideoPreload createVideoPreload() {
        return new VideoPreloadImpl();
    }
    
    // Reachable through apply as id 8, which returns it boxed as Integer 0.
    public int getDefaultValue() {
        return 0;
    }
    
    @Override
    public boolean isTTVideoOk() {
        // Answers from static state in TTVideoPlayerImpl, so the result is the same for every
        // instance of this service.
        return TTVideoPlayerImpl.isAvailable();
    }
    
    @Override
    public void openDebugLog(boolean enable) {
        VideoLog.setDebug(enable);
    }
    
    @Override
    public void preloadTTVideo(Context context, String videoId, int quality, 
                              String[] drmToken, long[] drmKey, boolean isLongVideo) {
        TTVideoPlayerImpl.preload(context, videoId, quality, drmToken, drmKey, isLongVideo);
    }
    
    // Dispatches a call by the method id stored at index 0; arguments follow from index 1.
    @Override
    public Object apply(Object args) {
        // A non-SparseArray argument throws ClassCastException, and a missing key 0 throws
        // NullPointerException when the id is unboxed.
        SparseArray<Object> argMap = (SparseArray<Object>) args;
        int methodId = (Integer) argMap.get(0);
        
        switch (methodId) {
            case 1:
                // createTTLiveVideoPlayer - returns VideoPlayer
                Context ctx2 = (Context) argMap.get(1);
                // These boxed values are unboxed when passed to the primitive parameters, so an
                // absent key throws NullPointerException instead of falling back to a default.
                Boolean flag = (Boolean) argMap.get(2);
                Long lval = (Long) argMap.get(3);
                JSONObject config = (JSONObject) argMap.get(4);
                Looper handler = (Looper) argMap.get(5);
                VideoPlayer live = createTTLiveVideoPlayer(ctx2, flag, lval, config, handler);
                // A null player passes through unwrapped; only a real player is wrapped in
                // VideoPlayerWrapper.
                return live != null ? new VideoPlayerWrapper(live) : live;
            case 2:
                // createTTVideoPlayer - returns VideoPlayer
                Context ctx1 = (Context) argMap.get(1);
                String vtype = (String) argMap.get(2);
                VideoPlayer player = createTTVideoPlayer(ctx1, vtype);
                return player != null ? new VideoPlayerWrapper(player) : player;
            case 3:
                // preloadTTVideo - returns void
                Context ctx3 = (Context) argMap.get(1);
                String id = (String) argMap.get(2);
                // For example, a preload call expects keys 1 to 6 as context, id, Integer quality,
                // token array, long array and Boolean flag.
                Integer quality = (Integer) argMap.get(3);
                String[] tokens = (String[]) argMap.get(4);
                long[] keys = (long[]) argMap.get(5);
                Boolean needAuth = (Boolean) argMap.get(6);
                preloadTTVideo(ctx3, id, quality, tokens, keys, needAuth);
                return null;
            case 4:
                // isTTVideoOk - returns boolean
                return isTTVideoOk();
            case 5:
                // openDebugLog - returns void
                Boolean debug = (Boolean) argMap.get(1);
                openDebugLog(debug);
                return null;
            case 6:
                // createVideoPreload - returns VideoPreload
                VideoPreload pre = createVideoPreload();
                // Wrapping follows the same rule as the players: null stays null, otherwise
                // VideoPreloadWrapper.
                return pre != null ? new VideoPreloadWrapper(pre) : pre;
            case 7:
                // createVideoCacheDir - returns CacheManager
                CacheManager dir = createVideoCacheDir();
                // A non-null cache manager is returned inside VideoCacheDirWrapper, not as the raw
                // VideoCacheDirImpl.
                return dir != null ? new VideoCacheDirWrapper(dir) : dir;
            case 8:
                // getDefaultValue - returns int
                return getDefaultValue();
            default:
                // Ids outside 1 to 8 return null, which callers cannot tell apart from a void
                // method's result.
                return null;
        }
    }
}
