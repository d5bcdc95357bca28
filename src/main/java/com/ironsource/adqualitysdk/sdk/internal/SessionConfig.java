/*
 * Holds the settings for one ad session: a listener, an optional adapter callback, page paths and
 * a page count, plus numeric thresholds kept in the nested Settings object. The Builder fills
 * these fields through chained setters, and build attaches the callbacks and pages. The meets
 * methods and getMaxCode then compare each threshold with a caller's value, passing when the
 * threshold is less than or equal to that value.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

public final class SessionConfig {
    private Settings settings = new Settings();
    private AdListener listener;
    private AdapterCallback adapter;

    /**
     * Класс построитель
     */
    public static final class Builder {

        /**
         * The Builder creates a single SessionConfig up front, so each build call returns that
         * same instance, and setters called after build change a config that is already in use.
         */
        private SessionConfig config = new SessionConfig();

        public final Builder setMinLevel(int minLevel) {
            config.settings.minLevel = minLevel;
            return this;
        }

        /**
         * setMinCode and setMinCodeLimit write the same field, so whichever is called last wins;
         * the same holds for the count, size and time pairs.
         */
        public final Builder setMinCode(int minCode) {
            config.settings.minCode = minCode;
            return this;
        }

        public final Builder setMaxCode(int maxCode) {
            config.settings.maxCode = maxCode;
            return this;
        }

        public final Builder setMinCount(int count) {
            config.settings.minCount = count;
            return this;
        }

        public final Builder setMinSize(int size) {
            config.settings.minSize = size;
            return this;
        }

        public final Builder setMinTime(int minTime) {
            config.settings.minTime = minTime;
            return this;
        }
        public final Builder setMinCodeLimit(boolean limit) {
            // true stores -1, which any value of -1 or more meets; false stores Integer.MAX_VALUE,
            // which only Integer.MAX_VALUE meets.
            config.settings.minCode = limit ? -1 : Integer.MAX_VALUE;
            return this;
        }
        public final Builder setMinCountLimit(boolean limit) {
            config.settings.minCount = limit ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinSizeLimit(boolean limit) {
            config.settings.minSize = limit ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinTimeLimit(boolean limit) {
            config.settings.minTime = limit ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            config.settings.enabled = enabled;
            return this;
        }

        public final Builder setPayload(Object payload) {
            config.settings.payload = payload;
            return this;
        }

        /**
         * Same as the four-argument build with no adapter, so extraClass ends up null.
         */
        public final SessionConfig build(AdListener listener, List<String> paths, int pageCount) {
            return build(listener, null, paths, pageCount);
        }

        /**
         * listener must not be null, because its class is read with getClass; adapter may be null.
         */
        public final SessionConfig build(AdListener listener, AdapterCallback adapter, List<String> paths, int pageCount) {
            config.listener = listener;
            config.adapter = adapter;
            config.settings.pages = paths;
            config.settings.pageCount = pageCount;
            config.settings.listenerClass = listener.getClass();
            config.settings.extraClass = adapter != null ? adapter.getClass() : null;
            return config;
        }
    }

    private SessionConfig() {
    }

    public final AdListener getListener() {
        return listener;
    }

    public final AdapterCallback getAdapter() {
        return adapter;
    }

    public final List<String> getPages() {
        return settings.pages;
    }

    public final int getPageCount() {
        return settings.pageCount;
    }

    /**
     * Defaults make minLevel -1, so meetsMinLevel(0) is true until a setter raises the threshold.
     */
    public final boolean meetsMinLevel(int levelCode) {
        return isLessThanOrEqual(settings.minLevel, levelCode);
    }

    /**
     * Returns maxCode when minCode is at or below code, and 0 otherwise; with defaults of -1 for
     * both, getMaxCode(5) returns -1.
     */
    public final int getMaxCode(int code) {
        return isLessThanOrEqual(settings.minCode, code) ? settings.maxCode : 0;
    }

    public final boolean meetsMinCount(int count) {
        return isLessThanOrEqual(settings.minCount, count);
    }

    public final boolean meetsMinSize(int size) {
        return isLessThanOrEqual(settings.minSize, size);
    }

    /**
     * minTime and minSize start at Integer.MAX_VALUE, so without a setter meetsMinTime and
     * meetsMinSize are true only for Integer.MAX_VALUE; after setMinTimeLimit(true),
     * meetsMinTime(0) checks -1 <= 0 and is true.
     */
    public final boolean meetsMinTime(int time) {
        return isLessThanOrEqual(settings.minTime, time);
    }

    /**
     * enabled starts false, so this stays false unless setEnabled(true) was called.
     */
    public final boolean isEnabled() {
        return settings.enabled;
    }

    private static boolean isLessThanOrEqual(int min, int value) {
        return min <= value;
    }

    /**
     * Returns the live Settings object rather than a copy, so the caller shares state with this
     * config.
     */
    public final Settings setAdapterClass(Class cls) {
        settings.adapterClass = cls;
        return settings;
    }

    static final class Settings {
        private Class adapterClass;
        private Class listenerClass;
        private Class extraClass;
        private List<String> pages;
        private int pageCount;
        private int minLevel = -1;
        private int minCode = -1;
        private int maxCode = -1;
        private int minCount = -1;
        private int minTime = Integer.MAX_VALUE;
        private int minSize = Integer.MAX_VALUE;
        private boolean enabled = false;
        private Object payload;

        /**
         * Two Settings are equal when every field matches: numbers and the enabled flag directly,
         * classes, the pages list and payload through their own equals, with two nulls counting as
         * a match.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Settings settings = (Settings) o;

            if (pageCount != settings.pageCount) return false;
            if (minLevel != settings.minLevel) return false;
            if (minCode != settings.minCode) return false;
            if (maxCode != settings.maxCode) return false;
            if (minCount != settings.minCount) return false;
            if (minTime != settings.minTime) return false;
            if (minSize != settings.minSize) return false;
            if (enabled != settings.enabled) return false;
            if (adapterClass != null ? !adapterClass.equals(settings.adapterClass) : settings.adapterClass != null)
                return false;
            if (listenerClass != null ? !listenerClass.equals(settings.listenerClass) : settings.listenerClass != null)
                return false;
            if (extraClass != null ? !extraClass.equals(settings.extraClass) : settings.extraClass != null)
                return false;
            if (pages != null ? !pages.equals(settings.pages) : settings.pages != null) return false;
            return payload != null ? payload.equals(settings.payload) : settings.payload == null;

        }

        @Override
        public final int hashCode() {
            // Combines the same fields that equals compares, each step multiplying by 31, so equal
            // Settings always produce equal hashes.
            int result = adapterClass != null ? adapterClass.hashCode() : 0;
            result = 31 * result + (listenerClass != null ? listenerClass.hashCode() : 0);
            result = 31 * result + (extraClass != null ? extraClass.hashCode() : 0);
            result = 31 * result + (pages != null ? pages.hashCode() : 0);
            result = 31 * result + pageCount;
            result = 31 * result + minLevel;
            result = 31 * result + minCode;
            result = 31 * result + maxCode;
            result = 31 * result + minCount;
            result = 31 * result + minTime;
            result = 31 * result + minSize;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (payload != null ? payload.hashCode() : 0);
            return result;
        }
    }
}
