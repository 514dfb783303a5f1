/*
 * Scans a text for a fixed set of symptom labels and returns each one found, padded with spaces,
 * in the order of the checks rather than the order in the input. With none found it returns " 其他症状
 * ". A null input throws.
 */
package com.talvovia.util;

import android.text.TextUtils;

public class SymptomUtil {
	
	StringBuffer str = new StringBuffer();
	public static String  getSymptomByStr(String s){
		StringBuffer stringBuffer = new StringBuffer();
		if(s.contains("呕吐问题")){
			stringBuffer.append(" 呕吐问题 ");
		}
		if(s.contains("腹泻问题")){
			stringBuffer.append(" 腹泻问题 ");
		}
		if(s.contains("皮炎湿疹问题")){
			stringBuffer.append(" 皮炎湿疹问题 ");
		}
		// The longer label is removed first, so "皮炎湿疹问题" alone yields only that label and not also
		// "湿疹问题".
		if(s.replace("皮炎湿疹问题", "").contains("湿疹问题")){
			stringBuffer.append(" 湿疹问题 ");
		}
		if(s.contains("其它问题")){
			stringBuffer.append(" 其它问题 ");
		}
		if(s.contains("其他问题")){
			stringBuffer.append(" 其他问题 ");
		}
		if(s.contains("发热问题")){
			stringBuffer.append(" 发热问题 ");
		}
		if(s.contains("咳嗽问题")){
			stringBuffer.append(" 咳嗽问题 ");
		}
		
		if(s.contains("发烧问题")){
			stringBuffer.append(" 发烧问题 ");
		}
		
		if(TextUtils.isEmpty(stringBuffer.toString().trim())){
			stringBuffer.append(" 其他症状 ");
		}
		return stringBuffer.toString();
	}

}
