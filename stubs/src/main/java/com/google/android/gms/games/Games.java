// Stand-in for the Google Play Games Games entry point: leaderboard and achievement calls recorded on the client.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final class Leaderboards {
        /**
         * Keeps the last score per id, whereas Play Games keeps each player's best.
         */
        public static void submitScore(GoogleApiClient client, String id, long score) {
            client.scores.put(id, score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }
    }

    public static final class Achievements {
        public static void increment(GoogleApiClient client, String id, int steps) {
            client.increments.merge(id, steps, Integer::sum);
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }
}
