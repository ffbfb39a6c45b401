// Stand-in for the Play Games API client: keeps each leaderboard's best score and the unlocked achievements.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Built with new here, unlike Play services, whose client comes from GoogleApiClient.Builder.
 */
public class GoogleApiClient {
    public final Map<String, Long> bestScores = new HashMap<>();
    public final Set<String> unlocked = new LinkedHashSet<>();
}
