package com.jason.mylibrary.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Stands in for com.jason.mylibrary.utils.ImageOptionUtil (Universal-Image-Loader option presets
 * of a library that no registry serves): plain and circle-cropped display of an image URL.
 */
public class ImageOptionUtil {
    private static DisplayImageOptions.Builder base() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /** Options that show the image cropped to a circle (avatars). */
    public static DisplayImageOptions getCircleInstance() {
        return base().displayer(new CircleBitmapDisplayer()).build();
    }

    public static void setImageByUrl(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, base().build());
    }

    public static void setImageCircleByUrl(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, getCircleInstance());
    }
}
