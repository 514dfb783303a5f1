/*
 * Turns a free-text symptom string into a tab-separated list of known problem labels found by
 * substring matching, with " 其他症状 " as the fallback.
 */
package com.talvovia.apple.utils;

import android.text.TextUtils;

/**
 * @description: 便捷获取症状信息
 */
public class SymptomUtil {
    StringBuffer stringBuffer = new StringBuffer();

    /**
     * 根据字符串截取病症
     *
     * @param symptomStr
     * @return
     */
    public static String getSymptomByStr(String symptomStr) {
        StringBuffer stringBuffer = new StringBuffer();
        String result = " 其他症状 ";
        //通过返回的字符串截取症状
        if (symptomStr != null && !TextUtils.isEmpty(symptomStr)) {
            if (symptomStr.contains("呕吐问题")) {
                stringBuffer.append(" 呕吐问题 ").append("\t");
            }
            if (symptomStr.contains("腹泻问题")) {
                stringBuffer.append(" 腹泻问题 ").append("\t");
            }
            // Either wording adds the same dermatitis-eczema label, and only once.
            if (symptomStr.contains("皮炎湿疹问题") || symptomStr.contains("湿疹问题")) {
                stringBuffer.append(" 皮炎湿疹问题 ").append("\t");
            }
            if (symptomStr.contains("快速提问")) {
                stringBuffer.append(" 快速提问 ").append("\t");
            }
            // The spellings 其它 and 其他 are checked separately, so text that holds both adds both
            // labels.
            if (symptomStr.contains("其它问题")) {
                stringBuffer.append(" 其它问题 ").append("\t");
            }
            if (symptomStr.contains("其他问题")) {
                stringBuffer.append(" 其他问题 ").append("\t");
            }
            if (symptomStr.contains("发热问题")) {
                stringBuffer.append(" 发热问题 ").append("\t");
            }
            if (symptomStr.contains("发烧问题")) {
                stringBuffer.append(" 发烧问题 ").append("\t");
            }
            if (symptomStr.contains("咳嗽问题")) {
                stringBuffer.append(" 咳嗽问题 ").append("\t");
            }

            // If nothing matched, the fallback label is appended. Otherwise the tab after the last
            // label is cut, so "呕吐问题,咳嗽问题" gives " 呕吐问题 \t 咳嗽问题 ", with the labels keeping their
            // spaces.
            if (TextUtils.isEmpty(stringBuffer.toString().trim())) {
                stringBuffer.append(" 其他症状 ");
            } else {
                stringBuffer.delete(stringBuffer.lastIndexOf("\t"), stringBuffer.length());
            }
            result = stringBuffer.toString();
        }
        return result;
    }
}
