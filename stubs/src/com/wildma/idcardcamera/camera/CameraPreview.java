/*
 * Stand-in for the ID-card camera library's CameraPreview (not served; hardware): the camera preview
 * surface. There is no camera here, so it shows nothing and a() (focus) has nothing to focus.
 */
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CameraPreview extends View {
    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Focuses the camera. */
    public void a() {
    }
}
