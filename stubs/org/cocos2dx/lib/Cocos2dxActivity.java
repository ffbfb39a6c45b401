// Stand-in for the cocos2d-x engine's activity: signs in to Play Games when the activity starts.
package org.cocos2dx.lib;

import android.app.Activity;

import com.google.example.games.basegameutils.GameHelper;

public abstract class Cocos2dxActivity extends Activity {
    private final GameHelper mHelper = new GameHelper();

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();

    public GameHelper getGameHelper() {
        return mHelper;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // No sign-in service is here, so signing in succeeds.
        onSignInSucceeded();
    }
}
