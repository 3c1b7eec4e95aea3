// Stand-in for China Merchants Bank's pay SDK (cmbapi), which no registry serves. It takes the
// request like the SDK, but reaches no bank: no app is launched and no H5 page is opened. Every
// payment is answered "unpaid" (respCode -1) unless a test calls CMBApiFactory.answerNextPaid().
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
