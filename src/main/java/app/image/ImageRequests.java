package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ImageRequests {
    /**
     * Returns a {@link ImageRequestManager} to manage the request
     *
     * @return the {@link ImageRequestManager}
     */
    @NonNull
    public static ImageRequestManager getRequestManager(@NonNull Context context) {
        // The cast holds only if the manager returned for this context is an ImageRequestManager.
        return (ImageRequestManager) e.b.a.c_2.u(context);
    }
}
