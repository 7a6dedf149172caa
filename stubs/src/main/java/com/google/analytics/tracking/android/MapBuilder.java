// Stand-in for the Google Analytics MapBuilder: builds an event hit as a map of its four fields.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<>();

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder b = new MapBuilder();
        b.map.put("&ec", category);
        b.map.put("&ea", action);
        b.map.put("&el", label);
        b.map.put("&ev", Objects.toString(value, null));
        return b;
    }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }
}
