/*
 * Builds zip archives from byte arrays held in nested maps or from the regular files directly
 * inside one directory, and copies streams with a byte count. Both zip builders open a
 * ZipOutputStream on the target path, stream each entry through a 4096-byte buffer, and log
 * failures instead of throwing them; zipMap also reports success as a boolean.
 */
package com.lorradex.file;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@ClassInfo(value = {0, 1, 1538, 39})
public class ZipUtils {
    // Returns the bytes copied, or 0 if reading or writing throws, so 0 also covers a failed copy.
    // Neither stream is closed.
    private static long copyStream(InputStream input, OutputStream output) {
        byte[] buffer = new byte[4096];
        int count = -1;
        long size = 0L;
        try {
            while (true) {
                count = input.read(buffer);
                if (-1 == count)
                    break;
                output.write(buffer, 0, count);
                size += count;
            }
            return size;
        } catch (Exception e) {
            return 0L;
        }
    }

    // Returns -1 when the copied size does not fit in an int
    public static int copyStreamToInt(InputStream input, OutputStream output) {
        long result = copyStream(input, output);
        if (result > 2147483647L)
            return -1;
        return (int) result;
    }

    // Outer keys are not used in entry names; each entry is named by its inner filename alone. The
    // same filename under two keys therefore makes putNextEntry throw a duplicate-entry
    // ZipException, and the call returns false. Null inner maps and null arrays are skipped, and
    // entry order follows HashMap iteration.
    public static boolean zipMap(HashMap<String, HashMap<String, byte[]>> map, String zipFilepath) {
        try {
            Set<String> keySet = map.keySet();
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilepath));
            byte[] buf = new byte[4096];
            for (String dir : keySet) {
                HashMap<String, byte[]> bytesMap = map.get(dir);
                if (bytesMap != null) {
                    Set<String> fileSet = bytesMap.keySet();
                    for (String filename : fileSet) {
                        byte[] bytes = bytesMap.get(filename);
                        if (bytes != null) {
                            InputStream input = new ByteArrayInputStream(bytes);
                            zos.putNextEntry(new ZipEntry(filename));
                            int temp = 0;
                            while ((temp = input.read(buf)) != -1)
                                zos.write(buf, 0, temp);
                            input.close();
                        }
                    }
                }
            }
            // Closing finishes the last entry and writes the archive's central directory; true is
            // returned only after that succeeds.
            zos.close();
            return true;
        } catch (Exception e) {
            Logger2.logException(e);
            return false;
        }
    }

    // Only regular files at the top level are archived and subdirectories are skipped. Nothing is
    // written if dirPath is not a directory.
    public static void zipDirectory(String dirPath, String zipPath) {
        try {
            ZipOutputStream zos = null;
            File dir = new File(dirPath);
            if (dir.isDirectory()) {
                String[] filelist = dir.list();
                byte[] buf = new byte[4096];
                zos = new ZipOutputStream(new FileOutputStream(zipPath));
                for (String file : filelist) {
                    File fileObj = new File(dir, file);
                    if (!fileObj.isDirectory()) {
                        String filepath = fileObj.getPath();
                        int endIndex = filepath.lastIndexOf("/");
                        String filename = filepath;
                        if (endIndex != -1 && endIndex != filepath.length())
                            filename = filepath.substring(endIndex + 1);
                        InputStream input = new FileInputStream(fileObj);
                        zos.putNextEntry(new ZipEntry(filename));
                        int temp = 0;
                        while ((temp = input.read(buf)) != -1)
                            zos.write(buf, 0, temp);
                        input.close();
                    }
                }
                zos.close();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
