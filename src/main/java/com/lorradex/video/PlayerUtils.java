/*
 * Static helpers for the video player. They format a millisecond time as minutes and seconds, set
 * the system UI flags that show or hide the status and navigation bars according to SDK level, and
 * turn cached bytes into a clamped percentage.
 */
package com.lorradex.video;

import android.os.Build;
import android.view.View;

import com.lorradex.meta.ClassTag;

/**
 * 播放器工具类
 */
@ClassTag(ids = {0, 1, 1580, 35})
public class PlayerUtils {

    // Read once when the class loads.
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    // 格式化为 分:秒
    public static String formatTime(long milliSec) {
        StringBuilder sb = new StringBuilder();
        // Minutes are total minutes and never wrap at the hour: 3725000 ms gives m = 62, s = 5,
        // which prints "62:05".
        long m = milliSec / (60 * 1000);
        // Taking the value modulo an hour and then modulo a minute equals taking it modulo a
        // minute, so s is 0 to 59 for non-negative input.
        long s = (milliSec % (1000 * 60 * 60) % (1000 * 60)) / 1000;
        // 分钟
        if (m >= 10) {
            sb.append(m);
        } else if (m > 0) {
            sb.append(0);
            sb.append(m);
        } else {
            // Zero and negative values both print as "00".
            sb.append("00");
        }
        sb.append(":");
        // 秒
        if (s >= 10) {
            sb.append(s);
        } else if (s > 0) {
            sb.append(0);
            sb.append(s);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    // 沉浸状态下导航栏
    public static void setImmersive(View decorView, boolean immersive) {
        if (decorView == null) return;
        // Passing true clears every flag, which shows the bars; false hides them.
        if (immersive) {
            decorView.setSystemUiVisibility(0);
        } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(uiOptions);
        } else if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            // Below Jelly Bean only low profile is used.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    // 从 视频缓存总 cacheBytes:long 中 读取 进度 percent:int
    public static int percent(long cacheBytes, long totalBytes) {
        int percent = 0;
        if (totalBytes > 0) {
            // Computed as a double to avoid long overflow, then truncated; for example, 512 of
            // 2048 bytes gives 25.
            percent = (int) ((1.0 * cacheBytes / totalBytes) * 100);
        }
        // Clamped to the range 0 to 100, so a cache larger than the total reports 100.
        return Math.min(Math.max(0, percent), 100);
    }
}
