/*
 * Defines the sink for analytics events and a builder for their parameters. Callers chain the
 * Builder's setters, each of which stores its value under a fixed back-end key, then call build
 * and hand the result to logEvent with the event name.
 */
package com.ralnotec.analytics.interfaces;

import java.util.LinkedHashMap;
import java.util.Map;

/** Where the app's analytics events go. */
public interface IAnalytics {

    /** Records one event: its name and its parameters. */
    void logEvent(String eventName, Map<String, String> params);

    /** An event's parameters, under the keys the analytics back end names them by. */
    class Builder {

        /**
         * A LinkedHashMap keeps the keys in the order they were first set. Setting a key again
         * replaces its value but keeps its first position.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        /**
         * Each setter returns this builder, so the calls can be chained in one expression.
         */
        public Builder setEventCategory(String eventCategory) {
            params.put("event_category", eventCategory);
            return this;
        }

        public Builder setEventDesc(String eventDesc) {
            params.put("event_desc", eventDesc);
            return this;
        }

        /**
         * Screen names the screen the event happened on, stored under the key screen.
         */
        public Builder setScreen(String screen) {
            params.put("screen", screen);
            return this;
        }

        public Builder setContent(String content) {
            params.put("content", content);
            return this;
        }

        /**
         * The experiment number is stored as given, as a string.
         */
        public Builder setExperimentNo(String experimentNo) {
            params.put("experiment_no", experimentNo);
            return this;
        }

        /**
         * Takes the flag as a string, so the caller chooses its form, for example "true" or "1".
         */
        public Builder setIsTestEvent(String isTestEvent) {
            params.put("test_event", isTestEvent);
            return this;
        }

        /**
         * desc_1 to desc_15 are free-form slots. Their meaning is agreed per event between the
         * caller and the back end.
         */
        public Builder setDesc1(String desc1) {
            params.put("desc_1", desc1);
            return this;
        }

        public Builder setDesc2(String desc2) {
            params.put("desc_2", desc2);
            return this;
        }

        public Builder setDesc3(String desc3) {
            params.put("desc_3", desc3);
            return this;
        }

        public Builder setDesc4(String desc4) {
            params.put("desc_4", desc4);
            return this;
        }

        public Builder setDesc5(String desc5) {
            params.put("desc_5", desc5);
            return this;
        }

        public Builder setDesc6(String desc6) {
            params.put("desc_6", desc6);
            return this;
        }

        public Builder setDesc7(String desc7) {
            params.put("desc_7", desc7);
            return this;
        }

        public Builder setDesc8(String desc8) {
            params.put("desc_8", desc8);
            return this;
        }

        public Builder setDesc9(String desc9) {
            params.put("desc_9", desc9);
            return this;
        }

        public Builder setDesc10(String desc10) {
            params.put("desc_10", desc10);
            return this;
        }

        public Builder setDesc11(String desc11) {
            params.put("desc_11", desc11);
            return this;
        }

        public Builder setDesc12(String desc12) {
            params.put("desc_12", desc12);
            return this;
        }

        public Builder setDesc13(String desc13) {
            params.put("desc_13", desc13);
            return this;
        }

        public Builder setDesc14(String desc14) {
            params.put("desc_14", desc14);
            return this;
        }

        public Builder setDesc15(String desc15) {
            params.put("desc_15", desc15);
            return this;
        }

        /** The parameters set so far, in the order they were set. */
        public Map<String, String> build() {
            // Returns a copy, so later setter calls on the same builder do not change a map
            // already handed out. The builder can therefore be reused for the next event.
            return new LinkedHashMap<>(params);
        }
    }
}
