// Stand-in for the cocos2d-x engine's helper; the engine isn't here.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    /**
     * Empty here; the cocos2d-x init sets up assets, sound and preferences.
     */
    public static void init(Activity activity) {
    }
}
