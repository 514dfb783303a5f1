package com.jason.mylibrary.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Stands in for com.jason.mylibrary.utils.ImageOptionUtil (Universal-Image-Loader option presets
 * of a library that no registry serves): plain and circle-cropped display of an image URL, with a
 * plain grey disc where the address is empty or the load fails.
 */
public class ImageOptionUtil {
    private static DisplayImageOptions.Builder base() {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(0xFFB0BEC5);
        placeholder.setSize(96, 96);
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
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
