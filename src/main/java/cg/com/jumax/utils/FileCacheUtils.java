/*
 * Measures and empties the app's internal and external cache dirs, and turns a byte count into a
 * short readable size. Each public method walks both dirs recursively; the external dir may be
 * null, and the helpers then count 0 or do nothing.
 */
package cg.com.jumax.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class FileCacheUtils
{
    /** Bytes in the internal cache dir plus the external one (when there is one), recursively. */
    public static long getTotalCacheSize(Context context)
    {
        return getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
    }

    /** Deletes everything inside both cache dirs; the dirs themselves stay. */
    public static void clearAllCache(Context context)
    {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /** "512B", "1.50KB", "2.25MB", "1.00GB". */
    public static String formatSize(long size)
    {
        if (size < 1024)
            return size + "B";
        // E.g. 1536 bytes gives kb 1.5, which prints "1.50KB".
        double kb = size / 1024.0;
        if (kb < 1024)
            return String.format(Locale.US, "%.2fKB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024)
            return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    private static long getFolderSize(File file)
    {
        if (file == null || !file.exists())
            return 0;
        if (!file.isDirectory())
            return file.length();
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable dir, which then counts as 0 bytes.
        if (children != null)
        {
            for (File child : children)
                size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir)
    {
        if (dir == null || !dir.isDirectory())
            return;
        File[] children = dir.listFiles();
        if (children == null)
            return;
        for (File child : children)
        {
            // A directory is emptied first, because File.delete fails on a non-empty one.
            deleteContents(child);
            // The result is ignored: a file that cannot be deleted stays, and the loop goes on.
            child.delete();
        }
    }
}
