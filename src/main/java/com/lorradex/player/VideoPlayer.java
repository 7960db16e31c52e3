/*
 * Declares a video player that checks and takes a MediaSource, then prepares, plays, pauses,
 * seeks, stops, resets and releases, answering queries on state, position, duration, buffering and
 * cache. Play-state, error and buffer listeners are attached through setters, and the player
 * exposes a Renderer and an AdView.
 */
package com.lorradex.player;

import com.lorradex.media.MediaSource;
import com.lorradex.render.Renderer;

import java.util.Map;

public interface VideoPlayer {
    //是否可播放该类型的视频格式
    boolean canPlay(MediaSource dataSource);
    //设置数据源
    void setDataSource(MediaSource dataSource);
    //设置Headers
    void setHeaders(Map<String, Object> headers);
    //开始播放
    void play();
    //准备播放
    void prepare();
    //停止播放
    void stop();
    //重置播放器
    void reset();
    //暂停播放
    void pause();
    //释放资源
    void release();
    //播放是否完成
    boolean isCompleted();
    //是否准备完毕
    boolean isPrepared();
    //是否正在播放
    boolean isPlaying();
    //是否已暂停
    boolean isPaused();
    //获取当前播放的位置
    int getCurrentPosition();
    //指定播放位置
    void seekTo(long millis);
    //音量是否静音
    boolean isMuted();
    //设置静音
    void setMuted(boolean muted);
    //设置循环播放
    void setLooping(boolean looping);
    //设置全屏
    void setFullscreen(boolean fullscreen);
    //设置循环次数
    void setRepeatCount(int count);
    //点播总时长
    int getDuration();
    //设置场景选项
    void setOptions(Map<String, Object> options);
    //设置获取音频焦点的策略
    void setAudioFocus(boolean isBlockOthers, int type);

    //是否已释放了资源
    boolean isReleased();
    Renderer getRenderer();
    /**
     * Returns the raw AdView type, so the type of data it loads is not checked by the compiler.
     */
    AdView getAdView();

    boolean isFullscreen();

    //设置视频拉流开始时间
    void setStartTime(long tms);

    /**
     * Has a single method, so a lambda can be passed to setPlayStateListener.
     */
    interface PlayStateListener{void onPlayingChanged(boolean playing);}
    void setPlayStateListener(PlayStateListener playStateListener);

    /**
     * Carries both normal completion and failure, the latter with a code and an extra value.
     */
    interface ErrorListener{
        void onComplete();
        void onError(int code,int extra);
    }
    void setErrorListener(ErrorListener listener);
    void setBufferListener(BufferListener listener);
    //是直播还是点播
    boolean isLive();
    //设置屏幕常亮
    void setScreenOn(boolean whetherToBecomeScreenOn);

    /*缓存相关*/
    void setMaxDuration(long maxDuration);//最大缓存时间
    /**
     * Cache limit and buffered amounts are longs, unlike the int position and duration getters.
     */
    void setCacheEnabled(boolean enable);//启用缓存
    long getBufferedPosition();//获取已缓存的位置
    long getBufferedBytes();//获取已缓存的字节数
    long getTotalBytes();//获取总字节数
    /*播放超时*/
    void setTimeout(long timeout);
    /*播放监听*/
    interface ProgressListener {
        void onPrepared();
        /**
         * Position and duration arrive as longs here, whereas getCurrentPosition and getDuration
         * return int.
         */
        void onProgress(long position, long duration);
        void onBuffering();
        void onStart();
        void onSeek();
    }

    // 缓冲信息监听
    interface BufferListener {
        /**
         * Reports buffered and total time in milliseconds, while onBufferUpdate pairs buffered
         * milliseconds with a percentage.
         */
        void onBufferProgress(long bufferedMs, long totalMs);
        void onBufferStart();
        void onBufferUpdate(long bufferedMs, int percent);
        void onBufferEnd(long position, int duration);
    }
}
