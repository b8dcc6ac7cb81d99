/*
 * Holds a set of flags, strings and an AdLoader reference, built only through the nested Builder.
 * Builder.of fixes a starting extra, the with-methods chain onto it, and build() copies every
 * Builder field into a new instance through the static setters. After build, those public static
 * setters and appendExtra can still change an instance, so all holders of one object see each
 * other's changes.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotSettings {

    // region: properties

    private boolean preload;
    private boolean closeable;
    /**
     * Starts as the value handed to Builder.of unless withExtra replaced it, and appendExtra later
     * grows it at the front.
     */
    private String extra;
    private boolean autoShow;
    private String sourceId;
    private String tag;
    /**
     * Holds a reference only: build and setLoader store the same AdLoader object the caller
     * passed, so changes to that loader show through getLoader.
     */
    private AdLoader loader;

    // endregion

    // region: constructor

    private AdSlotSettings() {

    }

    // endregion

    // region: getters/setters

    public static String setSourceId(AdSlotSettings adSetting, String sourceId) {
        // The static setters take the target object first and return the value just stored, so a
        // call can double as an expression. A null adSetting throws NullPointerException on the
        // assignment.
        long startTime = System.currentTimeMillis();
        adSetting.sourceId = sourceId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public static AdLoader setLoader(AdSlotSettings adSetting, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adSetting.loader = adLoader;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * False unless the Builder set preload or setPreload changed it after build, since boolean
     * fields start false.
     */
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean r = this.preload;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Like the other static setters, this can change an object that build already returned, so
     * settings are not fixed once built.
     */
    public static boolean setAutoShow(AdSlotSettings adSetting, boolean autoShow) {
        long startTime = System.currentTimeMillis();
        adSetting.autoShow = autoShow;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoShow;
    }

    public static boolean setPreload(AdSlotSettings adSetting, boolean preload) {
        long startTime = System.currentTimeMillis();
        adSetting.preload = preload;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }

    /**
     * Null when the Builder never received withTag and setTag was never called.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String r = this.tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String setTag(AdSlotSettings adSetting, String tag) {
        long startTime = System.currentTimeMillis();
        adSetting.tag = tag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reflects every appendExtra and setExtra call made since build, not only the value the
     * Builder supplied.
     */
    public String getExtra() {
        long startTime = System.currentTimeMillis();
        String r = this.extra;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Replaces the whole extra, dropping any text that appendExtra had put in front.
     */
    public static String setExtra(AdSlotSettings adSetting, String extra) {
        long startTime = System.currentTimeMillis();
        adSetting.extra = extra;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    /**
     * Null unless withSourceId or setSourceId supplied a value.
     */
    public String getSourceId() {
        long startTime = System.currentTimeMillis();
        String r = this.sourceId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isAutoShow() {
        long startTime = System.currentTimeMillis();
        boolean r = this.autoShow;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * False unless withCloseable or setCloseable stored true.
     */
    public boolean isCloseable() {
        long startTime = System.currentTimeMillis();
        boolean r = this.closeable;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static boolean setCloseable(AdSlotSettings adSetting, boolean closeable) {
        long startTime = System.currentTimeMillis();
        adSetting.closeable = closeable;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeable;
    }

    // puts the given text in front of the current extra
    public void appendExtra(String prefix) {
        long startTime = System.currentTimeMillis();
        // String concatenation puts prefix first: with extra "b", appendExtra("a") leaves "ab". A
        // null extra becomes the text "null" after the prefix, and a null prefix likewise adds
        // "null" in front.
        this.extra = prefix + this.extra;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null when no loader came through withLoader or setLoader.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394358L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    // endregion

    // region: builder

    public static final class Builder {

        // region: properties

        private boolean preload;
        /**
         * Builder fields match the settings fields one for one. Booleans start false and the
         * references null, except extra, which the constructor takes.
         */
        private boolean closeable;
        private String extra;
        private boolean autoShow;
        private String sourceId;
        private String tag;
        private AdLoader loader;

        // endregion

        // region: constructor

        private Builder(String extra) {
            // Only of() calls this constructor, so every Builder begins with the extra passed
            // there, which may be null.
            this.extra = extra;
        }

        // endregion

        // region: static methods

        public static Builder of(String extra) {
            // Returns a fresh Builder on each call, so no state is shared between builders.
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(extra);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        // endregion

        // region: methods

        public Builder withCloseable(boolean closeable) {
            // Each with-method overwrites its own field and returns this, so calls chain and a
            // later call for the same field wins.
            long startTime = System.currentTimeMillis();
            this.closeable = closeable;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the extra given to of(): Builder.of("x").withExtra("y") builds settings whose
         * extra is "y".
         */
        public Builder withExtra(String extra) {
            long startTime = System.currentTimeMillis();
            this.extra = extra;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withAutoShow(boolean value) {
            long startTime = System.currentTimeMillis();
            this.autoShow = value;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withSourceId(String sourceId) {
            long startTime = System.currentTimeMillis();
            this.sourceId = sourceId;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps only the reference, so every object built from this Builder ends up holding the
         * same AdLoader.
         */
        public Builder withLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withPreload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdSlotSettings build() {
            long startTime = System.currentTimeMillis();
            // Each build makes a new AdSlotSettings and leaves the Builder untouched, so it can be
            // reused. Two builds share the loader reference but not later setter changes to the
            // strings or flags.
            AdSlotSettings settings = new AdSlotSettings();
            // The seven assignments are independent, so their order does not change the result.
            // The setters' return values are ignored here.
            AdSlotSettings.setSourceId(settings, this.sourceId);
            AdSlotSettings.setExtra(settings, this.extra);
            AdSlotSettings.setPreload(settings, this.preload);
            AdSlotSettings.setTag(settings, this.tag);
            AdSlotSettings.setAutoShow(settings, this.autoShow);
            AdSlotSettings.setLoader(settings, this.loader);
            AdSlotSettings.setCloseable(settings, this.closeable);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394358L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return settings;
        }

        // endregion
    }

    // endregion
}
