/*
 * Groups the results of one data update call: an AppVersion, a BankData object, a list of
 * IndexPics and a list of FfpInfo. Each field is null until its setter runs. The list getters
 * return the stored ArrayList itself, so changes made through them change this response.
 */
package zhx.application.bean.appupdate;

import java.util.ArrayList;

/**
 * @Description: app 数据升级
 */
public class DataUpdateResponse {
    private AppVersion appVersion;
    private BankData bankData;
    private ArrayList<IndexPics> indexPics;
    private ArrayList<FfpInfo> ffpInfos;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public BankData getBankData() {
        return bankData;
    }

    public void setBankData(BankData bankData) {
        this.bankData = bankData;
    }

    public ArrayList<IndexPics> getIndexPics() {
        return indexPics;
    }

    public void setIndexPics(ArrayList<IndexPics> indexPics) {
        this.indexPics = indexPics;
    }

    public ArrayList<FfpInfo> getFfpInfos() {
        return ffpInfos;
    }

    public void setFfpInfos(ArrayList<FfpInfo> ffpInfos) {
        this.ffpInfos = ffpInfos;
    }
}
