// Stand-in for the Millennial Media MMSDK: initialisation does nothing.
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {
    public static void initialize(Context context) {
    }
}
