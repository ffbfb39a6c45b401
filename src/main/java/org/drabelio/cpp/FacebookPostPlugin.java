/*
 * Passes the host activity's lifecycle events, one to one, to a single Facebook UiLifecycleHelper
 * built for that activity. The activity is expected to call each method from its matching
 * callback, starting with onCreate.
 */
package org.drabelio.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.UiLifecycleHelper;

public class FacebookPostPlugin {
    /**
     * Created once in the constructor and never replaced, so every forwarder below works on the
     * same helper and none can see it null.
     */
    private UiLifecycleHelper uiHelper;

    public FacebookPostPlugin(Activity activity) {
        uiHelper = new UiLifecycleHelper(activity);
    }

    public void onCreate(Bundle savedInstanceState) {
        uiHelper.onCreate(savedInstanceState);
    }

    public void onResume() {
        uiHelper.onResume();
    }

    public void onPause() {
        uiHelper.onPause();
    }

    public void onDestroy() {
        uiHelper.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        uiHelper.onSaveInstanceState(outState);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }
}
