package com.talvovia.apple.beans.askdoctor;

/**
 * One picture of a chat message: the full image and its thumbnail.
 */
public class ImageUrl {
    //原图链接
    private String image;
    //缩略图链接
    private String imageSmall;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }
}
