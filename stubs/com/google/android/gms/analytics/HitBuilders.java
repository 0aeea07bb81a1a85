package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics stand-in: builds hits as plain maps for the Tracker stand-in.
 */
public class HitBuilders {

    public static class EventBuilder extends HashMap<String, String> {

        public EventBuilder a(String category) {
            put("category", category);
            return this;
        }

        public EventBuilder b(String action) {
            put("action", action);
            return this;
        }

        public EventBuilder c(String label) {
            put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return this;
        }
    }

    public static class ScreenViewBuilder {

        public Map<String, String> a() {
            return new HashMap<String, String>();
        }
    }
}
