package com.talvovia.apple.beans.blog;

/**
 * One offline campaign, filled by Gson. state is "0" (no time shown), "1" ended, "2" running or
 * "3" not started; period is the time range shown beside it.
 */
public class UnderlineCampaign {
    //活动id
    private int activityId;
    //主题
    private String theme;
    //图片
    private String imageUrl;
    //状态
    private String state;
    //时间段
    private String period;

    public int getActivityId() {
        return activityId;
    }

    public String getTheme() {
        return theme;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getState() {
        return state;
    }

    public String getPeriod() {
        return period;
    }
}
