/*
 * Provides empty implementations of both the video event listener and the express render listener.
 * A subclass can then override only the callbacks it needs and let the rest fall through.
 */
package com.lorradex.express;

import com.lorradex.meta.ModuleInfo;
import com.lorradex.render.ExpressRenderListener;
import com.lorradex.video.VideoEventListener;
import com.lorradex.video.VideoInfo;

import org.json.JSONObject;

/**
 * Every method body is empty, so an instance used as it is discards every event and keeps no state
 * between calls.
 */
@ModuleInfo(ids = {0, 1, 26, 200})
public class AdEventAdapter implements VideoEventListener, ExpressRenderListener {
    // The code, type, message and success flag are ignored here, so any values, including a null
    // message, are accepted.
    @Override
    public void onRenderResult(int code, int type, String message, boolean success) {
    }

    @Override
    public void onMuteChanged(boolean muted) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onRenderStart() {
    }

    @Override
    public void onVideoBufferEnd() {
    }

    @Override
    public void onVideoError(int code) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoBufferStart() {
    }

    @Override
    public void onClickRetry() {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onVideoReplay() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onStateChanged(int state) {
    }

    // The JSON payload is neither read nor kept, so a null argument does no harm here.
    @Override
    public void onDataReceived(JSONObject data) {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onCountdown(int seconds) {
    }

    @Override
    public void onSkip(int position) {
    }

    // The video info is ignored, so null is accepted as well.
    @Override
    public void onVideoInfo(VideoInfo info) {
    }
}
