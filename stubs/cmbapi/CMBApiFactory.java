// Stand-in for China Merchants Bank's pay SDK (cmbapi), which no registry serves. It takes the
// request like the SDK, but reaches no bank: no app is launched and no H5 page is opened. Every
// payment is answered "unpaid" (respCode -1) unless a test calls CMBApiFactory.answerNextPaid().
package cmbapi;

import android.app.Activity;

public class CMBApiFactory {

    private static CMBApi api;
    private static boolean nextPaid = false;

    public static CMBApi createCMBAPI(Activity activity, String appId) {
        api = new CMBApi(activity, appId);
        return api;
    }

    public static CMBApi getCMBApi() {
        return api;
    }

    public static void destroyCMBAPI() {
        api = null;
    }

    // for a test only: the next payment sent is answered paid
    public static void answerNextPaid() {
        nextPaid = true;
    }

    static boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }
}
