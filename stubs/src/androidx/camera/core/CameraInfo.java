/*
 * Stand-in for CameraX's CameraInfo (not served; hardware).
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();
}
