/*
 * Holds a keyed set of display settings (title, content, page count, cache limit, text size,
 * enabled and cancelable flags, a refresh listener and an event callback) that are assembled
 * through a nested Builder. The key is fixed at construction; the other fields keep Java defaults
 * on a bare ContentParams until build() creates an object and copies every Builder field in
 * through the public static setters. toBuilder() goes the other way, reading every field back
 * through the static getters into a new Builder, so a copy can be altered and rebuilt without
 * changing the original's fields. Every method wraps its work in the same clock check, which
 * prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

public final class ContentParams {
    /**
     * This stays null unless a callback is given through the Builder or either setCallback; the
     * reference is stored, not duplicated.
     */
    private AdEventListener2 callback;
    private boolean cancelable;
    /**
     * This is zero on a bare instance until build() copies the Builder's value, which defaults to
     * 10.
     */
    private int pageCount;
    private ContentRefreshListener options;
    /**
     * This is zero on a bare instance until build() copies the Builder's value, which defaults to
     * 10000.
     */
    private int cacheLimit;
    private String content;
    private InfoTextSize textSize;
    private boolean enabled;
    private String title;
    /**
     * This is the only final field: it is set once by the private constructor and carried across
     * by both Builder constructors, and no setter touches it.
     */
    private final String key;

    /**
     * This is mutable staging for one ContentParams; every setter returns this so calls chain. The
     * initial values here (10 pages, 10000 cache limit, disabled, NORMAL text size) are what
     * build() copies when their setter is never called, while callback, options and title reach
     * build() as null and cancelable as false.
     */
    public static class Builder {
        private AdEventListener2 callback;
        private String content;
        private boolean cancelable;
        private String title;
        private int pageCount = 10;
        private int cacheLimit = 10000;
        private boolean enabled = false;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private ContentRefreshListener options;
        private final String key;

        /**
         * This public entry point ignores the Marker argument entirely, which is why createBuilder
         * passes null for it.
         */
        public Builder(String str, Marker ruleEngineImplDoNotUse) {
            this(str);
        }

        /**
         * The value is stored as given with no range check, so zero or negative limits pass
         * through build() unchanged.
         */
        public Builder setCacheLimit(int i) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.cacheLimit = i;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This replaces the NORMAL default; a null argument is stored and copied by build() as
         * null.
         */
        public Builder setTextSize(InfoTextSize infoTextSize) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.textSize = infoTextSize;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener reference is kept, so the Builder and every ContentParams built from it
         * afterwards share the one instance.
         */
        public Builder setOptions(ContentRefreshListener contentRefreshListener) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.options = contentRefreshListener;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a fresh ContentParams and copies nine fields into it through the
         * static setters, while the final key goes through the constructor. Calling build() twice
         * gives two separate objects with equal values, and later Builder changes do not reach
         * objects already built.
         */
        public ContentParams build() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            // Null fills the ignored Marker parameter; the public constructor forwards only the
            // key.
            ContentParams params = new ContentParams(this.key, null);
            ContentParams.setOptions(params, this.options);
            ContentParams.setCancelable(params, this.cancelable);
            ContentParams.setContent(params, this.content);
            ContentParams.setPageCount(params, this.pageCount);
            ContentParams.setCacheLimit(params, this.cacheLimit);
            ContentParams.setTextSize(params, this.textSize);
            ContentParams.setEnabled(params, this.enabled);
            ContentParams.setCallback(params, this.callback);
            ContentParams.setTitle(params, this.title);
            // This is the milliseconds spent copying; the line is printed with a decoded suffix
            // only above the fixed threshold, and the built object is returned either way.
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * This overwrites the decoded value that the private constructor placed in content.
         */
        public Builder setContent(String str) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.content = str;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Like setOptions, this keeps the reference, so the same listener object is shared with
         * each object built afterwards.
         */
        public Builder setCallback(AdEventListener2 adEventListener2) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.callback = adEventListener2;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This replaces the default of 10; no lower or upper bound is enforced.
         */
        public Builder setPageCount(int i) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.pageCount = i;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The default is false because the Builder field has no initializer.
         */
        public Builder setCancelable(boolean z) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.cancelable = z;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The argument is discarded and no field changes; the call runs only the timing check and
         * returns this so it can still sit in a chain.
         */
        @Deprecated
        public Builder setLegacyLimit(int i) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Title has no default, so build() copies null unless this is called.
         */
        public Builder setTitle(String str) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.title = str;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This overrides the false default that build() would otherwise copy.
         */
        public Builder setEnabled(boolean z) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            this.enabled = z;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279399679L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The public String-and-Marker constructor delegates here. Content starts as a decoded
         * value, so a built object carries that content unless setContent is called.
         */
        private Builder(String str) {
            this.content = StringDecoder.decode(new byte[]{}, new byte[]{});
            this.key = str;
        }

        /**
         * This is the copy constructor behind toBuilder(). It reads every field of the given
         * object, so a null argument throws NullPointerException at the first read, the key
         * lookup.
         */
        public Builder(ContentParams contentParams) {
            this.content = StringDecoder.decode(new byte[]{}, new byte[]{});
            this.key = ContentParams.getKey(contentParams);
            this.options = ContentParams.getOptions(contentParams);
            this.callback = ContentParams.getCallback(contentParams);
            this.cancelable = ContentParams.isCancelable(contentParams);
            // This replaces the decoded starting value with the source's content, so the copy
            // matches the source exactly.
            this.content = ContentParams.getContent(contentParams);
            this.pageCount = ContentParams.getPageCount(contentParams);
            this.cacheLimit = ContentParams.getCacheLimit(contentParams);
            this.textSize = ContentParams.getTextSize(contentParams);
            // Enabled is read through the instance getter while the other fields use the static
            // accessors; both return the same field.
            this.enabled = contentParams.isEnabled();
            this.title = ContentParams.getTitle(contentParams);
        }
    }

    /**
     * The Marker is ignored and only the key is forwarded, so every other field keeps its Java
     * default (0, false or null) until a static setter changes it.
     */
    public ContentParams(String str, Marker marker) {
        this(str);
    }

    public boolean isEnabled() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * On an object made by the constructor alone this is false; through a Builder it is whatever
     * setCancelable last stored, false by default.
     */
    public boolean isCancelable() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.cancelable;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * This returns the stored reference, which is null when no callback was supplied through the
     * Builder or either setCallback.
     */
    public AdEventListener2 getCallback() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = this.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * For example, toBuilder().setPageCount(3).build() yields a new object with the same key and
     * values except page count 3, sharing the same listener references; this object keeps its own
     * page count.
     */
    public Builder toBuilder() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(this);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * This is 10000 when built from a Builder whose setCacheLimit was never called, and 0 for an
     * object made directly by the constructor.
     */
    public int getCacheLimit() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = this.cacheLimit;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * This is NORMAL when built without setTextSize, but null on an object made by the constructor
     * alone.
     */
    public InfoTextSize getTextSize() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        InfoTextSize infoTextSize = this.textSize;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * This is 10 when built from a Builder with no setPageCount call, and 0 for an object made
     * directly by the constructor.
     */
    public int getPageCount() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = this.pageCount;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Content built without setContent holds the value the private Builder constructor decoded; on
     * a constructor-only object it is null.
     */
    public String getContent() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.content;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This is the only instance mutator; every other field changes only through the static
     * setters, so this is how a callback is swapped on an already built object.
     */
    public void setCallback(AdEventListener2 adEventListener2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.callback = adEventListener2;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentRefreshListener getOptions() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ContentRefreshListener contentRefreshListener = this.options;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentRefreshListener;
    }

    /**
     * This always equals the key passed to createBuilder or the constructor, since nothing
     * reassigns the final field.
     */
    public String getKey() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getTitle() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This is the only place the key is assigned; the public constructor, and therefore build(),
     * end here.
     */
    private ContentParams(String str) {
        this.key = str;
    }

    /**
     * The static setters write straight into the given object's private fields and return the
     * value written rather than the object; a null contentParams throws NullPointerException.
     */
    public static int setCacheLimit(ContentParams contentParams, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.cacheLimit = i;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * This returns str unchanged, so setContent(p, s) both stores s on p and yields s.
     */
    public static String setContent(ContentParams contentParams, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.content = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * The static getters mirror the instance getters field for field, and the Builder copy
     * constructor reads through them.
     */
    public static String getTitle(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = contentParams.title;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int getPageCount(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = contentParams.pageCount;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static AdEventListener2 getCallback(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = contentParams.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * This is the usual starting point. For example, createBuilder(k).setPageCount(5).build()
     * gives key k, page count 5, cache limit 10000, NORMAL text size, enabled false and null
     * title, callback and options.
     */
    public static Builder createBuilder(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(str, null);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public static InfoTextSize getTextSize(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        InfoTextSize infoTextSize = contentParams.textSize;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    /**
     * The written flag is returned, so setEnabled(p, true) stores and yields true.
     */
    public static boolean setEnabled(ContentParams contentParams, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.enabled = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The same listener object is now held by contentParams and by whatever the caller still
     * references; nothing is duplicated.
     */
    public static AdEventListener2 setCallback(ContentParams contentParams, AdEventListener2 adEventListener2) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.callback = adEventListener2;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static int getCacheLimit(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = contentParams.cacheLimit;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * As with the callback, the reference is stored and shared, not copied.
     */
    public static ContentRefreshListener setOptions(ContentParams contentParams, ContentRefreshListener contentRefreshListener) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.options = contentRefreshListener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentRefreshListener;
    }

    /**
     * There is no check on the value: setPageCount(p, -1) stores -1 and returns -1.
     */
    public static int setPageCount(ContentParams contentParams, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.pageCount = i;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String getContent(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = contentParams.content;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * A null text size is stored as is; getTextSize then returns null.
     */
    public static InfoTextSize setTextSize(ContentParams contentParams, InfoTextSize infoTextSize) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.textSize = infoTextSize;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTextSize;
    }

    public static ContentRefreshListener getOptions(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ContentRefreshListener contentRefreshListener = contentParams.options;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentRefreshListener;
    }

    /**
     * The written flag is returned unchanged, matching the other static setters.
     */
    public static boolean setCancelable(ContentParams contentParams, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.cancelable = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * This reads the final key; the copy constructor uses it so a rebuilt object keeps the
     * source's key.
     */
    public static String getKey(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = contentParams.key;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * A null title is accepted and stored, which is what build() passes when setTitle was never
     * called.
     */
    public static String setTitle(ContentParams contentParams, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        contentParams.title = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * This is the same field the instance isCancelable returns; the copy constructor uses this
     * static form.
     */
    public static boolean isCancelable(ContentParams contentParams) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = contentParams.cancelable;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279399679L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
