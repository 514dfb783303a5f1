package com.talvovia.apple.beans.askdoctor;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One answer of the symptom questionnaire, kept in the local database until the question is
 * sent. type is the symptom code ("0" fever .. "5" quick question, "6" photos), name the question
 * and value the answer. itemType marks the title rows that the review list puts before each
 * symptom's answers.
 */
@DatabaseTable(tableName = "patient_info")
public class PatientInfo {
    @DatabaseField(id = true)
    private int id;
    //症状类型
    @DatabaseField(columnName = "type")
    private String type;
    //问题
    @DatabaseField
    private String name;
    //答案
    @DatabaseField
    private String value;
    //标题行的症状类型
    @DatabaseField
    private String itemType;

    public PatientInfo() {
    }

    public PatientInfo(int id, String type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
