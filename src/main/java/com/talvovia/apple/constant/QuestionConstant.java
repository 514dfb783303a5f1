/*
 * Routes the symptom-questionnaire screens and formats their answers. Each question type is a
 * string code from "0" to "6". The first nextActivity picks the activity for the code at a given
 * position in the list, while the overload takes the target class directly. Both forward the whole
 * code list under Constant.KEY_QUESTION. getSelectValue joins the picked option values into a
 * comma-separated string, or returns "无" when nothing was picked.
 */
package com.talvovia.apple.constant;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvovia.apple.activity.askdoctor.CoughActivity;
import com.talvovia.apple.activity.askdoctor.DiarrheaActivity;
import com.talvovia.apple.activity.askdoctor.EczemaActivity;
import com.talvovia.apple.activity.askdoctor.FeverActivity;
import com.talvovia.apple.activity.askdoctor.PatientPhotoActivity;
import com.talvovia.apple.activity.askdoctor.VomitActivity;

import java.util.ArrayList;

public class QuestionConstant {

    private static final String TAG = "QuestionConstant";

    /**
     * The codes are strings because they travel in an ArrayList<String> and are matched by a
     * String switch.
     */
    public static final String FEVER = "0";
    public static final String COUGH = "1";
    public static final String VOMIT = "2";
    public static final String DIARRHEA = "3";
    public static final String ECZEMA = "4";
    public static final String QUICK = "5";
    public static final String PHOTO = "6";


    /**
     * questions.get(position) throws if position is outside the list, and a null element throws in
     * the switch. PHOTO and any unknown code match no case, so the intent is started with no
     * target class set.
     */
    public static void nextActivity(Context context, ArrayList<String> questions, int position) {
        Intent intent = new Intent();
        switch (questions.get(position)) {
            case FEVER:
                intent.setClass(context, FeverActivity.class);
                break;
            case DIARRHEA:
                intent.setClass(context, DiarrheaActivity.class);
                break;
            case ECZEMA:
                intent.setClass(context, EczemaActivity.class);
                break;
            case VOMIT:
                intent.setClass(context, VomitActivity.class);
                break;
            case COUGH:
                intent.setClass(context, CoughActivity.class);
                break;
            // QUICK, not PHOTO, is the code that leads to PatientPhotoActivity.
            case QUICK:
                intent.setClass(context, PatientPhotoActivity.class);
                break;
        }
        // The full list is forwarded unchanged, so the next screen gets every code, not just the
        // chosen one.
        intent.putStringArrayListExtra(Constant.KEY_QUESTION, questions);
        context.startActivity(intent);
    }



    public static void nextActivity(Context context, Class<?> cls, ArrayList<String> questions) {
        Intent intent = new Intent(context, cls);
        intent.putStringArrayListExtra(Constant.KEY_QUESTION, questions);
        context.startActivity(intent);

    }

    /**
     * Worked example: ("/a", "/", "/b") builds "无/a/b". substring(2) drops the one-character 无
     * plus the leading "/" of the first kept value, leaving "a/b", which is split and rejoined as
     * "a,b". With no arguments, or with only "/" values, the result stays "无".
     */
    public static String getSelectValue(String... itemValues) {
        String itemValue = "无";
        for (int k = 0; k < itemValues.length; k++) {
            // An unticked option ("/") adds nothing.
            if (!"/".equals(itemValues[k])) {
                itemValue = itemValue + itemValues[k];
            }
        }
        if (!itemValue.equals("无")) {
            String[] elements = itemValue.substring(2).split("/");
            String joined = "";
            for (String element : elements) {
                // Empty pieces from split, such as those from doubled slashes, are skipped, so no
                // empty entries appear between the commas.
                if (!"".equals(element)) {
                    joined = joined + "," + element;
                }
            }
            // Drops the leading comma added before the first element.
            itemValue = joined.substring(1).trim();
        }
        // Logs the result at warn level on every call.
        Log.w(TAG, "itemValue = " + itemValue);
        return itemValue;
    }

}
