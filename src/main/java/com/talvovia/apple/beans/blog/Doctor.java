/*
 * Holds one doctor's profile and blog counts as a mutable bean that can be passed between Android
 * components as a Parcelable. Values go in through the setters or the Parcel constructor, and they
 * come out through the getters or writeToParcel. The Parcel constructor and writeToParcel share a
 * fixed field order, and that order is the only thing that links a written parcel to the object
 * rebuilt from it. Any field added to one of them must be added to the other at the same position.
 */
package com.talvovia.apple.beans.blog;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class Doctor implements Parcelable {

    private int doctorId;//  (int):医生专家id
    private int doctorBlogId;//  (int):博客主键id
    private String imageUrl;//(String):头像
    private String doctorName;//专家姓名
    private String position;//(String):医生职位
    private String major;//(String):医生所在科别
    private String hospital;//   (String):医生所在的医院
    private String professionalTitles;//  (String):专业头衔
    private int blogNum;// (int):博客数
    private int ansNum;// (int):回答数
    private int funNum;// (int):粉丝数
    private String isRate;// (String):是否被用户关注
    private String date;// (String): 排班时间
    private String skilled;// (String):擅长
    private String introduction;// (String):介绍
    private String onDutyDate;// (String):排班日期

    /**
     * Leaves every int at 0 and every String null, so fields that are never set are parcelled as 0
     * and null.
     */
    public Doctor() {
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorBlogId() {
        return doctorBlogId;
    }

    public void setDoctorBlogId(int doctorBlogId) {
        this.doctorBlogId = doctorBlogId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getProfessionalTitles() {
        return professionalTitles;
    }

    public void setProfessionalTitles(String professionalTitles) {
        this.professionalTitles = professionalTitles;
    }

    public int getBlogNum() {
        return blogNum;
    }

    public void setBlogNum(int blogNum) {
        this.blogNum = blogNum;
    }

    public int getAnsNum() {
        return ansNum;
    }

    public void setAnsNum(int ansNum) {
        this.ansNum = ansNum;
    }

    public int getFunNum() {
        return funNum;
    }

    public void setFunNum(int funNum) {
        this.funNum = funNum;
    }

    public String getIsRate() {
        return isRate;
    }

    public void setIsRate(String isRate) {
        this.isRate = isRate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSkilled() {
        return skilled;
    }

    public void setSkilled(String skilled) {
        this.skilled = skilled;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOnDutyDate() {
        return onDutyDate;
    }

    public void setOnDutyDate(String onDutyDate) {
        this.onDutyDate = onDutyDate;
    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, six strings, three ints, then
     * five strings. If one read is moved or missed, every later field gets the wrong value.
     */
    protected Doctor(Parcel in) {
        doctorId = in.readInt();
        doctorBlogId = in.readInt();
        imageUrl = in.readString();
        doctorName = in.readString();
        position = in.readString();
        major = in.readString();
        hospital = in.readString();
        professionalTitles = in.readString();
        blogNum = in.readInt();
        ansNum = in.readInt();
        funNum = in.readInt();
        isRate = in.readString();
        date = in.readString();
        skilled = in.readString();
        introduction = in.readString();
        onDutyDate = in.readString();
    }

    /**
     * Android finds this factory by its public static field name CREATOR when it rebuilds a Doctor
     * from a parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // reads typed Doctor arrays.
            return new Doctor[size];
        }
    };

    /**
     * Zero means no field holds a file descriptor, and every field here is an int or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored. Null strings are allowed, because Parcel writes and reads a null
     * String as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(doctorId);
        dest.writeInt(doctorBlogId);
        dest.writeString(imageUrl);
        dest.writeString(doctorName);
        dest.writeString(position);
        dest.writeString(major);
        dest.writeString(hospital);
        dest.writeString(professionalTitles);
        dest.writeInt(blogNum);
        dest.writeInt(ansNum);
        dest.writeInt(funNum);
        dest.writeString(isRate);
        dest.writeString(date);
        dest.writeString(skilled);
        dest.writeString(introduction);
        dest.writeString(onDutyDate);
    }
}
