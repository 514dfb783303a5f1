package com.talvovia.apple.beans.blog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One doctor's blog article, handed to the article screen as the Parcelable extra "article".
 */
public class Article implements Parcelable {
    //博客id
    private int doctorBlogId;
    //标题
    private String title;
    //内容
    private String content;

    public int getDoctorBlogId() {
        return doctorBlogId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Article(Parcel in) {
        doctorBlogId = in.readInt();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(doctorBlogId);
        dest.writeString(title);
        dest.writeString(content);
    }
}
