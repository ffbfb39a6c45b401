// Stand-in for Play Games' leaderboards and achievements, working on the client's own records.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

public final class Games {
    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            // The intent has no target here, while Play Games returns one that opens its
            // leaderboard screen.
            return new Intent().putExtra("leaderboardId", leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            client.bestScores.merge(leaderboardId, score, Math::max);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent().putStringArrayListExtra("unlocked", new ArrayList<>(client.unlocked));
        }

        public static void unlock(GoogleApiClient client, String achievementId) {
            client.unlocked.add(achievementId);
        }
    }
}
