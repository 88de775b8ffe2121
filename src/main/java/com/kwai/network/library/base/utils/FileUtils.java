package com.kwai.network.library.base.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Deletes the file, or the folder with all it holds. True when nothing is left at the path.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * Copies in to out in 1024-byte chunks until in ends; the number of bytes copied.
     */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        // in is read until it returns -1, so a stream that never ends blocks here. out is neither
        // flushed nor closed.
        byte[] data = new byte[1024];
        long length = 0;
        int count;
        while ((count = in.read(data)) != -1) {
            out.write(data, 0, count);
            length += count;
        }
        return length;
    }

    private static boolean delete(File file) {
        // listFiles is null for plain files and unreadable folders, which are then deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // This is also true when the path never existed or was removed by someone else first.
        return file.delete() || !file.exists();
    }
}
