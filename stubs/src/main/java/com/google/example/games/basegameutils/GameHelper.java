// Stand-in for the Play Games sample GameHelper: signs in only when the user asks and then picks an
// account on the screen it opens, whose result the activity hands back; one client per helper.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int CLIENT_GAMES = 1;
    static final int RC_RESOLVE = 9001;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient client = new GoogleApiClient();
    private final Activity activity;
    private GameHelperListener listener;
    private boolean signedIn;

    public GameHelper(Activity activity, int clientsRequested) {
        this.activity = activity;
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public void beginUserInitiatedSignIn() {
        activity.startActivityForResult(new Intent("com.google.android.gms.SIGN_IN"), RC_RESOLVE);
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode != RC_RESOLVE) return;
        signedIn = responseCode == Activity.RESULT_OK;
        if (signedIn) listener.onSignInSucceeded();
        else listener.onSignInFailed();
    }
}
