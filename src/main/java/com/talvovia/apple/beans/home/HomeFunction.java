package com.talvovia.apple.beans.home;

/**
 * One card of the home page (care reminder, news, recent campaign): the id of the content it
 * opens, its title, subtitle and image.
 */
public class HomeFunction {
    //内容id
    private String id;
    //标题
    private String title;
    //副标题
    private String content;
    //图片
    private String imgUrl;
    //链接
    private String linkUrl;

    public HomeFunction(String id, String title, String content, String imgUrl, String linkUrl) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.linkUrl = linkUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
