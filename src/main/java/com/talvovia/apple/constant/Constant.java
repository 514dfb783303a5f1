/*
 * Shared string constants: the key names that components use to store and look up values, and the
 * degree-Celsius sign for temperatures.
 */
package com.talvovia.apple.constant;

public class Constant {


    /**
     * Readers match on the string values, not on the constant names, so changing a value breaks
     * lookups of the old string. KEY_QUESTION, for example, is the Intent extra name that
     * QuestionConstant uses for the question list.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_QUESTION_NICKNAME = "question_nickname";
    public static final String KEY_QUESTION_DESCRIBE = "question_describe";
    public static final String KEY_QUESTION_ID = "question_id";
    public static final String KEY_PATIENT_NICKNAME = "patient_nickname";
    public static final String KEY_QUESTION_IMAGEURL = "imageurl";
    public static final String KEY_ASK_DOCTOR_ID = "askDoctorId";
    public static final String KEY_PAGE_ITEM = "item";
    public static final String KEY_QUESTION_IS_APPRAISED = "question_is_appraised";
    public static final String KEY_QUESTION_IS_SOLVE = "question_is_solve";  //Flag问题是否解决并被关闭




    public static final String MARK_TEMPERATURE = "℃";//温度

}
