package sdk.pendo.io;

import android.content.Context;

/**
 * Plain stand-in for the Pendo SDK core (sdk.pendo.io.SdkCore), which is not served: it holds the
 * application context that Pendo.initSDK hands it.
 */
public final class SdkCore {
    private static volatile Context context;

    private SdkCore() {
    }

    public static Context getContext() {
        return context;
    }

    static void setContext(Context appContext) {
        context = appContext;
    }
}
