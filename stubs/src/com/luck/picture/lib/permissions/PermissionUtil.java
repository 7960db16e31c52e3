/*
 * Stand-in for PictureSelector (not served): whether the app holds permissions.
 */
package com.luck.picture.lib.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    /** True if every one of permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
