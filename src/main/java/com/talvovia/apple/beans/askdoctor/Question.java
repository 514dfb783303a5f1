package com.talvovia.apple.beans.askdoctor;

/**
 * One consultation in a question list, filled by Gson. The "my questions" list sends the
 * snake_case keys (ask_doctor_id, image_url, create_time) and the list of all questions the
 * camelCase ones (askDoctorId, imageUrl, createTime), so each spelling has its own field.
 */
public class Question {
    //问题id
    private int ask_doctor_id;
    private int askDoctorId;
    //提问者昵称
    private String nickname;
    //提问者头像
    private String image_url;
    private String imageUrl;
    //提问时间
    private String create_time;
    private String createTime;
    //宝宝详情资料
    private String content;
    //补充问题
    private String question;
    //是否解决 0未回答 1已回答 2转诊
    private String issolve;
    //是否评价
    private int isAppraised;
    //宝宝年龄
    private String birthday;
    //转诊科室
    private String remark;

    public int getAsk_doctor_id() {
        return ask_doctor_id;
    }

    public int getAskDoctorId() {
        return askDoctorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getQuestion() {
        return question;
    }

    public String getIssolve() {
        return issolve;
    }

    public int getIsAppraised() {
        return isAppraised;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRemark() {
        return remark;
    }
}
