package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics stand-in: builds hits as plain maps for the Tracker stand-in.
 */
public class HitBuilders {

    public static class EventBuilder extends HashMap<String, String> {

        public EventBuilder setCategory(String category) {
            put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return this;
        }
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            return new HashMap<String, String>();
        }
    }
}
