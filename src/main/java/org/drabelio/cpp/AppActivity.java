/*
 * Hosts the cocos2d-x game view and connects native game code to StartApp ads, the store rating
 * page, a Facebook posting plugin and Google Play Games leaderboards and achievements. onCreate
 * sets up the GL renderer, registers this activity as the NDK receiver and fills static fields
 * (context, package name, ID arrays) that the static methods read later, so those methods need
 * onCreate to have run. Leaderboard and achievement use takes two steps: openLeaderboard or
 * openAchievement stores an index, then the submit, unlock or UI calls use it. The sign-in
 * callbacks set gpgAvailable, and every Play Games call checks it first; lifecycle callbacks are
 * forwarded to the ad object and the plugin.
 */
package org.drabelio.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.RelativeLayout;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.games.Games;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.drabelio.timbersuperboy.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Interstitial ad; showInterstitialStartApp shows the current ad and then loads the next one.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private Banner startAppBanner;
    private RelativeLayout mainLayout;
    /**
     * Set in onCreate; gotoRateGame starts the store intent through it.
     */
    private static Activity activityURL = null;

    private FacebookPostPlugin facebookPostPlugin = null;

    /**
     * Filled in onCreate and read by gotoRateGame and getKeyhash.
     */
    private static String PACKAGE_NAME;

    private Cocos2dxGLSurfaceView mGLSurfaceView;

    static {
        // Loaded once, when the class is initialised, before any instance exists.
        System.loadLibrary("jansson");
    }


    /**
     * Starts false and stays false until onSignInSucceeded runs, so the Play Games methods do
     * nothing before sign-in.
     */
    static boolean gpgAvailable;
    static String[] leaderboardIDs;
    static String[] achievementIDs;
    /**
     * Leaderboard index chosen by openLeaderboard; it defaults to 0, so the first ID is used if
     * none was chosen.
     */
    static int currentID;
    static Context currentContext;
    static int currentAchievementID;

    //Connection to Google Play Games services was successful.
    @Override
    public void onSignInSucceeded() {
        gpgAvailable = true;
    }

    @Override
    public void onSignInFailed() {
        gpgAvailable = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

        new Cocos2dxHandler(this);
        Cocos2dxHelper.init(this);

        setContentView(R.layout.main);

        mGLSurfaceView = findViewById(R.id.game_gl_surfaceview);
        // OpenGL ES 2 is requested before the renderer is attached.
        mGLSurfaceView.setEGLContextClientVersion(2);

        mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());

        activityURL = this;
        // Lets native code reach this activity's methods that take a JSONObject.
        AndroidNDKHelper.SetNDKReceiver(this);

        facebookPostPlugin = new FacebookPostPlugin(this);
        this.facebookPostPlugin.onCreate(savedInstanceState);

        PACKAGE_NAME = getApplicationContext().getPackageName();


        //GPG
        // Trailing empty entries are dropped, so "a;b;" yields two IDs, "a" and "b".
        leaderboardIDs = getString(R.string.leaderboards).split(";");
        achievementIDs = getString(R.string.achievements).split(";");

        // The static Play Games methods cast this back to AppActivity.
        currentContext = this;

    }

    /**
     * Takes a SHA digest of each signing certificate, Base64-encodes it and prints it; if a lookup
     * fails, the exception is caught and nothing is printed.
     */
    private void getKeyhash() {
        // Print out the key hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    PACKAGE_NAME,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                System.out.println("KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException ex) {

        } catch (NoSuchAlgorithmException ex) {

        }

    }

    /**
     * prms is not read; this delegates to showAdmobStartApp.
     */
    public void showBannerStartApp(JSONObject prms) throws JSONException {
        showAdmobStartApp();
    }

    public void showInterstitialStartApp(JSONObject prms) throws JSONException
    {
        // display an ad
        startAppAd.showAd();
        startAppAd.loadAd();
    }


    public void hideBannerStartApp(JSONObject prms) throws JSONException
    {
        // Needs showAdmobStartApp to have set mainLayout and startAppBanner first.
        mainLayout.removeView(startAppBanner);
    }

    public void showAdmobStartApp()
    {
        // On the first call startAppBanner is null, so nothing is removed.
        if (startAppBanner != null) mainLayout.removeView(startAppBanner);
        startAppBanner = new Banner(this);
        mainLayout = findViewById(R.id.gameplay_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Together these rules place the banner at the top centre of the layout.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Any earlier banner was removed above, so only this one shows.
        mainLayout.addView(startAppBanner, params);
    }

    public void gotoRateGame(JSONObject prms) throws JSONException
    {
        String urlFull = "market://details?id=" + PACKAGE_NAME ;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(urlFull));
        activityURL.startActivity(i);
    }

   @Override
   public void onResume() {
       super.onResume();
       startAppAd.onResume();

       this.facebookPostPlugin.onResume();
   }

   @Override
   public void onPause() {
       super.onPause();
       startAppAd.onPause();

       this.facebookPostPlugin.onPause();
   }

   @Override
   public void onDestroy() {
       // The plugin is torn down before the activity's own teardown.
       this.facebookPostPlugin.onDestroy();
       super.onDestroy();
   }

   @Override
   public void onBackPressed() {
       // The ad object sees the back press before the default handling.
       startAppAd.onBackPressed();
       super.onBackPressed();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
       super.onSaveInstanceState(outState);
       this.facebookPostPlugin.onSaveInstanceState(outState);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       this.facebookPostPlugin.onActivityResult(requestCode, resultCode, data);

   }


    /**
     * Only stores the index; an out-of-range value fails later, when leaderboardIDs[currentID] is
     * read.
     */
    public static void openLeaderboard(int whichID)
    {
            currentID = whichID;
    }


    public static void openLeaderboardUI()
    {

        // When not signed in, nothing happens.
        if(gpgAvailable)
        {
            ((AppActivity)currentContext).runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    ((AppActivity)currentContext).startActivityForResult(
                            Games.Leaderboards.getLeaderboardIntent(((AppActivity)currentContext).getGameHelper().getApiClient(), leaderboardIDs[currentID]), 2);
                }
            });
        }
    }

    public static boolean isGPGSupported()
    {
        return gpgAvailable;
    }

    public static void submitScoreToLeaderboard(int _score)
    {
        if(gpgAvailable)
        {
            // Submits to the leaderboard chosen by openLeaderboard.
            Games.Leaderboards.submitScore(((AppActivity)currentContext).getGameHelper().getApiClient(), leaderboardIDs[currentID], _score);

            // Each submitted score also unlocks the achievement chosen by openAchievement.
            updateAchievement(100);
        }
    }

    public static void showAchievements()
    {
        if(gpgAvailable)
        {
            ((AppActivity)currentContext).runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    ((AppActivity)currentContext).startActivityForResult(
                            Games.Achievements.getAchievementsIntent(((AppActivity)currentContext).getGameHelper().getApiClient()),
                            5);

                }
            });
        }
    }

    public static void openAchievement(int whichID)
    {
        // Only stores the index that updateAchievement uses later.
        currentAchievementID = whichID;
    }

    public static void updateAchievement(int percent)
    {
        // Unlocks achievementIDs[currentAchievementID] in one step; nothing happens when not
        // signed in.
        if(gpgAvailable)
            Games.Achievements.unlock(((AppActivity)currentContext).getGameHelper().getApiClient(),
                    achievementIDs[currentAchievementID]);
    }

   }
