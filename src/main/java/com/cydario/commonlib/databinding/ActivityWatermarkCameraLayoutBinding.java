package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of activity_watermark_camera_layout.xml. The screen reads most views under their
 * short names: c back, d switch camera, e ratio (ivRatio), f photo/video switch, g preview
 * (previewView), h the preview frame, i flash, j shutter, k recording time, l watermark settings,
 * m the watermark laid over the preview.
 */
public final class ActivityWatermarkCameraLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView ivRatio;
    public final RadioGroup f;
    public final PreviewView g;
    public final PreviewView previewView;
    public final FrameLayout h;
    public final ImageView i;
    public final ImageView j;
    public final TextView k;
    public final TextView l;
    public final LinearLayout m;

    public static ActivityWatermarkCameraLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWatermarkCameraLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_watermark_camera_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWatermarkCameraLayoutBinding bind(View rootView) {
        int[] ids = {R.id.ivBack, R.id.ivSwitchCamera, R.id.ivRatio, R.id.rgType, R.id.previewView, R.id.previewLayout,
                R.id.ivFlash, R.id.ivTake, R.id.tvTime, R.id.tvWatermark, R.id.waterMarkLayout};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[n])));
            }
        }
        return new ActivityWatermarkCameraLayoutBinding((RelativeLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (RadioGroup) views[3], (PreviewView) views[4], (FrameLayout) views[5], (ImageView) views[6],
                (ImageView) views[7], (TextView) views[8], (TextView) views[9], (LinearLayout) views[10]);
    }

    public ActivityWatermarkCameraLayoutBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivSwitchCamera, ImageView ivRatio,
            RadioGroup rgType, PreviewView previewView, FrameLayout previewLayout, ImageView ivFlash, ImageView ivTake,
            TextView tvTime, TextView tvWatermark, LinearLayout waterMarkLayout) {
        this.rootView = rootView;
        this.c = ivBack;
        this.d = ivSwitchCamera;
        this.e = ivRatio;
        this.ivRatio = ivRatio;
        this.f = rgType;
        this.g = previewView;
        this.previewView = previewView;
        this.h = previewLayout;
        this.i = ivFlash;
        this.j = ivTake;
        this.k = tvTime;
        this.l = tvWatermark;
        this.m = waterMarkLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
