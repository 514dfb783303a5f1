/*
 * Holds today's weather for one city as seven strings: city, climate, highest and lowest
 * temperature, the PM2.5 reading, its level and the air quality. Each is null until its setter
 * runs. Values are stored exactly as given, with no parsing or range check.
 */
package com.talvovia.apple.beans.home;

/**
 * Today's weather of the located city, as text read off the weather service's reply.
 */
public class Weather {
    //城市
    private String cityName;
    //天气
    private String climateName;
    //最高温度
    private String maxTemperature;
    //最低温度
    private String minTemperature;
    //PM2.5
    private String pm;
    //PM2.5等级 1..6
    private String pmLevel;
    //空气质量
    private String pmQuality;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getClimateName() {
        return climateName;
    }

    public void setClimateName(String climateName) {
        this.climateName = climateName;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    /**
     * The level is kept as text, so a caller that compares levels numerically must parse it first.
     */
    public String getPmLevel() {
        return pmLevel;
    }

    public void setPmLevel(String pmLevel) {
        this.pmLevel = pmLevel;
    }

    public String getPmQuality() {
        return pmQuality;
    }

    public void setPmQuality(String pmQuality) {
        this.pmQuality = pmQuality;
    }
}
