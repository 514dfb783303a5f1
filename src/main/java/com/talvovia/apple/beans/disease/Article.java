package com.talvovia.apple.beans.disease;

import java.util.List;

/**
 * One forum post of a disease group, filled by Gson. The counts are integer text, and is_praise
 * ("0"/"1") tells whether the current user has praised it.
 */
public class Article {
    //帖子id
    private int forum_id;
    //发帖人
    private String senderName;
    //发帖人头像
    private String senderImage;
    //标题
    private String title;
    //内容
    private String content;
    //图片
    private List<Image> images;
    //发帖时间
    private String createtime;
    //浏览数
    private String browseCount;
    //点赞数
    private String praiseCount;
    //评论数
    private String commentCount;
    //是否已点赞
    private String is_praise;

    public int getForum_id() {
        return forum_id;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getIs_praise() {
        return is_praise;
    }
}
