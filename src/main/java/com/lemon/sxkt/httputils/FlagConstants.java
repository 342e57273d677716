/*
 * Gathers string constants for the HTTP utilities. Most are lowercase snake_case names that read
 * like request parameter or response field keys, and a few hold plain values instead. There is no
 * method or shared state: callers read a constant and put it where a key or value is needed.
 * Several constants carry the same string, or differ from another only in case style, so the
 * string value, not the constant name, decides what is sent.
 */
package com.lemon.sxkt.httputils;

/**
 * Has only public static final String fields initialised with literals, so each is a compile-time
 * constant that javac copies into the classes that read it; after a value changes, those classes
 * must be recompiled too.
 */
public class FlagConstants {
    /**
     * Holds a platform name, not a key; the lowercase key os_type is the separate constant
     * OS_TYPE.
     */
    public static final String APP_OS_TYPE = "Android";

    public static final String KEYWORD = "keyword";
    public static final String KEYWORDS = "keywords";
    public static final String ENROLL_CODE = "enroll_code";
    public static final String OUT_TRADE_NO = "out_trade_no";

    /**
     * Camel-case key; USER_ID below is the different string user_id, and LEARNINGUSERID and
     * LEARNING_USER_ID differ the same way, so a server that matches keys exactly sees them as
     * distinct fields.
     */
    public static final String USERID = "userId";
    public static final String SEARCHID = "searchId";


    public static final String ORDER_ID = "order_id";
    /**
     * ITEMTYPE further down holds itemType; the two are not interchangeable.
     */
    public static final String ITEM_TYPE = "item_type";
    public static final String ITEM_IDS = "item_ids";
    public static final String AMOUNT = "amount";
    public static final String COURSECODE = "course_code";
    public static final String SINGLE_VERSION = "single_version";
    public static final String CORRECT_NUM = "correct_num";
    public static final String INVITE_CODE = "invite_code";


    /**
     *
     **************** 网校参数 ****************
     */
    public static final String TYPE = "type";

    /**
     * 返回字段值
     */
    public static final String APP_SUCCESS = "success";
    public static final String APP_DATA = "data";

    /**
     * 每页条数
     */
    public static final String APP_PAGE_SIZE = "15";
    /**
     * Like APP_PAGE_SIZE above, which stores the number 15 as text, this is a value rather than a
     * key; code that needs a number must parse it.
     */
    public static final String APP_PAY_SOURSE = "2";


    public static final String FIRST_ARTICLE_ID = "first_article_id";
    public static final String FIRST_LEVEL_REPLAY_ID = "first_level_replay_id";
    /**
     * The constant name says REPLAY but the key it yields is reply_content, while
     * FIRST_LEVEL_REPLAY_ID keeps replay in its value, so search by the string when matching a
     * server field.
     */
    public static final String REPLAY_CONTENT = "reply_content";
    public static final String STUDENT_NO = "student_no";
    public static final String STUDENT_PWD = "student_pwd";
    public static final String ID_CARD = "id_card";
    public static final String STUDENT_NAME = "student_name";
    public static final String MOBILE_NUMBER = "mobile_number";
    public static final String ADDRESS = "address";
    public static final String POSTCODE = "postcode";
    public static final String SCHOOL_CODE = "school_code";
    public static final String SCHOOL_ID = "school_id";
    public static final String GRADE_CODE = "grade_code";
    public static final String MAJOR_CODE = "major_code";
    public static final String HEAD_IMG = "head_img";
    public static final String IMG_URL = "img_url";
    public static final String TYPE_CODE = "type_code";
    public static final String MOBILECODE = "mobile_code";
    public static final String CURR_ID = "curr_id";
    public static final String PROVINCE_ID = "province_id";
    public static final String PAGE_SIZE = "page_size";
    public static final String LOGIN_NAME = "login_name";
    public static final String MANAGE_LOGIN_NAME = "manage_login_name";
    public static final String PASSWORD = "password";
    public static final String MANAGE_PASSWORD = "manage_password";
    public static final String NEW_PASSWORD = "new_password";
    public static final String OLD_PASSWORD = "old_password";
    public static final String QQ_OPENID = "openid";
    /**
     * The QQ_ and WX_ prefixes exist only in the constant names; the keys themselves are the bare
     * openid and appid.
     */
    public static final String WX_APP_ID = "appid";
    public static final String THIRD_TYPE = "third_type";
    public static final String STATUS = "status";
    public static final String PAY_CODE = "pay_code";
    public static final String OPTION_ORDER = "option_order";
    public static final String MOBILE = "mobile";
    public static final String COURSE_ID = "course_id";
    public static final String MAJORS_COURSE_TITLE = "majors_course_title";
    public static final String MAJOR_ID = "major_id";
    public static final String CODE = "code";
    public static final String REMARK = "remark";
    public static final String CID = "cid";
    public static final String CORRECT_OPTION = "correct_option";
    public static final String RP_CODE = "YOUR_RP_CODE";
    public static final String SMS_VERIFY = "sms_verify_code";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String IS_RESTART = "is_restart";
    public static final String ORG_ID = "org_id";
    public static final String SMALL_ID = "small_id";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_NUM = "item_num";
    public static final String ARTICLE_ID = "article_id";
    public static final String RULE_ID = "rule_id";
    public static final String EXCHANGE_ENERGY = "exchange_energy";
    public static final String USER_ID = "user_id";
    public static final String USER_INFO = "user_info";
    public static final String DEVICE_NAME = "device_name";
    public static final String PHONE_NUM = "phone_num";
    public static final String PAY_INFO = "pay_info";
    public static final String IMG_VERIFY = "img_verify_code";
    public static final String VERSION = "version";
    public static final String SOFT_VERSION_CODE = "soft_version_code";
    public static final String SOFT_VERSION_NAME = "soft_version_name";
    public static final String TIME = "time";
    public static final String LEVEL_ID = "level_id";
    public static final String PARENT_ARTICLE_ID = "parent_article_id";
    public static final String CONTENT = "content";
    public static final String PIC_CONTENT = "pic_content";
    public static final String SOURCE_NAME = "source_name";
    public static final String ARTICLE_IMGS = "article_imgs";
    public static final String COURSE_LIST = "course_list";
    public static final String MY_ANALYSIS = "my_analysis";
    public static final String BOARD_ID = "board_id";
    /**
     * This, ITEMTYPE, LISTOBJECT and LEARNINGUSERID use camelCase values, unlike the snake_case
     * keys around them.
     */
    public static final String CREATETIME = "createTime";
    public static final String ITEMTYPE = "itemType";
    public static final String LISTOBJECT = "listObject";
    public static final String ACTIVITY_TYPE = "activity_type";
    public static final String LEARNINGUSERID = "learningUserId";
    public static final String LAST_ITEM_ID = "last_item_id";
    public static final String BATCH_CODE = "batch_code";
    public static final String SCREEN_WIDTH = "screen_width";
    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String OS_TYPE = "os_type";
    public static final String OS_VERSION = "os_version";
    public static final String PUSH_TYPE = "push_type";
    public static final String LEARN_TYPE = "learn_type";
    public static final String PUSH_ID = "push_id";
    public static final String BUSINESS_CODE = "business_code";
    public static final String VIEW_TIME = "view_time";
    public static final String SHARE_TYPE = "share_type";
    public static final String RP = "rp";

    /**
     * The APP_ prefix marks no single kind: APP_TYPE is a key, while APP_OS_TYPE, APP_PAGE_SIZE
     * and APP_PAY_SOURSE hold values.
     */
    public static final String APP_TYPE = "app_type";
    /**
     * Matches the session cookie name used by Java servlet containers; a cookie with this name is
     * kept by CookiesManager like any other, keyed by name, domain and path.
     */
    public static final String APP_JSESSIONID = "JSESSIONID";


    public static final String EXPIRE = "expire";
    public static final String SIGN = "sign";
    public static final String APP_MESSAGE = "message";
    public static final String RULES = "rules";
    public static final String IS_FORMAL = "is_formal";
    public static final String NEED_SMS = "need_sms";

    //答题卡
    public static final String ExamID = "exam_id";
    /**
     * Holds the same string as ITEM_ID, so both send one field; changing either alone would split
     * callers that now agree.
     */
    public static final String Item_id = "item_id";
    /**
     * These mixed-case constant names still hold ordinary snake_case keys.
     */
    public static final String Exam_score_detail_id = "exam_score_detail_id";
    public static final String Exam_score_id = "exam_score_id";
    public static final String Option_serial = "option_serial";
    public static final String BIND_MANAGE = "bind_manage";

    /**
     * SMALL_ID above is small_id; PHONENUM below, set against PHONE_NUM, shows the same camelCase
     * versus snake_case split.
     */
    public static final String SMALLID = "smallId";

    public static final String FLAG = "flag";
    public static final String AVAILABLE_ENERGY = "available_energy";
    public static final String GAIN_ENERGY = "gain_energy";
    public static final String RESIDUAL_ENERGY = "residual_energy";
    public static final String EXAM_STATUS = "exam_status";

    /**
     * courselist
     */
    public static final String MAJORSBEAN = "MajorsBean";
    /**
     * Values in this group mix casings, from the capitalised MajorsBean above to joined lowercase
     * words such as schoolinfo, so none can be derived from its constant name.
     */
    public static final String COURSES = "courses";
    public static final String SCHOOLINFO = "schoolinfo";
    public static final String PHONENUM = "phoneNum";
    public static final String PARTDETAILS = "partdetails";
    public static final String PASSWORD2 = "password2";
    public static final String BATCHINFO = "batchinfo";

    /**
     * 课程参数
     */
    public static final String CURRENT_PAGE = "current_page";
    public static final String TOTAL_ITEMS_COUNT = "total_items_count";
    public static final String CURRENT_TERM = "current_term";
    public static final String CURRENT_YEAR = "current_year";
    public static final String TERM = "term";
    public static final String BATCH_ID = "batch_id";
    public static final String LEARNING_USER_ID = "learning_user_id";
    public static final String STANDARD_ITEM_CODE = "standard_item_code";
    public static final String SIGN_IN_DAYS = "sign_in_days";
    public static final String OFFSET = "offset";
    /**
     * Differs from TIME only by a trailing s; both are separate keys.
     */
    public static final String TIMES = "times";
    public static final String TOTAL_PAY = "total_pay";
    public static final String PAYMENT_YEAR = "payment_year";
    public static final String SEND_CODE = "send_code";
    public static final String ARTICLE_TYPE = "article_type";
    public static final String SET_UP_TIME = "set_up_time";
    public static final String MEETING_TYPE = "meeting_type";
    public static final String SCORM_ID = "scorm_id";
    public static final String SCORM_ITEM_ID = "scorm_item_id";
    public static final String COURSE_NAME = "course_name";
    public static final String TITLE = "title";
    public static final String SUB_ORDER_ID = "sub_order_id";
    /**
     * A separate key from CORRECT_OPTION, MY_OPTION, OPTION_ORDER and Option_serial; nothing in
     * this class links them.
     */
    public static final String MY_CORRECT_OPTION = "my_correct_option";
    public static final String MY_OPTION = "my_option";
    public static final String IS_READ = "is_read";
}
