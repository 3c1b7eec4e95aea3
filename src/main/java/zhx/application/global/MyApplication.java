package zhx.application.global;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import zhx.application.bean.appupdate.appUpdateUtil;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;

public class MyApplication extends Application {

    private static MyApplication instance;
    private Activity currentActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        // 已同意隐私政策的，启动时即初始化
        if (appUpdateUtil.isFirstPrivacyPolicyStart()) {
            initAfterPrivacyPolicy();
        }
    }

    /**
     * 同意隐私政策后才初始化的第三方组件
     */
    public void initAfterPrivacyPolicy() {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** 往返第一程选定的航班与舱位 */
    private FlightInfoBean mPreSelectedFlight;
    private ClassInfoBean mPreSelectedClass;

    public FlightInfoBean getmPreSelectedFlight() {
        return mPreSelectedFlight;
    }

    public void setmPreSelectedFlight(FlightInfoBean flightInfoBean) {
        mPreSelectedFlight = flightInfoBean;
    }

    public ClassInfoBean getmPreSelectedClass() {
        return mPreSelectedClass;
    }

    public void setmPreSelectedClass(ClassInfoBean classInfoBean) {
        mPreSelectedClass = classInfoBean;
    }
}
