package zhx.application.common.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import zhx.application.global.MyApplication;

/**
 * 指纹识别: 系统指纹服务 (FingerprintManager) 之上的一层
 */
public class FingerPrintCore {

    private final FingerprintManager mManager;
    private CancellationSignal mCancellationSignal;

    public FingerPrintCore(Context context) {
        mManager = manager(context);
    }

    private static FingerprintManager manager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * 设备有指纹硬件, 且系统中已录入指纹
     */
    public static boolean supportAndSysOpenedFingerPrint() {
        FingerprintManager manager = manager(MyApplication.getInstance());
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * 开始识别, 结果回到 callback (主线程)
     */
    public void startAuthenticate(FingerprintManager.AuthenticationCallback callback) {
        if (mManager == null) return;
        cancelAuthenticate();
        mCancellationSignal = new CancellationSignal();
        mManager.authenticate(null, mCancellationSignal, 0, callback, null);
    }

    public void cancelAuthenticate() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
