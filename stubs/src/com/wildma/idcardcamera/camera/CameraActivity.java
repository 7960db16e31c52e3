/*
 * Stand-in for the ID-card camera library's CameraActivity (not served; hardware). There is no camera
 * here: it says so and finishes with RESULT_CANCELED, so no photo comes back. Its views (short R8
 * names, as the app reads them) are never shown.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CameraActivity extends Activity {
    /** the cropped photo's view */
    public ImageView b;
    /** the cropped photo */
    public Bitmap c;
    /** the preview's crop frame */
    public View d;
    /** the camera preview */
    public View f;
    /** the capture controls */
    public View h;
    /** the result controls */
    public View i;
    /** the hint text */
    public TextView j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(getApplicationContext(), "No camera on this device", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
