/*
 * Holds app-wide constants: endpoint addresses built by appending service paths to one base
 * address, keys for stored user values, result and request codes, paging and formatting values,
 * and status codes. There is no state and nothing to call. Every field is static final and set
 * from literals or from concatenation with BASE_URL, so each is a compile-time constant that Java
 * copies into the classes that read it. After a value changes, those classes must be recompiled to
 * see it.
 */
package com.talvovia.apple.utils;

public class ConfigUtil {

	/**
	 * Follow state as a signed int. This pair and the customer/doctor pair below both use 1, so an
	 * int holding 1 only has meaning in the context that reads it.
	 */
	public static final int TYPE_UNFOLLOW = -1;
	public static final int TYPE_FOLLOW = 1;
	public static final int TYPE_CUSTOMER = 0;
	public static final int TYPE_DOCTOR = 1;
	/**
	 * Has no trailing slash, so each appended path begins with "/". For example, URL_LOGIN becomes
	 * BASE_URL followed by "/User/User.asmx/Login". Changing this moves every URL_ constant and
	 * both default images, but not the weather endpoint.
	 */
	public static final String BASE_URL = "https://app.clinic.example/service";

	// 网络请求地址
	public static final String URL_LOGIN = BASE_URL + "/User/User.asmx/Login";
	public static final String URL_USER_REGISTER = BASE_URL + "/User/User.asmx/Register";
	public static final String URL_GET_VERFICATION_CODE = BASE_URL + "/SMS/SMS.asmx/VerficationCode";
	public static final String URL_FIND_PASSWORD = BASE_URL + "/User/User.asmx/FindPassword";
	public static final String URL_PROFILE_COMPLETE = BASE_URL + "/User/User.asmx/ProfileComplete";
	public static final String URL_IMAGE_UPLOAD = BASE_URL + "/User/User.asmx/ImageUpload";

	public static final String URL_GET_ONLINE_DOCTOR_LIST = BASE_URL + "/Doctor/Doctor.asmx/GetDoctorList";
	public static final String URL_GET_POP_DOCTOR_LIST = BASE_URL + "/Doctor/Doctor.asmx/GetDoctorRateList";
	public static final String URL_SEARCH_ALL_DOCTOR = BASE_URL + "/Doctor/Doctor.asmx/SearchAllDoctor";
	public static final String URL_GET_USERINFO = BASE_URL + "/User/User.asmx/GetUserInfo";
	public static final String URL_GET_RATE_DOCTOR_LIST = BASE_URL + "/User/User.asmx/GetRateDoctorList";
    public static final String URL_DOCTOR_DETAIL = BASE_URL + "/Doctor/Doctor.asmx/GetDoctorDetail";
	public static final String URL_DOCTOR_BLOG_LIST = BASE_URL + "/Doctor/Doctor.asmx/DoctorBlogList";
    public static final String URL_DOCTOR_BLOG_DETAIL = BASE_URL + "/Doctor/Doctor.asmx/DoctorBlogDetail";

	
	/**
	 * 3000 milliseconds, which is three seconds.
	 */
	public final static long SPLASH_DELAY_MILLIS = 3000;
	/**
	 * Each key's text is identical to its constant's name, so the keys stay distinct as long as
	 * the names do.
	 */
	public static final String SHARE_LOGIN_USERNAME = "SHARE_LOGIN_USERNAME";
	public static final String SHARE_LOGIN_PASSWORD = "SHARE_LOGIN_PASSWORD";
	public static final String SHARE_USER_USERID = "SHARE_USER_USERID";
	public static final String SHARE_USER_APPLEID = "SHARE_USER_APPLEID";
	public static final String SHARE_USER_NICKNAME = "SHARE_USER_NICKNAME";
	public static final String SHARE_USER_USERURL = "SHARE_USER_USERURL";
	public static final String SHARE_USER_AGE = "SHARE_USER_AGE";
	public static final String SHARE_USER_YEAR = "SHARE_USER_YEAR";
	public static final String SHARE_USER_MONTH = "SHARE_USER_MONTH";
	public static final String SHARE_USER_DAY = "SHARE_USER_DAY";
	public static final String SHARE_USER_GENDER = "SHARE_USER_GENDER";
	public static final String SHARE_USER_ADDRESS = "SHARE_USER_ADDRESS";
	public static final String SHARE_USER_HEIGHT = "SHARE_USER_HEIGHT";
	public static final String SHARE_USER_WEIGHT = "SHARE_USER_WEIGHT";
	public static final String SHARE_USER_CONSTELLATION = "SHARE_USER_CONSTELLATION";
	public static final String SHARE_USER_AGENEW = "SHARE_USER_AGENEW";
	public static final String SHARE_DEVICE_TOKEN = "SHARE_DEVICE_TOKEN";
	
	/**
	 * Three distinct outcome codes. None is 0, so an unset int field never equals any of them.
	 */
	public static final int SHARE_SUCCESS = 1;
	public static final int SHARE_ERROR = 2;
	public static final int SHARE_CANCEL = 3;

	/**
	 * 0X100 is 256 and 0X101 is 257. The two codes differ only in the lowest bit.
	 */
	public static final int PULL_TO_REFRESH = 0X100;
	public static final int PULL_TO_LOAD = 0X101;
	public static final int PULL_TO_REFRESH_LEAST_TIME = 1000;
	
	/**
	 * These image addresses are built under BASE_URL, so they follow any change to it.
	 */
	public static final String SHARE_PATIENT_DEFAULT_IMAGE = BASE_URL + "/image/Icon/IconPatient.png";
	public static final String SHARE_DOCTOR_DEFAULT_IMAGE = BASE_URL + "/image/Icon/IconDoctor.png";
	/**
	 * Unlike the SHARE_USER_ keys, this key's text is not the constant's own name.
	 */
	public static final String SHARE_SPLASH_VERSIONNAME = "versionName";
	
	public static final int PAGE_COUNT = 10;

	/**
	 * A Formatter pattern that keeps one decimal place, rounding half up. For example,
	 * String.format(KEEP_A_DECIMAL, 3.14159) gives "3.1" and 2.96 gives "3.0". Without an explicit
	 * Locale, the decimal separator follows the default locale.
	 */
	public static final String KEEP_A_DECIMAL = "%.1f";

	/**
	 * Nine labels each. Index i in SYMPTOM_DAYS names day i+1 ("第1天" at index 0), while index i in
	 * SYMPTOM_HOURS names i hours ("0小时" at index 0). The same index therefore means different
	 * counts in the two arrays.
	 */
	public static final String[] SYMPTOM_DAYS = { "第1天", "第2天", "第3天", "第4天", "第5天", "第6天", "第7天", "第8天", "第9天" };
	public static final String[] SYMPTOM_HOURS = { "0小时", "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时" };

	public static final int VISIBLE_ITEMS = 5;
	

	// 疑难问题
	public static final String URL_GET_HOT_FORM_LIST = BASE_URL + "/Disease/Disease.asmx/GetHotFormListNew";
	public static final String URL_GET_HOT_FORM_LIST_NEW = BASE_URL + "/Disease/Disease.asmx/GetHotFormListWithPraise";
	public static final String URL_GET_RECOMMEND_DISEASE_LIST = BASE_URL + "/Disease/Disease.asmx/GetRecommendDisease";
	public static final String URL_DISEASE_AD_IMAGES = BASE_URL + "/Disease/Disease.asmx/GetAdImages";
	/**
	 * A page address (.aspx) rather than a service method (.asmx), like
	 * URL_HOME_INFORMATION_DETAIL and URL_HOME_CAMPAIGN_SHARE.
	 */
	public static final String URL_DISEASE_DETAIL = BASE_URL + "/DiseaseDetail.aspx";
	public static final String URL_PUBLISH_ARTICLE = BASE_URL + "/Disease/Disease.asmx/ForumPost";
	public static final String URL_GET_FORM_LIST = BASE_URL + "/Disease/Disease.asmx/GetFormList";
	public static final String URL_GET_QUESTION_DETAIL = BASE_URL + "/AskDoctor/AskDoctor.asmx/GetQuestionDetail";
	public static final String URL_GET_REPLIES_DETAIL = BASE_URL + "/Disease/Disease.asmx/GetRepliesDetail";
	public static final String URL_DISEASE_ARTICLE_PRAISE = BASE_URL + "/Disease/Disease.asmx/Praise";
	public static final String URL_ARTICLE_PRAISE_STATUS = BASE_URL + "/Disease/Disease.asmx/GetPraiseStatus";
	public static final String URL_DISEASE_ARTICLE_REPLIES = BASE_URL + "/Disease/Disease.asmx/RepliesPost";
	
	//向医生提问
	public static final String URL_DOCTOR_ONDUTY_TIME = BASE_URL + "/Html/Html.asmx/DoctorOnDutyTime";
	public static final String URL_ASK_DOCTOR_VOICE_SWITCH = BASE_URL + "/Html/Html.asmx/AudioInputConfig";
	public static final String URL_GET_DUTY_DOCTOR_LIST = BASE_URL + "/Doctor/Doctor.asmx/GetOnDutyDoctorList";
	public static final String URL_ASK_DOCTOR = BASE_URL + "/AskDoctor/AskDoctor.asmx/Askdoctor";
	public static final String URL_NEW_ASK_DOCTOR = BASE_URL + "/AskDoctor/AskDoctor.asmx/AskDoctorWithImages";
	/**
	 * Unlike the other endpoints, this one has no URL_ prefix, so a search for URL_ constants will
	 * not find it.
	 */
	public static final String MULTIPLE_IMAGE_UPLOAD = BASE_URL + "/AskDoctor/AskDoctor.asmx/MultipleImageUpload";
	
	//咨询医生
	public static final String URL_ASK_DOCTOR_APPRAISE_QUESTION = BASE_URL + "/AskDoctor/AskDoctor.asmx/AppraiseQuestion";
	public static final String URL_ASK_DOCTOR_SEND_AUDIO = BASE_URL + "/AskDoctor/AskDoctor.asmx/DoctorAnswerAudio";
	public static final String URL_ASK_DOCTOR_SEND_IMAGE = BASE_URL + "/AskDoctor/AskDoctor.asmx/DoctorAnswerImageUpload";
	public static final String URL_ASK_DOCTOR_SEND_TEXT = BASE_URL + "/AskDoctor/AskDoctor.asmx/doctorhf";

	//我的
	public static final String URL_CHANGE_PASSWORD = BASE_URL + "/User/User.asmx/ChangePassword";
	public static final String URL_CARE_DOCTOR = BASE_URL + "/User/User.asmx/RateDoctor";
	public static final String URL_CANCEL_CARE_DOCTOR = BASE_URL + "/User/User.asmx/CanncelRateDoctor";
	public static final String URL_GET_ASK_LIST_USER = BASE_URL + "/AskDoctor/AskDoctor.asmx/GetAskListUser";
	public static final String URL_DOCTOR_ANSWER_LIST = BASE_URL + "/AskDoctor/AskDoctor.asmx/DoctorAnswerList";
	public static final String URL_GET_UNDERLINE_CAMPAIGN = BASE_URL + "/Doctor/Doctor.asmx/GetActivityList";
	public static final String URL_GET_MARK_ACTIVITY = BASE_URL + "/User/User.asmx/GetMarkActivity";
	public static final String URL_MARK_ACTIVITY = BASE_URL + "/User/User.asmx/MarkActivity";
	public static final String URL_CANNCEL_MARK_ACTIVITY = BASE_URL + "/User/User.asmx/CanncelMarkActivity";
	
	//首页,侧滑
	public static final String URL_HOME_FUNCTION = BASE_URL + "/Html/Html.asmx/MainList2";
	public static final String URL_PAGEBANNER = BASE_URL + "/Html/Html.asmx/MainPageBanner";
	public static final String URL_AD = BASE_URL + "/Html/Html.asmx/LoginAdPage";
	
	//首页,宝宝健康信息
	public static final String URL_BABY_HEALTHY_INFO = BASE_URL + "/Html/Html.asmx/BabyHealth";
	
	//首页,关注提醒
	public static final String URL_HOME_CARE = BASE_URL + "/Html/Html.asmx/CareForRemind";
	public static final String URL_REMIND_LIST = BASE_URL + "/Html/Html.asmx/CareForRemindList";
	
	//首页,专家博客
	public static final String URL_HOME_INFORMATION_DETAIL = BASE_URL + "/BlogDetail.aspx";
	public static final String URL_HOME_COMMENTS = BASE_URL + "/Doctor/Doctor.asmx/GetDoctorBlogComment";
	public static final String URL_HOME_PUBLISH_COMMENT = BASE_URL + "/User/User.asmx/CommentBlog";
	
	//首页,线下活动
	public static final String URL_HOME_CAMPAIGN = BASE_URL + "/Doctor/Doctor.asmx/GetActivityDetail";
	public static final String URL_HOME_CAMPAIGN_SHARE = BASE_URL + "/ActivityDetail.aspx";
	
	//我的,介绍
	public static final String URL_MINE_INTRODUCTION = BASE_URL + "/Html/Html.asmx/IntroductionPageUser";
	public static final String URL_MINE_POLICY = BASE_URL + "/Html/Html.asmx/PrivacyPolicy";
	public static final String URL_MINE_ABOUT= BASE_URL + "/Html/Html.asmx/AboutMe";
	
	//天气
	public static final String URL_QUERY_WEATHER = "http://api.avatardata.cn/Weather/Query";

	/**
	 * Status codes stored as String digits, not ints like the TYPE_ values above. Compare them
	 * with equals; "1" never equals the int TYPE_FOLLOW.
	 */
	public static final String TYPE_UNSOLVE = "0";
	public static final String TYPE_SOLVED = "1";
	public static final String TYPE_REFERRAL = "2";

}
