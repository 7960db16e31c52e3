/*
 * Stand-in for Tencent LiteAV's TXDeviceManager (not served; native): camera side, focus and audio
 * route, kept as state (no devices are opened).
 */
package com.tencent.liteav.device;

public class TXDeviceManager {
    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    private boolean frontCamera = true;
    private boolean autoFocus;
    private TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean front) {
        frontCamera = front;
        return 0;
    }

    /** Whether the camera can focus by itself (a stand-in camera can). */
    public boolean isAutoFocusEnabled() {
        return true;
    }

    public int enableCameraAutoFocus(boolean enable) {
        autoFocus = enable;
        return 0;
    }

    public int setAudioRoute(TXAudioRoute route) {
        audioRoute = route;
        return 0;
    }
}
