/*
 * Stand-in for PictureSelector (not served): the library's two sort orders, under the shrunk names the
 * app's comparator calls: a = albums by item count, largest first; b = media by the order chosen.
 */
package com.luck.picture.lib.utils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

public final class SortUtils {
    private SortUtils() {
    }

    public static int a(LocalMediaFolder lhs, LocalMediaFolder rhs) {
        return Integer.compare(rhs.getFolderTotalNum(), lhs.getFolderTotalNum());
    }

    public static int b(LocalMedia lhs, LocalMedia rhs) {
        return Integer.compare(lhs.getPosition(), rhs.getPosition());
    }
}
