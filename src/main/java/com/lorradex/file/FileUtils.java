/*
 * Static helpers that read files and streams fully into byte arrays, parse a JSON file from the
 * app's data directory, write a stream to a file with an optional megabyte cap, and delete
 * directory trees. readFile and readJsonFile both go through readStream, which buffers the input
 * and drains it with copyStream before closing it. Failures are mostly logged through Logger2 and
 * reported as null, an empty array or false instead of thrown.
 */
package com.lorradex.file;

import com.lorradex.cache2.AppContext;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.StorageUtils;
import com.lorradex.util.Logger2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

@ClassInfo(value = {0, 1, 1538, 35})
public final class FileUtils {
    public static final byte[] GIF87A_MAGIC = new byte[]{71, 73, 70, 56, 55, 97};

    public static final byte[] GIF89A_MAGIC = new byte[]{71, 73, 70, 56, 57, 97};

    public static final byte[] JPEG_MAGIC = new byte[]{-1, -40, -1};

    public static final byte[] PNG_MAGIC = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};

    // Reads into a size-byte buffer until read returns -1 and returns the total bytes written;
    // neither stream is closed here.
    private static long copyStream(InputStream input, OutputStream output, int size) throws IOException {
        byte[] buffer = new byte[size];
        int n = input.read(buffer);
        long count = 0L;
        while (n >= 0) {
            output.write(buffer, 0, n);
            count += n;
            n = input.read(buffer);
        }
        return count;
    }

    // Children are deleted before the directory itself, since File.delete only removes an empty
    // directory. A missing path or a plain file is left untouched, and each delete result is
    // discarded.
    public static void deleteRecursive(String path) throws Exception {
        File tempFile = new File(path);
        if (tempFile.exists() && tempFile.isDirectory()) {
            File[] arrayOfFile = tempFile.listFiles();
            int count = arrayOfFile.length;
            for (int i = 0; i < count; i++) {
                if (arrayOfFile[i].isDirectory()) {
                    deleteRecursive(arrayOfFile[i].getAbsolutePath());
                } else {
                    arrayOfFile[i].delete();
                }
            }
            tempFile.delete();
        }
    }

    // Returns null when the file is missing or cannot be opened; a read failure after opening
    // comes back from readStream as an empty array instead.
    public static byte[] readFile(String path) {
        File file = new File(path);
        if (!file.exists())
            return null;
        try {
            InputStream input = new FileInputStream(file);
            return readStream(input);
        } catch (Exception e) {
            Logger2.logException(e);
            return null;
        }
    }

    // Returns null when the data directory is null, the file is missing, or reading or parsing
    // throws.
    public static JSONObject readJsonFile(String filename) {
        File dataDir = StorageUtils.getDataDir(AppContext.getContext());
        if (dataDir != null) {
            File file = new File(dataDir, filename);
            if (file.exists())
                try {
                    InputStream is = new FileInputStream(file.getAbsoluteFile());
                    byte[] data = readStream(is);
                    // Decodes with the platform default charset.
                    String value = new String(data);
                    JSONObject jsonObject = new JSONObject(value);
                    Logger2.debug("cs", "parse success --->：" + jsonObject);
                    return jsonObject;
                } catch (Exception e) {
                    Logger2.logException(e);
                }
        }
        return null;
    }

    // fileLimitSize is in megabytes; -2147483648 turns the size check off
    public static boolean writeStreamToFile(InputStream input, String path, String filename, long fileLimitSize) {
        // With a null stream nothing is created; otherwise the finally block closes the stream on
        // every path.
        if (input == null)
            return false;
        File file = null;
        FileOutputStream fos = null;
        long size = 0L;
        long limitBytes;
        // Converts megabytes to bytes, e.g. 5 gives 5 * 1048576 = 5242880.
        if (fileLimitSize != -2147483648L) {
            limitBytes = fileLimitSize * 1048576L;
        } else {
            limitBytes = 1099511627776L;
        }
        try {
            File dir = new File(path);
            if (dir.exists() || dir.mkdirs()) {
                file = new File(dir, filename);
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int num = 0;
                // The size is counted while copying but only compared with the limit afterwards,
                // in the finally block.
                while ((num = input.read(buffer)) != -1) {
                    fos.write(buffer, 0, num);
                    size += num;
                }
                fos.flush();
                fos.close();
                // Clearing fos keeps the finally block from closing it a second time.
                fos = null;
                input.close();
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            try {
                input.close();
                // This return replaces the earlier true: an oversized file is deleted after being
                // written and the call reports false. For example, 6 MB written with fileLimitSize
                // 5 exceeds 5242880 bytes and is removed.
                if (fileLimitSize != -2147483648L && size > limitBytes && file != null) {
                    file.delete();
                    return false;
                }
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    // Never returns null: a null stream or an IOException gives an empty array. The caller's
    // stream is closed through the wrapping BufferedInputStream.
    public static byte[] readStream(InputStream streamIn) {
        if (null == streamIn)
            return new byte[0];
        BufferedInputStream bufferedInStream = new BufferedInputStream(streamIn);
        ByteArrayOutputStream bytesout = new ByteArrayOutputStream();
        try {
            copyStream(bufferedInStream, bytesout, 2048);
            return bytesout.toByteArray();
        } catch (IOException e) {
            Logger2.logException(e);
        } finally {
            try {
                bufferedInStream.close();
                bytesout.close();
            } catch (Exception exception) {
            }
        }
        return new byte[0];
    }
}
