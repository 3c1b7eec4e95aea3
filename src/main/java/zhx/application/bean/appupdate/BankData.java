package zhx.application.bean.appupdate;

/**
 * 银行数据版本
 */
public class BankData {
}
