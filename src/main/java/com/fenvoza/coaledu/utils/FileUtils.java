/*
 * Small file-system helpers: making a folder path, summing sizes recursively and emptying a
 * folder. CacheCleanManager uses the last two for the cache folders.
 */
package com.fenvoza.coaledu.utils;

import java.io.File;

/**
 * 文件相关工具类
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes the folder (and its parents) when missing and returns its path.
     */
    public static String createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 文件或文件夹的总字节数
     */
    public static long getFolderSize(File file) {
        // Null or missing input counts as 0 bytes, so callers can pass folders that may not exist.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the folder can't be read; such a folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the folder holds, keeping the folder itself.
     */
    public static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a folder that still
                // holds anything.
                deleteDirContent(child);
            }
            child.delete();
        }
    }
}
