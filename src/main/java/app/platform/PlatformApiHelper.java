/*
 * Thin static wrappers, each forwarding a single call to an Android platform API:
 * ShortcutInfo.Builder and WindowInsets.Builder setters, CoordinatorLayout attribute saving, and
 * MediaSession and insets-builder creation. The setters change the builder passed in and return
 * nothing. These platform methods exist only on newer Android releases, so callers must check the
 * SDK level before calling.
 */
package app.platform;

import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class PlatformApiHelper {

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, android.view.DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    /**
     * The caller's value goes in as defStyleRes, and defStyleAttr is fixed at 0.
     */
    public static void saveStyleableData(CoordinatorLayout coordinatorLayout,
            Context context, int[] set, AttributeSet attrs, TypedArray a, int defStyleRes) {
        coordinatorLayout.saveAttributeDataForStyleable(context, set, attrs, a, 0 /* defStyleAttr */, defStyleRes);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }

    /**
     * This is the mirror of saveStyleableData: the caller's value becomes defStyleAttr, and
     * defStyleRes is fixed at 0.
     */
    public static void saveStyleableDataReversed(CoordinatorLayout coordinatorLayout,
            Context context, int[] set, AttributeSet attrs, TypedArray a,
            int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, set, attrs, a, defStyleAttr, 0 /* defStyleRes */);
    }

    /**
     * The builder starts with no insets set. The setter helpers fill each inset type before build
     * is called on it.
     */
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
}
