// Stand-in for the StartApp banner: a plain view, no ad in it.
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
    /**
     * A bare view here; StartApp's banner loads and shows an ad itself.
     */
    public Banner(Activity activity) {
        super(activity);
    }
}
