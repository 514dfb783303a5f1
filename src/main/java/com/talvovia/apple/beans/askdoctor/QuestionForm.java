/*
 * Wraps a list of string-to-string maps so that it can travel in an Intent or Bundle as a
 * Parcelable. writeToParcel writes the list, and the Parcel constructor reads it back into a fresh
 * ArrayList.
 */
package com.talvovia.apple.beans.askdoctor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionForm implements Parcelable {
    private ArrayList<Map<String, String>> mapList;


    public QuestionForm(ArrayList<Map<String, String>> mapList) {
        this.mapList = mapList;
    }
    protected QuestionForm(Parcel in) {
        this.mapList=new ArrayList<>();
        // Reading must match writeToParcel, which writes only the list; the List class loader is
        // passed so that the map entries can be restored.
        in.readList(this.mapList, List.class.getClassLoader());
    }

    public static final Creator<QuestionForm> CREATOR = new Creator<QuestionForm>() {
        @Override
        public QuestionForm createFromParcel(Parcel in) {
            return new QuestionForm(in);
        }

        @Override
        public QuestionForm[] newArray(int size) {
            return new QuestionForm[size];
        }
    };

    public ArrayList<Map<String, String>> getMapList() {
        return mapList;
    }

    public void setMapList(ArrayList<Map<String, String>> mapList) {
        this.mapList = mapList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mapList);
    }
}
