/*
 * Holds one voice clip of a chat message: its path, its length in seconds and a duration type, all
 * stored as strings. toString reports only the path and the duration type.
 */
package com.talvovia.apple.beans.askdoctor;

public class AudioUrl {
    //语音时长
    private String audioSeconds;
    //语音路径
    private String audio;
    //时长类型
    private String duringTime;

    public String getAudioSeconds() {
        return audioSeconds;
    }

    public void setAudioSeconds(String audioSeconds) {
        this.audioSeconds = audioSeconds;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(String duringTime) {
        this.duringTime = duringTime;
    }

    @Override
    public String toString() {
        return "AudioUrl [audio=" + audio + ", duringTime=" + duringTime + "]";
    }
}
