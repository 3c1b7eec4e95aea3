package zhx.application.global;

/**
 * 服务端接口地址：全部建立在一个服务器地址上（关于我们页面可修改）
 */
public class GlobalConstants {

    private static String serverUrl = "https://app.gwx.example/gwx/";

    /** EventBus 消息事件编码 */
    public static final Integer MESSAGEEVENT = 1001;

    public static String DEVICETOKEN;
    public static String LOGIN;
    public static String LOGOUT;
    public static String SAVECHECKLOG;
    public static String UEL_DATE_CALENDAR;
    /** 启动时的数据升级（常旅客卡种） */
    public static String DATA_UPDATE;
    public static String UEL_ONE_CALENDAR;
    public static String UEL_GOBACK_CALENDAR;
    public static String QUERYMSGLIST;
    public static String POST_ADDRESS;
    public static String PASSENGERS;
    public static String CONTACTS;
    public static String EDIT_PASSWORD;
    public static String NEWAIRLINES4SALE;
    public static String CHECKININFOLIST;
    public static String MYKEFU;
    public static String URL_CHECK_PWD;
    public static String SERVICE_QUERY_EVALUATION_DETAIL;
    public static String SERVICE_QUERY_CITYINFO;
    public static String SERVICE_PROVIDER_TAG;
    public static String SERVICE_PROVIDER_EVALUATION;
    public static String SERVICE_ADD_MY_EVALUATION;
    public static String SERVICE_VERIFICATION_CODE;
    public static String SERVICE_FAST_LOGIN;
    public static String SEARCH_PROVIDER;
    public static String HELP_CENTER_DETAIL;
    public static String H5_Login;
    /** 机票查询结果、选舱、验价 */
    public static String FLIGHT_SEARCH;
    public static String INTL_FLIGHT_REC;
    public static String DEPARTURE_FLIGHT;
    public static String DES_FLIGHT;
    public static String POSITION;
    public static String FLIGHT_PRICE;
    /** 下单：乘机人、邮寄地址与验价后的航班，答订单号与支付请求 */
    public static String FLIGHT_ORDER;
    /** 我的行程：当前用户 searchType 类（ALL 为全部）的订单 */
    public static String ORDER_QUERY;
    /** 绑定手机：发验证码、校验并绑定 */
    public static String PHONE_AUTH_CODE;
    public static String BINDING_EMAIL_PHONE;

    static {
        build();
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String url) {
        if (url == null || url.length() == 0) {
            return;
        }
        serverUrl = url.endsWith("/") ? url : url + "/";
        build();
    }

    private static void build() {
        DEVICETOKEN = serverUrl + "app/deviceToken";
        LOGIN = serverUrl + "app/login";
        LOGOUT = serverUrl + "app/logout";
        SAVECHECKLOG = serverUrl + "app/checkin/log";
        UEL_DATE_CALENDAR = serverUrl + "app/calendar/holiday";
        DATA_UPDATE = serverUrl + "app/dataUpdate";
        UEL_ONE_CALENDAR = serverUrl + "app/calendar/lowPrice";
        UEL_GOBACK_CALENDAR = serverUrl + "app/calendar/lowPriceRoundTrip";
        QUERYMSGLIST = serverUrl + "app/message/list";
        POST_ADDRESS = serverUrl + "app/postAddress";
        PASSENGERS = serverUrl + "app/passengers";
        CONTACTS = serverUrl + "app/contacts";
        EDIT_PASSWORD = serverUrl + "app/password";
        NEWAIRLINES4SALE = serverUrl + "app/airlines";
        CHECKININFOLIST = serverUrl + "app/checkin/list";
        MYKEFU = serverUrl + "h5/kefu.html";
        URL_CHECK_PWD = serverUrl + "app/safe/checkPwd";
        SERVICE_QUERY_EVALUATION_DETAIL = serverUrl + "app/provider/evaluation/detail";
        SERVICE_QUERY_CITYINFO = serverUrl + "app/provider/cities";
        SERVICE_PROVIDER_TAG = serverUrl + "app/provider/tags";
        SERVICE_PROVIDER_EVALUATION = serverUrl + "app/provider/evaluation";
        SERVICE_ADD_MY_EVALUATION = serverUrl + "app/provider/evaluation/add";
        SERVICE_VERIFICATION_CODE = serverUrl + "app/provider/verificationCode";
        SERVICE_FAST_LOGIN = serverUrl + "app/provider/fastLogin";
        SEARCH_PROVIDER = serverUrl + "app/provider/search";
        HELP_CENTER_DETAIL = serverUrl + "h5/helpCenterDetail.html";
        H5_Login = serverUrl + "h5/login.html";
        FLIGHT_SEARCH = serverUrl + "app/flight/search";
        INTL_FLIGHT_REC = serverUrl + "app/flight/intl/recommend";
        DEPARTURE_FLIGHT = serverUrl + "app/flight/intl/departure";
        DES_FLIGHT = serverUrl + "app/flight/intl/return";
        POSITION = serverUrl + "app/flight/intl/position";
        FLIGHT_PRICE = serverUrl + "app/flight/price";
        FLIGHT_ORDER = serverUrl + "app/flight/order";
        ORDER_QUERY = serverUrl + "app/flight/order/query";
        PHONE_AUTH_CODE = serverUrl + "app/register/phoneAuthCode";
        BINDING_EMAIL_PHONE = serverUrl + "app/register/bindingEmailPhone";
    }
}
