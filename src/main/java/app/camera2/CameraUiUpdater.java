/*
 * Runnable that applies one of two UI updates to a CameraActivity, chosen by the action code given
 * at construction. Action 0 only hands a new u0_2 task, built from this runner and the value 12,
 * to runOnUiThread. Any other code changes the activity's views directly, so that path must itself
 * run on the UI thread.
 */
package app.camera2;

import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.col.util.u0_2;
import com.wildma.idcardcamera.camera.CameraActivity;

public final class CameraUiUpdater implements Runnable {
    public final int action;
    public final CameraActivity activity;

    public CameraUiUpdater(CameraActivity cameraActivity, int i) {
        this.action = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void run() {
        CameraActivity cameraActivity;
        switch (this.action) {
            case 0:
                CameraActivity cameraActivity2 = this.activity;
                cameraActivity2.runOnUiThread(new u0_2(this, 12));
                return;
            default:
                cameraActivity = this.activity;
                // b takes f's size here, before f is hidden on the next line.
                cameraActivity.b.setLayoutParams(new LinearLayout.LayoutParams(cameraActivity.f.getWidth(), cameraActivity.f.getHeight()));
                cameraActivity.f.setVisibility(View.GONE);
                cameraActivity.d.setVisibility(View.GONE);
                cameraActivity.h.setVisibility(View.GONE);
                cameraActivity.b.setVisibility(View.VISIBLE);
                cameraActivity.i.setVisibility(View.VISIBLE);
                cameraActivity.j.setText("");
                cameraActivity.b.setImageBitmap(cameraActivity.c);
                return;
        }
    }
}
