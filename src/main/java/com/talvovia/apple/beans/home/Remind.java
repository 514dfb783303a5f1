package com.talvovia.apple.beans.home;

/**
 * One weekly care reminder, filled by Gson. isBackground is set by the list itself to mark the
 * highlighted row.
 */
public class Remind {
    //周数
    private int articalId;
    //标题，如"第12周：..."
    private String title;
    //内容
    private String content;
    //是否高亮
    private String isBackground;

    public int getArticalId() {
        return articalId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIsBackground() {
        return isBackground;
    }

    public void setIsBackground(String isBackground) {
        this.isBackground = isBackground;
    }
}
