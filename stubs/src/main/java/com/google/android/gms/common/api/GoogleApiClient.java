// Stand-in for the Google Play services GoogleApiClient: records the scores and increments sent through it.
package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    public final Map<String, Long> scores = new HashMap<>();
    public final Map<String, Integer> increments = new HashMap<>();
}
