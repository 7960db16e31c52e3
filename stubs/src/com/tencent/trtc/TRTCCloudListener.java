/*
 * Stand-in for Tencent TRTC's TRTCCloudListener (not served; native): the room callbacks.
 */
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    /** result > 0: entered, after that many ms; result < 0: the error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionRecovery() {
    }

    public void onTryToReconnect() {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }
}
