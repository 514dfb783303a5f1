/*
 * Holds one chat message: who sent it, its type, text, any image and audio links, and, for a
 * recorded voice message, its length and file path. The full constructor sets every field. The
 * shorter one sets only type, sender name and avatar, content and the two link lists. Getters and
 * setters expose each field with no checks.
 */
package com.talvovia.apple.beans.askdoctor;

import java.util.List;

public class Message {
    //发送者id
    private int senderId;
    //消息类型
    private int type;
    //发送者姓名
    private String name;
    //发送者头像
    private String senderUrl;
    //是否评分
    private int israte;
    //内容
    private String content;
    //存储图片链接
    private List<ImageUrl> imageUrl;
    //存储语音链接
    private List<AudioUrl> audioUrl;
    //语音时长
    private float duringTime;
    //发送语音路径
    private String filePath;

    /**
     * Takes every field in declaration order. The lists are stored by reference, so later changes
     * the caller makes to them show through here.
     */
    public Message(int senderId, int type, String name,
                   String senderUrl, int israte, String content,
                   List<ImageUrl> imageUrl, List<AudioUrl> audioUrl, float duringTime, String filePath) {
        super();
        this.senderId = senderId;
        this.type = type;
        this.name = name;
        this.senderUrl = senderUrl;
        this.israte = israte;
        this.content = content;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.duringTime = duringTime;
        this.filePath = filePath;
    }

    /**
     * Leaves senderId and israte at 0, duringTime at 0.0 and filePath null, so callers who need
     * those values must set them through the setters.
     */
    public Message(int type, String name, String senderUrl, String content,
                   List<ImageUrl> imageUrl, List<AudioUrl> audioUrl) {
        super();
        this.type = type;
        this.name = name;
        this.senderUrl = senderUrl;
        this.content = content;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
    }


    public int getSenderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSenderUrl() {
        return senderUrl;
    }

    public void setSenderUrl(String senderUrl) {
        this.senderUrl = senderUrl;
    }

    public int getIsrate() {
        return israte;
    }

    public void setIsrate(int israte) {
        this.israte = israte;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageUrl> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<ImageUrl> imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the stored list reference itself, which is null if none was passed in.
     */
    public List<AudioUrl> getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(List<AudioUrl> audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Returns 0.0 for messages built with the short constructor unless a setter has changed it.
     */
    public float getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(float duringTime) {
        this.duringTime = duringTime;
    }


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
