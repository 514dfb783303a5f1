package com.talvovia.apple.beans.disease;

/**
 * One picture of a forum post.
 */
public class Image {
    //图片链接
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
