/*
 * Stand-in for PictureSelector (not served): copies a media file (a path or content uri) into the
 * app's own external files (Pictures, Movies or Music by its type).
 */
package com.luck.picture.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SandboxTransformUtils {
    private SandboxTransformUtils() {
    }

    /** The copy's path, or null if url is a web address or the copy failed. */
    public static String copyPathToSandbox(Context context, String url, String mimeType) {
        if (url == null || PictureMimeType.isHasHttp(url)) {
            return null;
        }
        String type = mimeType == null ? "" : mimeType;
        String dirType = type.startsWith("video") ? Environment.DIRECTORY_MOVIES
                : type.startsWith("audio") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_PICTURES;
        File dir = context.getExternalFilesDir(dirType);
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirType);
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        String prefix = type.startsWith("video") ? "VID_" : type.startsWith("audio") ? "AUD_" : "IMG_";
        File out = new File(dir, DateUtils.getCreateFileName(prefix) + (ext == null ? ".jpg" : "." + ext));
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = PictureMimeType.isContent(url)
                ? context.getContentResolver().openInputStream(Uri.parse(url)) : new FileInputStream(url);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
