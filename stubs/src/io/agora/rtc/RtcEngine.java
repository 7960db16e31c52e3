/*
 * Stand-in for Agora's RtcEngine (not served; native). There is no media and no Agora server: joining
 * a channel answers onJoinChannelSuccess (or onError(ERR_INVALID_ARGUMENT) for an empty channel
 * name) and leaving answers onLeaveChannel, on the main thread. No remote user ever joins.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

public class RtcEngine {
    public static final int ERR_INVALID_ARGUMENT = 2;

    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private long joinedAt = -1;
    private boolean speakerphone;
    private boolean inEarMonitoring;
    private boolean localAudioMuted;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty");
        }
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (TextUtils.isEmpty(channelName)) {
            main.post(() -> handler.onError(ERR_INVALID_ARGUMENT));
            return -ERR_INVALID_ARGUMENT;
        }
        joinedAt = SystemClock.elapsedRealtime();
        main.post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
        return 0;
    }

    public int leaveChannel() {
        if (joinedAt < 0) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        joinedAt = -1;
        main.post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }
}
