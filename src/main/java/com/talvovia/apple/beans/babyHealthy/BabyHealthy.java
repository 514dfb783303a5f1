package com.talvovia.apple.beans.babyHealthy;

/**
 * One baby-health article of the feed: its cover image, publishing date and the page it opens.
 */
public class BabyHealthy {
    //封面
    private String imageUrl;
    //发布日期
    private String publishDate;
    //文章链接
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
