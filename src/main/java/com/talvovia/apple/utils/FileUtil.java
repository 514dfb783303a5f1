/*
 * Builds paths under a health_customer folder on external storage, with audio, picture and cache
 * subfolders, and helps create folders, take a file name from a URL and empty a directory tree.
 * The storage root is read once into sdCardPath when the class loads, and every path method reuses
 * it; isSdCardAvailable is a separate check that callers can run before using the paths.
 */
package com.talvovia.apple.utils;

import android.os.Environment;

import java.io.File;

public class FileUtil {
    private static final String DIRECTORY_NAME_HOME = "health_customer";
    private static final String DIRECTORY_NAME_IMAGE = "picture";
    private static final String DIRECTORY_NAME_AUDIO = "audio";
    private static final String DIRECTORY_NAME_CACHE = "cache";
    public static final String sdCardPath = getSdCardPath();

    /**
     * 是否有 SDCard
     *
     * @return
     */
    public static boolean isSdCardAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取 SDCard 所处目录
     *
     * @return
     */
    private static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取主目录存放得地方
     *
     * @return
     */
    private static String getHomeDirectoryPath() {
        return sdCardPath + File.separator + DIRECTORY_NAME_HOME;
    }

    /**
     * 语音存放的目录
     *
     * @return
     */
    public static String getAudioDirectoryPath() {
        return getHomeDirectoryPath() + File.separator + DIRECTORY_NAME_AUDIO;
    }

    /**
     * 图片存放的目录
     *
     * @return
     */
    public static String getImageDirectoryPath() {
        return getHomeDirectoryPath() + File.separator + DIRECTORY_NAME_IMAGE;
    }

    /**
     * 缓存目录
     *
     * @return
     */
    public static String getCacheDirectotyPath() {
        return getHomeDirectoryPath() + File.separator + DIRECTORY_NAME_CACHE;
    }

    /**
     * 创建用户文件夹目录，如果已存在是上不创建的
     *
     * @param file 文件夹路径
     * @return 是否创建使用 如果已创建返回 true
     */
    public static boolean mkdirs(File file) {
        // Returns true when the path already exists, whatever kind of entry it is; otherwise
        // returns the result of mkdirs, which also creates missing parent folders.
        return !file.exists() ? file.mkdirs() : true;
    }

    /**
     * 从请求文件的URL中获取文件名
     *
     * @param url 下载文件的URL以 / 分割
     * @return 文件的名字
     */
    public static String getDownloadFileName(String url) {
        // Takes everything after the last '/': "a/b/c.mp3" gives "c.mp3". With no '/', lastIndexOf
        // gives -1 and the whole string is returned; a trailing '/' gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static boolean deleteAll(File file) {
        boolean isDelete;
        File[] files = file.listFiles();
        // listFiles returns null for a missing path or a plain file: a missing path counts as
        // deleted, while an existing file is left in place and false is returned.
        if (files == null) {
            return !file.exists();
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subdirectories are emptied first, because File.delete fails on a directory that
                // still has entries.
                deleteAll(f);
            }
            f.delete();
        }
        // The result tells whether the directory is now empty; the directory itself is kept.
        isDelete = file.listFiles().length == 0;
        return isDelete;
    }
}
