/*
 * Path helpers for a video cache. Each video has a finished file and an in-progress ".temp" file
 * in the same directory. The cached length prefers the finished file, then the temp file, then 0.
 * writeChunk writes a buffer at an absolute offset and returns false instead of throwing.
 */
package com.lorradex.video;

import com.lorradex.log.Logger;
import com.lorradex.meta.ClassTag;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 视频缓存工具
 */
@ClassTag(ids = {0, 1, 1580, 30})
public class FileUtils {

    public static File getTempFile(String path, String name) {
        File directory = new File(path);
        // If a plain file sits at the directory path, it is deleted so the directory can be
        // created in its place.
        if (directory.isFile())
            directory.delete();
        if (!directory.exists())
            directory.mkdirs();
        return new File(directory, name + ".temp");
    }

    public static long getCachedLength(String path, String name) {
        File file = getFile(path, name);
        // A finished file takes precedence over a partial temp file.
        if (file.exists())
            return file.length();
        // Calling getTempFile also creates the directory as a side effect, even when only a length
        // is wanted.
        File tempFile = getTempFile(path, name);
        return (tempFile.exists()) ? tempFile.length() : 0;
    }

    public static File getFile(String path, String name) {
        File directory = new File(path);
        if (directory.isFile())
            directory.delete();
        if (!directory.exists())
            directory.mkdirs();
        return new File(directory, name);
    }

    public static boolean writeChunk(RandomAccessFile tempFile, byte[] buffer, long position, int length) throws IOException {
        try {
            // Seeking to an absolute position lets chunks arrive in any order; writing beyond the
            // end grows the file.
            tempFile.seek(position);
            tempFile.write(buffer, 0, length);
            return true;
        } catch (Throwable e) {
            Logger.warn("VideoFilesUtils", "append failed", e);
            return false;
        }
    }
}
