/*
 * String keys used to label values passed between parts of the app, such as course, exam, web
 * page, report and user data. Each constant's string is the key that is actually used, and it
 * often differs in case from the constant's name. Lookups by these strings are case-sensitive, so
 * callers should always go through the constants.
 */
package com.lemon.sxkt.tag;

public class TagKey {

	/** 推送来源类型 */
	public static final String PUSHTYPE = "pushType";

	public static final String TOTAL_ITEMS_COUNT = "total_items_count";

	public static final String CourseName = "CourseName";

	public static final String CurrentPageInt = "CurrentPageInt";
	
	public static final String WebTitle = "WebTitle";

	public static final String WebUrl = "WebUrl";
	public static final String CommonData = "CommonData";

	public static final String CommonType = "CommonType";

	public static final String TestType = "TestType";//1：入门测试；2：每周一测

	public static final String Remark = "Remark";  //安保签名

	public static final String IsLastResult = "IsLastResult";  //0 为辅导的  1

	public static final String BIND_TYPE = "bind_type";

	public static final String Course = "Course";

	public static final String CourseID = "CourseID";//每一章节的ID 里面包含WENKE 政治 历史 地理的ID

	/**
	 * Holds the same string as CourseID, so a value put under LessonID is read back by CourseID
	 * and the reverse.
	 */
	public static final String LessonID = "CourseID";

	public static final String Exam = "Exam";//错记错题

	public static final String ExamNumAnswer = "ExamNumAnswer";//题的数量

	public static final String CURRENT_DATA = "CURRENT_DATA";
	/**
	 * The key string is lower camel case ("downState"), unlike the constant's name.
	 */
	public static final String DOWNSTATE = "downState";
	/** 百秒课 */
	public static final String ISIMGAGE = "isImage";
	/** 判断是否为考试 */
	public static final String IS_EXAM = "isExam";

	public static final String ExamSize = "ExamSize";
	/*查看所有答题*/
	public static final String ExamCar="ExamCar";

	public static final String ExamNum="ExamNum";

	public static final String ExamID="ExamID";

	public static final String HELPEXAMLISTMODEL = "helpExamListModel";

	public static final String TestCourseListModel = "TestCourseListModel";
	/**
	 * 课程导练的题目类型
	 */
	public static final String TestCourseType = "TestCourseType";
	/**
	 * 试卷类型 练习题或者考试类型
	 */
	public static final String TestOrHelpType = "TestOrHelpType";

	public static final String ExamChild="ExamChild";

	/**
	 * ExamFinish, ExamError, ExamReset and ExamDo are separate keys; none of them shares a string
	 * with another.
	 */
	public static final String ExamFinish = "ExamFinish";


	/**
	 * 错误集试卷
	 */
	public static final String ExamError = "ExamError";

	/**
	 * 重新开始做
	 */
	public static final String ExamReset = "ExamReset";

	/**
	 * 重新开始可以看
	 */
	public static final String ExamDo = "ExamDo";

	public static final String ExamChildName = "ExamChildName";

	public static final String ExamSmallId = "ExamSmallId";
	/**
	 * 未完成状态
	 */
	public static final String UNFINISH = "Unfinish";

	/**
	 * 总分
	 */
	public static final String ExamSum = "ExamSum";

	/**
	 * 课程导练试题的报告
	 */
	public static final String HELP_COURSE_HISTORY_MODEL = "helpCourseHistoryModel";

	/**
	 * 百秒课的 详情
	 */
	public static final String NOTICE = "notice";

	public static final String FX_NUMVBER = "fx_number";

	public static final String DETAILS = "details";

	public static final String SCOREINO = "scoreInfo";

	public static final String TERM = "term";

	/** 扫描二维码专用 */
	public static final String QRCODE = "qrCode";
	/**
	 * The string is "isReDo", with a capital D.
	 */
	public static final String ISREDO = "isReDo";

	public static final String PDFURL = "pdfUrl";

	/**
	 * 标记登录或注册页面判断
	 */
	public static final String USERTAG = "userTag";

	public static final String USERINFOS = "userInfos";

	public static final String FRISTTAG = "FristTAG";

	public static final String CURRENTTAG = "CurrentTAG"; //1101代表电脑，0001代表手机

	public static final String REPORT_ERRORS = "report_errors";

	/**
	 * 用户报错信息
	 */
	public static final String STRING_TITLE = "STRING_Title";
	/**
	 * 用户报错的具体信息
	 */
	public static final String STRING_CONTENT = "STRING_Content";

	public static final String QQ_OR_WEIXIN_ID_CODE = "qq_or_weixin_id_code";

	/**
	 * 所有获取到的 能量点
	 */
	public static final String ENERGY_GOODNEWS = "goodNews";

	/**
	 * 未使用的 月分享 点数
	 */
	public static final String UNUSERD_TICKET = "unUserdTicket";
}
