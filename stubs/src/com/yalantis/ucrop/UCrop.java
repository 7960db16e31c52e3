/*
 * Stand-in for uCrop (the PictureSelector fork; not served): a crop request (source, destination, the
 * other chosen paths, options) as the Intent of the crop screen. There is no crop screen here:
 * starting it opens nothing and no result comes back.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_CROP_TOTAL_DATA_SOURCE = EXTRA_PREFIX + ".CropTotalDataSource";

    private final Intent mCropIntent = new Intent();
    private final Bundle mCropOptionsBundle = new Bundle();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> totalSource) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
        mCropOptionsBundle.putStringArrayList(EXTRA_CROP_TOTAL_DATA_SOURCE, totalSource);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> totalSource) {
        return new UCrop(source, destination, totalSource);
    }

    public UCrop withOptions(Options options) {
        mCropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    /** The crop screen's Intent with the request in its extras. */
    public Intent getIntent(Context context) {
        mCropIntent.setPackage(context.getPackageName());
        mCropIntent.putExtras(mCropOptionsBundle);
        return mCropIntent;
    }

    /** Starts the crop screen; its result would come to fragment under requestCode. */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = getIntent(activity);
        Log.i("UCrop", "no crop screen here: " + intent.getExtras().get(EXTRA_INPUT_URI) + " (request " + requestCode
                + ") gets no result");
    }

    /** The crop screen's options, kept in a Bundle under uCrop's extra names. */
    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".HideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".FreeStyleCrop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".ShowCropGrid", show);
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat(EXTRA_PREFIX + ".AspectRatioX", x);
            mOptionBundle.putFloat(EXTRA_PREFIX + ".AspectRatioY", y);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".CropDragSmoothToCenter", smooth);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".ForbidSkipCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            mOptionBundle.putFloat(EXTRA_PREFIX + ".MaxScaleMultiplier", multiplier);
        }

        public void isDarkStatusBarBlack(boolean black) {
            mOptionBundle.putBoolean(EXTRA_PREFIX + ".isDarkStatusBarBlack", black);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            mOptionBundle.putInt(EXTRA_PREFIX + ".UcropToolbarWidgetColor", color);
        }
    }
}
