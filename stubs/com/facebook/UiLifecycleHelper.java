// Stand-in for the Facebook SDK's UI lifecycle helper: records each lifecycle step handed to it.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class UiLifecycleHelper {
    public final List<String> calls = new ArrayList<>();

    /**
     * The activity is ignored here, while the Facebook SDK's helper keeps it to manage the
     * session.
     */
    public UiLifecycleHelper(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
        calls.add("onCreate");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onDestroy() {
        calls.add("onDestroy");
    }

    public void onSaveInstanceState(Bundle outState) {
        calls.add("onSaveInstanceState");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }
}
