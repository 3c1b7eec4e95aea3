package zhx.application.bean.appupdate;

/**
 * 数据升级请求项
 */
public class DataUpdate {
}
