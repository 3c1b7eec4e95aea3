// Stand-in for China Merchants Bank's pay SDK (cmbapi), which no registry serves. It takes the
// request like the SDK, but reaches no bank: no app is launched and no H5 page is opened. Every
// payment is answered "unpaid" (respCode -1) unless a test calls CMBApiFactory.answerNextPaid().
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBJumpAppUrl;
    public String CMBH5Url;
    public String method;
    public boolean isShowNavigationBar;
}
