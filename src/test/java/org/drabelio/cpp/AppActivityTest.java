/*
 * Runs the game activity under Robolectric and checks how it wires up its GL view, ads, Facebook
 * helper and Play Games calls. The evidence is the calls the stubs record and the scores and
 * unlocks the stub client keeps. Each test starts from a fresh activity taken through setup, so
 * the stub activity's onStart has already signed in before the test body runs. Messages from the
 * native side go through the bridge stub and run only once the main looper is idled. Leaderboard
 * and achievement choices are static on the activity, so a test picks an index before calling the
 * action that uses it.
 */
package org.drabelio.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.drabelio.timbersuperboy.R;
import com.easyndk.classes.AndroidNDKHelper;
import com.facebook.UiLifecycleHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start, postCreate and resume and makes the activity visible, so the
        // recorded call lists already begin with onCreate and onResume.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The bridge only posts the call to the main looper, so the idle is what actually invokes the
     * named public method on the activity; params is always an empty JSON object.
     */
    private void sendFromNative(String method) throws Exception {
        AndroidNDKHelper.ReceiveCppMessage("{\"method\":\"" + method + "\",\"params\":{}}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StartAppAd ad() {
        // The ad is a private field read by reflection, so renaming startAppAd breaks these tests.
        return ReflectionHelpers.getField(activity, "startAppAd");
    }

    private GoogleApiClient client() {
        return activity.getGameHelper().getApiClient();
    }

    @Test
    public void startShowsTheGlViewWithRendererReadsIdsAndSignsIn() {
        assertTrue(AppActivity.isGPGSupported());
        // A non-null renderer shows that the activity handed one to setCocos2dxRenderer.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.game_gl_surfaceview), "mRenderer"));
        assertArrayEquals(new String[] {"LEADERBOARD_ID_1", "LEADERBOARD_ID_2"}, AppActivity.leaderboardIDs);
        assertArrayEquals(new String[] {"ACHIEVEMENT_ID_1", "ACHIEVEMENT_ID_2"}, AppActivity.achievementIDs);
    }

    @Test
    public void lifecycleReachesAdSdkAndFacebookHelper() {
        // The expected helper list is setup's create and resume, then pause, save, result and
        // destroy in that order, while onBackPressed reaches only the ad, which never sees save,
        // result or destroy.
        controller.pause().saveInstanceState(new Bundle());
        activity.onActivityResult(1, 0, null);
        activity.onBackPressed();
        controller.destroy();
        UiLifecycleHelper helper = ReflectionHelpers.getField(
                ReflectionHelpers.getField(activity, "facebookPostPlugin"), "uiHelper");
        assertEquals(Arrays.asList("onCreate", "onResume", "onPause", "onSaveInstanceState",
                "onActivityResult", "onDestroy"), helper.calls);
        assertEquals(Arrays.asList("onResume", "onPause", "onBackPressed"), ad().calls);
    }

    @Test
    public void bannerIsAddedAtTopCentreAndHidden() throws Exception {
        sendFromNative("showBannerStartApp");
        // Show is sent twice, so a single child left after hiding checks that repeated shows leave
        // no extra banner behind; index 0 holds the layout's own child.
        sendFromNative("showBannerStartApp");
        RelativeLayout layout = activity.findViewById(R.id.gameplay_layout);
        Banner banner = (Banner) layout.getChildAt(1);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        sendFromNative("hideBannerStartApp");
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void interstitialIsShownAndTheNextLoaded() throws Exception {
        sendFromNative("showInterstitialStartApp");
        // The leading onResume comes from setup, and the next interstitial must be loaded after
        // showAd, not before.
        assertEquals(Arrays.asList("onResume", "showAd", "loadAd"), ad().calls);
    }

    @Test
    public void rateOpensTheStorePage() throws Exception {
        sendFromNative("gotoRateGame");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.drabelio.timbersuperboy", intent.getDataString());
    }

    @Test
    public void leaderboardUiOpensTheChosenLeaderboard() {
        // openLeaderboard only selects an index, and openLeaderboardUI then starts the screen for
        // a result: index 1 gives LEADERBOARD_ID_2 under request code 2.
        AppActivity.openLeaderboard(1);
        AppActivity.openLeaderboardUI();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        assertEquals("LEADERBOARD_ID_2", started.intent.getStringExtra("leaderboardId"));
    }

    @Test
    public void submittedScoreGoesToChosenLeaderboardAndUnlocksChosenAchievement() {
        AppActivity.openLeaderboard(1);
        AppActivity.openAchievement(0);
        // A submit of 30 is expected both to record 30 on LEADERBOARD_ID_2 and to unlock
        // ACHIEVEMENT_ID_1, the achievement chosen by index 0.
        AppActivity.submitScoreToLeaderboard(30);
        assertEquals(Long.valueOf(30), client().bestScores.get("LEADERBOARD_ID_2"));
        assertEquals(Collections.singleton("ACHIEVEMENT_ID_1"), client().unlocked);
    }

    @Test
    public void unlockedAchievementShowsInAchievementsUi() {
        AppActivity.openAchievement(1);
        // Updating achievement 1 with 100 must unlock ACHIEVEMENT_ID_2; the achievements screen is
        // expected under request code 5, and the stub lists the unlocked ids in its intent.
        AppActivity.updateAchievement(100);
        AppActivity.showAchievements();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals(Arrays.asList("ACHIEVEMENT_ID_2"), started.intent.getStringArrayListExtra("unlocked"));
    }

    @Test
    public void signInFailureTurnsGpgOffAndNothingReachesPlayGames() {
        // After a failed sign-in every Play Games entry point must do nothing: no activity is
        // started and the client's records stay empty.
        activity.onSignInFailed();
        assertFalse(AppActivity.isGPGSupported());
        AppActivity.openLeaderboardUI();
        AppActivity.submitScoreToLeaderboard(10);
        AppActivity.showAchievements();
        AppActivity.updateAchievement(100);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client().bestScores.isEmpty() && client().unlocked.isEmpty());
    }
}
