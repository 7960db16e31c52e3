/*
 * Wrappers that read the SDK extension version for the Android R platform and construct
 * WindowInsetsAnimation objects and their bounds.
 */
package app.windowinsets;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationHelper {

    public static int extensionVersion() {
        // SdkExtensions exists only from Android R onward, so calling this on older releases
        // fails.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    // Intentionally does nothing.
    public static void reset() {
    }

    /**
     * lower comes first and upper second, matching the platform constructor.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    /**
     * typeMask combines WindowInsets.Type flags, and the duration is in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
