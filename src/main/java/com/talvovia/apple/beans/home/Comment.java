package com.talvovia.apple.beans.home;

/**
 * One comment or reply under an article: who wrote it (name and avatar), the text and the date.
 */
public class Comment {
    //评论id
    private String id;
    //评论者昵称
    private String userName;
    //评论者头像
    private String userImg;
    //评论内容
    private String content;
    //评论时间
    private String date;

    public Comment(String id, String userName, String userImg, String content, String date) {
        this.id = id;
        this.userName = userName;
        this.userImg = userImg;
        this.content = content;
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
