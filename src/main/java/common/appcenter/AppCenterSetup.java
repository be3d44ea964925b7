package common.appcenter;

import android.app.Application;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.AppCenterService;

/**
 * One per process: starts App Center with the app secret and the given services (LoginActivity
 * starts Analytics and Crashes when a secret is configured).
 */
public final class AppCenterSetup {
    private static AppCenterSetup instance;

    public static synchronized AppCenterSetup getInstance() {
        if (instance == null) {
            instance = new AppCenterSetup();
        }
        return instance;
    }

    /** fromApplication: started by the app itself rather than by a library. */
    @SuppressWarnings("unchecked")
    public void start(Application application, String appSecret, boolean fromApplication, Class[] services) {
        AppCenter.start(application, appSecret, (Class<? extends AppCenterService>[]) services);
    }
}
