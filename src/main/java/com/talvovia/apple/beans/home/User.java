package com.talvovia.apple.beans.home;

/**
 * The account and the child's profile, filled by Gson from the login and user-info replies.
 * Height and weight are integer text; a birthday of 1970-1-1 means not filled in yet.
 */
public class User {
    //用户id
    private int userId;
    //头像
    private String userUrl;
    //宝宝昵称
    private String nickname;
    //小苹果ID
    private int appleId;
    //周岁
    private int age;
    //年龄，如"1岁3个月"
    private String ageNew;
    //身高(cm)
    private String height;
    //体重(kg)
    private String weight;
    //出生年月日
    private int year;
    private int month;
    private int day;
    //地址
    private String address;
    //性别 1男 0女
    private int gender;
    //星座
    private String constellation;

    public int getUserId() {
        return userId;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAppleId() {
        return appleId;
    }

    public int getAge() {
        return age;
    }

    public String getAgeNew() {
        return ageNew;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getAddress() {
        return address;
    }

    public int getGender() {
        return gender;
    }

    public String getConstellation() {
        return constellation;
    }
}
