// Stand-in for China Merchants Bank's pay SDK (cmbapi), which no registry serves. It takes the
// request like the SDK, but reaches no bank: no app is launched and no H5 page is opened. Every
// payment is answered "unpaid" (respCode -1) unless a test calls CMBApiFactory.answerNextPaid().
package cmbapi;

public class CMBConstants {
    public static final String TAG = "CMBSDK";
    // the bank app that pays when it is installed
    public static final String CMB_APP_PACKAGE = "cmb.pb";
}
