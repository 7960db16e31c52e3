/*
 * Declares the controls and event hooks of an express ad video player: material setup, start,
 * pause, resume, stop, seeking, volume and mute, bounds, and state, progress and error notices.
 * Only the signatures are given here; no call order is enforced.
 */
package com.lorradex.express;

import com.lorradex.reader.AdMaterial;

public interface ExpressVideoController {

    void setAdMaterial(AdMaterial material);

    void setMuted(boolean muted);

    void resume();

    void pause();

    void onStateChanged(int state);

    void onSkip(int position);

    void onProgressUpdate(int progress);

    void stop();

    void onComplete();

    void onRelease();

    void setVolume(float volume);

    void onShow();

    int getVideoState();

    void seekTo(int position);

    void setPlayMode(int mode);

    long getCurrentPosition();

    int getProgress();

    void setVideoBounds(float left, float top, float width, float height, int mode);

    void start();

    void setPauseFromExpressView(boolean pause);

    void onError(int code, String message);
}
