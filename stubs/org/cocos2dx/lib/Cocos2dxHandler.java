// Stand-in for the cocos2d-x engine's handler; the engine isn't here.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Not an Android Handler here, unlike the one in cocos2d-x.
 */
public class Cocos2dxHandler {
    public Cocos2dxHandler(Activity activity) {
    }
}
