/*
 * Holds the app's settings; Builder fills one private instance, and build copies it out through
 * merge, so the built config no longer changes with the builder. merge folds two configs in order:
 * any value that either one sets is kept, with the second's replacing the first's. The two flags
 * can only be turned on, and the metadata and listeners are unions. An unset log level reads as
 * INFO through getLogLevel.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The settings an app hands to initialize or setConfig, made with the Builder. */
public final class ISAdQualityConfig {

    private String userId;
    /**
     * Kept apart from userId so that setUserId(null) still counts as set, and in merge it replaces
     * an id set earlier.
     */
    private boolean userIdSet;
    private ISAdQualityLogLevel logLevel;
    private boolean testMode;
    private String initializationSource;
    private boolean coppa;
    private ISAdQualityDeviceIdType deviceIdType;
    private final Map<String, String> metaData = new HashMap<>();
    private final Set<ISAdQualityInitListener> adQualityInitListeners = new HashSet<>();

    private ISAdQualityConfig() {
    }

    /** A new config with the values of both; where both set one, the second's wins. Listeners and metadata join. */
    public static ISAdQualityConfig merge(ISAdQualityConfig first, ISAdQualityConfig second) {
        ISAdQualityConfig merged = new ISAdQualityConfig();
        // The order matters because second is applied after first and overwrites it: first DEBUG
        // with second ERROR gives ERROR, and first DEBUG with second unset keeps DEBUG.
        for (ISAdQualityConfig from : new ISAdQualityConfig[] {first, second}) {
            if (from.userIdSet) {
                merged.userId = from.userId;
                merged.userIdSet = true;
            }
            if (from.logLevel != null) {
                merged.logLevel = from.logLevel;
            }
            // This is an OR, so a true in either input stays true; the second config cannot turn
            // test mode, or COPPA below, back off.
            merged.testMode |= from.testMode;
            if (from.initializationSource != null) {
                merged.initializationSource = from.initializationSource;
            }
            merged.coppa |= from.coppa;
            if (from.deviceIdType != null) {
                merged.deviceIdType = from.deviceIdType;
            }
            // For a key in both maps the second's value wins; a listener held by both appears
            // once, because the listeners are a set.
            merged.metaData.putAll(from.metaData);
            merged.adQualityInitListeners.addAll(from.adQualityInitListeners);
        }
        return merged;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel != null ? logLevel : ISAdQualityLogLevel.INFO;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    /**
     * These getters return the config's own map and set, so changes made through them change this
     * config.
     */
    public Map<String, String> getMetaData() {
        return metaData;
    }

    public Set<ISAdQualityInitListener> getAdQualityInitListeners() {
        return adQualityInitListeners;
    }

    public static final class Builder {

        private final ISAdQualityConfig config = new ISAdQualityConfig();

        public Builder setUserId(String userId) {
            config.userId = userId;
            config.userIdSet = true;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            config.testMode = testMode;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            config.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            config.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            config.deviceIdType = deviceIdType;
            return this;
        }

        public Builder setMetaData(String key, String value) {
            config.metaData.put(key, value);
            return this;
        }

        /**
         * Each call adds a listener; adding the same one twice keeps it once.
         */
        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            config.adQualityInitListeners.add(listener);
            return this;
        }

        /**
         * Merging with an empty config copies the values into a new object, so later builder calls
         * leave a config already built unchanged.
         */
        public ISAdQualityConfig build() {
            return merge(config, new ISAdQualityConfig());
        }
    }
}
