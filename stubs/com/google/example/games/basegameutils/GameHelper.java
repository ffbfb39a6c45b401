// Stand-in for the Play Games sign-in helper: holds the API client.
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    /**
     * The client exists from construction here; the real helper builds it only in setup().
     */
    private final GoogleApiClient mClient = new GoogleApiClient();

    public GoogleApiClient getApiClient() {
        return mClient;
    }
}
