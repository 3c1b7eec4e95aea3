/*
 * Holds integer codes and string keys for the SDK's network layer: flow and result codes,
 * network-status codes, the names of request and response fields, and request ids paired with
 * request names and integer tags. In the code shown, BoardingCardRefreshHelper.checkNetStatus
 * reads NET_RETURN_NO_CONNECT, NET_STATUS_WIFI and NET_STATUS_MOBILE.
 * REQUEST_BOARDING_CARD_REFRESH holds the same id that helper sends as a literal. Integer values
 * repeat across groups, so a number carries meaning only when compared within its own group.
 */
package com.norsabex.umesdk.helper;

/**
 * All members are public static final, so callers read them without an instance, and int and
 * String values are inlined where they are used.
 */
public class ConstNet {

    /**
	 * 网络请求返回类型
	 */
	public static final int RETURN_TYPE_STRING = 1;
	/**
	 * Shares the value 2 with FLOW_FAIL and NET_RETURN_NO_CONNECT, so a return type should be
	 * tested only against RETURN_TYPE_STRING or RETURN_TYPE_BYTE.
	 */
	public static final int RETURN_TYPE_BYTE = 2;
	/**
	 * 错误码
	 */
	public static final int RETURN_CODE_SUCCES_VALUE = 1;

	/**
	 * 网络请求：rcver
	 */
	public static final String NET_RCVER = "rcver";

	/**
	 * 网络请求：rpver
	 */
	public static final String NET_RPVER = "rpver";
	
	/** 结果－－成功 ，可能还要去做处理,工作流变量的值也要做相应变换 */
	public static final int FLOW_SUCCESS = 1;
	/** 结果－－失败 或者整体流程结束 */
	public static final int FLOW_FAIL = 2;
	/** 结果––网络问题 */
	public static final int FLOW_NETFAIL = 8;
	/** 结果--网络设置 */
	public static final int FLOW_NET_SETTING = 3;
	/** 返回界面的处理－－线程出口 */
	public static final int FLOW_EXIT = 4;
	/** 结果--获取图片 */
	public static final int FLOW_GETIMAGE = 5;
	/** 结果--登录页面 */
	public static final int FLOW_LOGIN = 6;
	/** 结果--注册,绑定页面 */
	public static final int FLOW_REGISTORBIND = 7;
	/**
	 * These continue the FLOW_ series after FLOW_NETFAIL (8) with 9, 10 and 11; FLOW_INSTALL and
	 * FLOW_UPGRADE equal NET_STATUS_WIFI and NET_STATUS_MOBILE.
	 */
	public static final int FLOW_INSTALL =9;
	public static final int FLOW_UPGRADE =10;
	public static final int FLOW_INSTALL_NO_NET =11;
	
	/**
	 * Equals FLOW_INSTALL_NO_NET (11), just as NET_RELOGIN below equals FLOW_NETFAIL (8), so these
	 * pairs cannot be told apart by value.
	 */
	public static final int NET_SETTING = 11;
	
	/** 刷新主框架项 */
	public static final int REFRESH_VIEW = 12;
	/**完成操作，比如反馈 */
	public static final int FLOW_COMPLETE = 13;
	/** 新浪分享失败显示的错误提示 */
	public static final int SINA_SHARE_FAILURE = 14;
	/** 新浪分享用于过期的toke DEMO*/
	public static final int SINA_SHARE_EXPIRED_TOKEN = 15;
	
	/*
	 * -----------------通用的返回码 定义
	 */
	/** 网络请求公用连接：用户口令过期 */
	public static final int NET_RELOGIN = 8;
	/** 服务器返回失败 */
	public static final int JSON_FAILED = -1;
	/** 服务器返回成功 */
	public static final int JSON_SUCCESS = 1;
	/** jsonarr [ */
	public static final String JSON_L_BRACKET = "[";
	/** jsonarr ] */
	public static final String JSON_R_BRACKET = "]";

	/** 网络类型：WIFI */
	public static final int NET_STATUS_WIFI = 9;
	/** 网络类型：CMWAP、GPRS */
	public static final int NET_STATUS_MOBILE = 10;
	/** 网络请求返回处理;网络请求成功 */
	public static final int NET_RETURN_SUCCESS = 1;
	/** 网络类型：无网络 */
	public static final int NET_RETURN_NO_CONNECT = 2;
	/** 网络请求返回处理;连接超时 */
	public static final int NET_RETURN_TIMEOUT = 3;
	/**
	 * Part of the NET_RETURN_ series, which runs from 1 to 7; its success value 1 also equals
	 * JSON_SUCCESS and FLOW_SUCCESS.
	 */
	public static final int NET_RETURN_HTTP = 4;
	/** 网络请求返回处理;服务器错误 */
	public static final int NET_RETURN_ERROR = 5;
	/** 网络请求返回处理;取消 */
	public static final int NET_RETURN_CANCEL = 6;
	/** 请求参数错误 */
	public static final int NET_RETURN_PARAMETER = 7;
	/*
	 * 网络访问的返回字段常量值定义！
	 */
	/** 网络返回请求ID字段 */
	public static final String NET_RETUNR_REQUESTID = "requestid";
	/** 网络返回字段 */
	public static final String NET_RETURN = "response";

	/** 网络返回数据字段 */
	public static final String NET_RETURN_DATA = "response_data";
	/** 网络返回错误信息字段 */
	public static final String NET_RETURN_HTTP_ERROR = "http_error";

	/** 请求类型 */
	public static final String REQUEST_TYPE = "request_type";

	/** 请求url */
	public static final String REQUEST_URL = "request_url";
	/** 请求参数 */
	public static final String REQUEST_PARAMETER = "json_parameter";
	/** 返回结果 */
	public static final String JSON_RETURN = "json_return";

	/**
	 * From here to REPONSE_PKEY each constant is a key string; changing a value changes every key
	 * built from the constant.
	 */
	public static final String PCLIENTID = "pclientid";

	public static final String PUPGRADETYPE = "pupgradetype";

	public static final String PUPGRADEMSG = "pupgrademsg";

	/**
	 * Unlike its neighbours, this value has no leading p, so it reads "summary".
	 */
	public static final String PUPGRADESUMMARY = "summary";

	public static final String RSCREEN = "rscreen";

	/**
	 * Keys under the REPONSE_ prefix all start with p, while the REQUEST_ keys below start with r.
	 */
	public static final String REPONSE_PPID = "ppid";
	
	/**
	 * Used as a pair with REPONSE_PERRMSG.
	 */
	public static final String REPONSE_PERRCODE = "perrcode";
	public static final String REPONSE_PERRMSG = "perrmsg";

	public static final String REPONSE_PRESP = "presp";

	public static final String REPONSE_PRET = "pret";

	public static final String REPONSE_PVER = "pver";

	public static final String REPONSE_PERROR = "perror";

	public static final String REPONSE_PNAME = "pname";

	public static final String REPONSE_PMESSAGE = "pmessage";

	/**
	 * REPONSE_PDATA, REPONSE_PCODE and REPONSE_PKEY close the p-prefixed key group.
	 */
	public static final String REPONSE_PDATA = "pdata";
	public static final String REPONSE_PCODE = "pcode";
	public static final String REPONSE_PKEY = "pkey";

	/** 请求字段 */
	public static final String REQUEST_RNAME = "rname";
	/** 请求字段 */
	public static final String REQUEST_RCID = "rcid";
	/** 请求字段 */
	public static final String REQUEST_RPID = "rpid";
	/** 请求字段 */
	public static final String REQUEST_RKEY = "rkey";
	/** 请求字段 */
	public static final String REQUEST_RCVER = "rcver";
	/** 请求字段 */
	public static final String REQUEST_PVER = "rpver";
	/** 请求字段 */
	public static final String REQUEST_RCHANNEL = "rchannel";
	/** 请求字段 */
	public static final String REQUEST_RSID = "rsid";
	/** 请求字段 */
	public static final String REQUEST_RPARAMS = "rparams";


	/*---------------------升级------------------------*/
	/** 接口ID:状态查询 */
	public static final String REQUEST_INSTALL = "300177";
	/**
	 * Each feature below uses up to three constants: REQUEST_X holds the id string, REQUEST_X_NAME
	 * holds a name, and REQ_X holds an int tag.
	 */
	public static final String REQUEST_INSTALL_NAME = "query";
	/**
	 * REQ_INSTALL and REQ_FAVORITEPEOPLE are both 1, so REQ_ tags repeat across features.
	 */
	public static final int REQ_INSTALL = 1;

	/** 功能：pa办理添加旅客信息 */
	public static final String REQUEST_ADDPEERS = "300004";
	/**
	 * REQUEST_ADDPEERS ("300004") has the same value as REQUEST_GET_BOARDINGCARD, so matching on
	 * the id alone cannot separate the two.
	 */
	public static final String REQUEST_ADDPEERS_NAME = "addPeers";
	public static final int REQ_ADDPEERS = 4;

	/** 功能：pa办理提交信息 */
	public static final String REQUEST_PACHECKIN = "300005";
	/**
	 * paCheckIn has id 300005 and tag 5, one above addPeers (300004, 4).
	 */
	public static final String REQUEST_PACHECKIN_NAME = "paCheckIn";
	public static final int REQ_PACHECKIN = 5;



	/** 功能：获取验证码  */		
	public static final String REQUEST_GETCODE = "200230";
	/**
	 * The name and tag belong to id 200230.
	 */
	public static final String REQUEST_GETCODE_NAME = "getvalidatecode";
	public static final int REQ_GET_MOBILE_VALIDATECODE = 231;

	

	/** 功能：机场航站   */		
	public static final String REQUEST_AIRPORTHOME = "200350";
	/**REQUEST_AIRPORTINOUT  */
	public static final String REQUEST_AIRPORTINOUT = "300351";
	/**REQUEST_AIRPORTINOUT_NAME*/
	public static final String REQUEST_AIRPORTINOUT_NAME = "query";
	/** REQ_AIRPORTHOME  */
	public static final int REQ_AIRPORTHOME = 350;

	/** 功能：订阅航班状态 */
	public static final String REQUEST_subflightstatus = "100074";
	/**
	 * Seven _NAME constants, this one included, are "query", so a name alone does not identify a
	 * request; the id is needed as well.
	 */
	public static final String REQUEST_subflightstatus_NAME = "query";

	/**
	 * Stands alone, with no REQUEST_ id string next to it.
	 */
	public static final int REQ_DELETE_ATTENTION = 77;

	/** 功能：已取消订阅航班状态 */
	public static final String REQUEST_cancelsubfs = "200305";
	public static final String REQUEST_cancelsubfs_NAME = "query";
	
	/** 功能：搜索系统记录内的航班 */
	public static final String REQUEST_searchflybycode = "300027";
	/**
	 * searchflybycode (300027, tag 3) and searchflybyarea (301028, tag 2) share the same doc text
	 * but have different ids.
	 */
	public static final String REQUEST_searchflybycode_NAME = "query";
	public static final int REQ_SEARCHFLYBYCODE = 3;

	
	/** 功能：搜索系统记录内的航班 */
	public static final String REQUEST_searchflybyarea = "301028";
	public static final String REQUEST_searchflybyarea_NAME = "query";
	public static final int REQ_SEARCHFLYBYAREA = 2;

	/**
	 * Tag 6 has no id or name constant beside it.
	 */
	public static final int REQ_USERREG = 6;


	/** 功能：新增或者修改候补服务 */
	public static final String REQUEST_CHECKINTRAVELS = "300002";
	/**
	 * REQ_CHECKINTRAVELS (2) equals REQ_SEARCHFLYBYAREA, and REQ_SHOWSEATMAP (3) equals
	 * REQ_SEARCHFLYBYCODE.
	 */
	public static final String REQUEST_CHECKINTRAVELS_NAME = "checkinTravels";
	public static final int REQ_CHECKINTRAVELS = 2;

	
	/** 接口ID：常用联系人 */		
	public static final String REQUEST_FAVORITEPEOPLE = "300001";
	public static final String REQUEST_FAVORITEPEOPLE_NAME = "favoritePeople";
	public static final int REQ_FAVORITEPEOPLE = 1;


	/**
	 * The tag 255 repeats the last three digits of id 200255, as 156, 256 and 350 do for their
	 * ids.
	 */
	public static final String REQUEST_GetCheckinURL = "200255";
	public static final String REQUEST_GetCheckinURL_NAME = "getCheckinURL";
	public static final int REQ_GetCheckinURL = 255;

	/** 功能：获取电子登机牌 */		
	public static final String REQUEST_GETPASSBOOK = "300007";

	/** 接口编号：签到初始化 */		
	public static final int REQ_CHECKININIT = 100;


	/** 功能：查询办理签到乘机人列表 */		
	public static final String REQUEST_CHECK_IN_INFO = "200156";
	public static final String REQUEST_CHECK_IN_INFO_NAME = "getcheckininfo";
	public static final int REQ_CHECK_IN_INFO = 156;

	/** 功能：旅客签到失败后，上传新的办理政策,并发起自助办理 */		
	public static final String REQUEST_CHECKINFAILED = "200256";
	public static final String REQUEST_CHECKINFAILED_NAME = "checkinFailed";
	public static final int REQ_CHECKINFAILED = 256;

	/**
	 * These ids have no name or tag constants; REQUEST_GET_AUTHCODE and
	 * REQUEST_CHECKINAUTHCODEFORPARULER both hold "1040013".
	 */
	public static final String REQUEST_CHECK_USER_BIND = "1049998";
	public static final String REQUEST_INIT_CHECK_IN = "1049999";
	public static final String REQUEST_GET_AUTHCODE = "1040013";
	public static final String REQUEST_GET_BOARDINGCARD = "300004";
	public static final String REQUEST_GET_CHECK_IN_HISTORY = "300008";
	
	/**
	 * Same string as the literal id sent by BoardingCardRefreshHelper.updateBoardingCardStatus.
	 */
	public static final String REQUEST_BOARDING_CARD_REFRESH = "300006";
	public static final String REQUEST_USER_BIND = "1049997";
	public static final String REQUEST_CANCEL_CKI_URL = "1049996";
	public static final String REQUEST_CHECKINAUTHCODEFORPARULER = "1040013";
	
	/**  1010002用户绑定*/		
	public static final String REQUEST_BIND_USERID = "1010002";
	
	/**  1010001 升级对话框*/		
	public static final String REQUEST_SDK_INSTALL = "1010001";
	/**  1010003自动生成的推送设备号（device token），上传服务器*/		
	public static final String REQUEST_UPLOAD_DEVICETOKEN = "1010003";
	/**  1040014ffp获取会员卡*/		
	public static final String REQUEST_GETFFPCARD = "1040014";
	/**  1040014getffpcard获取会员卡 下划线*/		
	public static final String REQUEST_GETFFPCARD_NAME = "getffpcard";
	
	/**  300602获取会员卡种类列表*/		
	public static final String REQUEST_GETAVAILFFP = "300602";
	/**  300602getavailffp获取会员卡种类列表 下划线*/		
	public static final String REQUEST_GETAVAILFFP_NAME = "getavailffp";
	/**
	 * 602 matches the last three digits of id 300602.
	 */
	public static final int REQ_GETAVAILFFP = 602;
	
	public static final String REQUEST_SHOWSEATMAP = "300003";
	public static final String REQUEST_SHOWSEATMAP_NAME = "showseatMap";
	public static final int REQ_SHOWSEATMAP= 3;

	/**
	 * Tag 0 is paired with REQUEST_COMMON_NAME "query".
	 */
	public static final int REQ_COMMON = 0;
	
	public static final String REQUEST_COMMON_NAME = "query";
	
	/** 1041001   获取登机牌 */	
	public static final String REQUEST_BOARDINGCARD = "1041001";
	/**
	 * 1001 and 1002 are larger than every other REQ_ tag, the next being 602, so these two values
	 * are unique here.
	 */
	public static final int REQ_BOARDING_CARD = 1001;
	public static final int REQ_GETPASSBOOK = 1002;
}
