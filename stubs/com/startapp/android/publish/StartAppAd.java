// Stand-in for the StartApp interstitial ad: serves no ads, records each call made to it.
package com.startapp.android.publish;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StartAppAd {
    public final List<String> calls = new ArrayList<>();

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        calls.add("loadAd");
    }

    /**
     * Only records the call, while StartApp's showAd displays the loaded interstitial.
     */
    public void showAd() {
        calls.add("showAd");
    }

    public void onResume() {
        calls.add("onResume");
    }

    public void onPause() {
        calls.add("onPause");
    }

    public void onBackPressed() {
        calls.add("onBackPressed");
    }
}
