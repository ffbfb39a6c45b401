// Stand-in for the StartApp ad SDK's set-up; no ads are served.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing here, unlike StartApp's init, which sets up the SDK.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
