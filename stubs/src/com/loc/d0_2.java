/*
 * Stand-in for com.loc.d0_2, the AMap location SDK's disk cache (a DiskLruCache, short name from R8;
 * not served): entries are the files <key>.0 in the folder b, at most k of them (p() drops the
 * oldest); j is the open journal (null once closed); h(key) removes an entry, g(folder) empties it.
 */
package com.loc;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;

public class d0_2 {
    public final File b;
    public final int version;
    public Writer j;
    public int k = 100;

    private d0_2(File directory, int version) throws IOException {
        b = directory;
        this.version = version;
        directory.mkdirs();
        j = new FileWriter(new File(directory, "journal"), true);
    }

    public static d0_2 b(File directory, int version) throws IOException {
        return new d0_2(directory, version);
    }

    public synchronized void h(String key) throws IOException {
        checkOpen();
        File entry = new File(b, key + ".0");
        if (entry.exists() && !entry.delete()) {
            throw new IOException("cannot delete " + entry);
        }
        j.write("REMOVE " + key + "\n");
    }

    /** Drops the oldest entries beyond k. */
    public synchronized void p() throws IOException {
        checkOpen();
        File[] entries = b.listFiles((dir, name) -> name.endsWith(".0"));
        if (entries == null || entries.length <= k) {
            return;
        }
        Arrays.sort(entries, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < entries.length - k; i++) {
            String name = entries[i].getName();
            h(name.substring(0, name.length() - 2));
        }
    }

    public synchronized void close() throws IOException {
        if (j != null) {
            j.close();
            j = null;
        }
    }

    public static void g(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                g(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    private void checkOpen() {
        if (j == null) {
            throw new IllegalStateException("cache is closed");
        }
    }
}
