/*
 * Holds a set of cache settings: a label, references to an Options, Policy, Formatter and Handler,
 * an int limit and six boolean flags. Instances come only from the nested Builder, because the
 * constructor is private. A caller starts with create(label), adjusts values with the with*
 * methods and calls build(), which allocates a fresh instance and copies each builder field into
 * it through the public static set* methods. Getters read the fields back, and the static setters
 * can still change a built instance, each returning the value it stored. Every method wraps its
 * work in a wall-clock timing check that prints only past a fixed threshold.
 */
package unnamed;

public final class CacheConfig {

    /**
     * Filled from the builder's final label in build(), or later by setLabel; no null or empty
     * check is made anywhere.
     */
    private String label;
    private Options options;
    private Policy policy;
    private Formatter formatter;
    private Handler handler;
    /**
     * Holds 0 when withLimit was not called, because the builder field is a plain int with no
     * initializer; any int, negative included, is stored unchanged.
     */
    private int limit;
    /**
     * On a bare instance each flag is false, but build overwrites all six, so a built config
     * starts with true for compressed, buffered, pooled, traced and cached and false for strict.
     */
    private boolean compressed;
    private boolean buffered;
    private boolean pooled;
    private boolean strict;
    private boolean traced;
    private boolean cached;

    /**
     * Private so that instances come only from Builder.build(); until build fills them, the fields
     * keep their Java defaults of null, 0 and false.
     */
    private CacheConfig() {
    }

    public String getLabel() {
        long start = 0;
        // Sampled with System.currentTimeMillis, so resolution is whole milliseconds and the
        // difference for a single field read is usually 0.
        start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        // Prints only when the elapsed milliseconds exceed the fixed threshold; the output is the
        // elapsed count followed by whatever StringDecoder.decode returns for its two arguments.
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    /**
     * Static and public, so it takes the target explicitly. It writes the field directly and
     * returns the label passed in, not the config, so calls cannot be chained; a null config
     * throws NullPointerException at the assignment.
     */
    public static String setLabel(CacheConfig config, String label) {
        long start = 0;
        start = System.currentTimeMillis();
        config.label = label;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    /**
     * Overwrites the flag on an existing instance, so a built config stays mutable. For example,
     * setCompressed(c, false) returns false, and c.isCompressed() then reads false.
     */
    public static boolean setCompressed(CacheConfig config, boolean compressed) {
        long start = 0;
        start = System.currentTimeMillis();
        config.compressed = compressed;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return compressed;
    }

    /**
     * The only way to obtain a Builder, because the Builder constructor is private. The label
     * given here is fixed for that builder and is copied into every config it builds.
     */
    public static Builder create(String label) {
        long start = 0;
        start = System.currentTimeMillis();
        Builder builder = new Builder(label);
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return builder;
    }

    /**
     * True for a default build, because the Builder constructor sets buffered before any
     * withBuffered call can change it.
     */
    public boolean isBuffered() {
        long start = 0;
        start = System.currentTimeMillis();
        boolean buffered = this.buffered;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return buffered;
    }

    /**
     * Null unless withOptions or setOptions supplied a value. The field holds the same object
     * reference the builder held, so every config built from one builder shares that object.
     */
    public Options getOptions() {
        long start = 0;
        start = System.currentTimeMillis();
        Options options = this.options;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return options;
    }

    /**
     * True for a default build unless withPooled(false) or setPooled changed it.
     */
    public boolean isPooled() {
        long start = 0;
        start = System.currentTimeMillis();
        boolean pooled = this.pooled;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return pooled;
    }

    /**
     * Like the other static setters, it stores the value without checks and echoes the argument
     * back.
     */
    public static boolean setPooled(CacheConfig config, boolean pooled) {
        long start = 0;
        start = System.currentTimeMillis();
        config.pooled = pooled;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return pooled;
    }

    /**
     * Reads the flag that build copied in; it stays true unless withCached(false) or setCached
     * changed it.
     */
    public boolean isCached() {
        long start = 0;
        start = System.currentTimeMillis();
        boolean cached = this.cached;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cached;
    }

    public static boolean setCached(CacheConfig config, boolean cached) {
        long start = 0;
        start = System.currentTimeMillis();
        config.cached = cached;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cached;
    }

    /**
     * Returns 0 for a config built without withLimit; no range is enforced, so a negative value
     * set earlier comes back as given.
     */
    public int getLimit() {
        long start = 0;
        start = System.currentTimeMillis();
        int limit = this.limit;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return limit;
    }

    /**
     * Changes tracing on an already built instance; the builder default it replaces is true.
     */
    public static boolean setTraced(CacheConfig config, boolean traced) {
        long start = 0;
        start = System.currentTimeMillis();
        config.traced = traced;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return traced;
    }

    /**
     * Returns the int just stored; for example, setLimit(c, 256) returns 256, and getLimit then
     * gives 256.
     */
    public static int setLimit(CacheConfig config, int limit) {
        long start = 0;
        start = System.currentTimeMillis();
        config.limit = limit;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return limit;
    }

    /**
     * Null unless a policy reached this instance through withPolicy before build or setPolicy
     * after it.
     */
    public Policy getPolicy() {
        long start = 0;
        start = System.currentTimeMillis();
        Policy policy = this.policy;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return policy;
    }

    public static Policy setPolicy(CacheConfig config, Policy policy) {
        long start = 0;
        start = System.currentTimeMillis();
        config.policy = policy;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return policy;
    }

    /**
     * strict is the only flag whose builder default is false; this setter or withStrict(true)
     * before build is how it becomes true.
     */
    public static boolean setStrict(CacheConfig config, boolean strict) {
        long start = 0;
        start = System.currentTimeMillis();
        config.strict = strict;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return strict;
    }

    public boolean isCompressed() {
        long start = 0;
        start = System.currentTimeMillis();
        boolean compressed = this.compressed;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return compressed;
    }

    /**
     * Returns the formatter reference copied from the builder, or null if none was supplied.
     */
    public Formatter getFormatter() {
        long start = 0;
        start = System.currentTimeMillis();
        Formatter formatter = this.formatter;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return formatter;
    }

    /**
     * Replaces the handler reference on this instance only; configs built earlier or later from
     * the same builder keep their own value.
     */
    public static Handler setHandler(CacheConfig config, Handler handler) {
        long start = 0;
        start = System.currentTimeMillis();
        config.handler = handler;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    /**
     * Accepts null, which leaves getOptions returning null.
     */
    public static Options setOptions(CacheConfig config, Options options) {
        long start = 0;
        start = System.currentTimeMillis();
        config.options = options;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return options;
    }

    /**
     * Returns the formatter just stored so a caller can use it inline; the config itself is not
     * returned.
     */
    public static Formatter setFormatter(CacheConfig config, Formatter formatter) {
        long start = 0;
        start = System.currentTimeMillis();
        config.formatter = formatter;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return formatter;
    }

    /**
     * Stores the buffered flag and echoes it back, the same contract as the other boolean setters.
     */
    public static boolean setBuffered(CacheConfig config, boolean buffered) {
        long start = 0;
        start = System.currentTimeMillis();
        config.buffered = buffered;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return buffered;
    }

    /**
     * False for a default build, since the Builder constructor clears strict explicitly.
     */
    public boolean isStrict() {
        long start = 0;
        start = System.currentTimeMillis();
        boolean strict = this.strict;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return strict;
    }

    /**
     * Reads the traced flag into a local before the timing check and returns that copy.
     */
    public boolean isTraced() {
        long start = 0;
        start = System.currentTimeMillis();
        boolean traced2 = traced;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return traced2;
    }

    /**
     * Null unless withHandler or setHandler supplied a value.
     */
    public Handler getHandler() {
        long start = 0;
        start = System.currentTimeMillis();
        Handler handler = this.handler;
        long elapsed = 0;
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return handler;
    }

    /**
     * Mirrors every CacheConfig field so values can be collected before an instance exists. Each
     * with* method changes this builder and returns it for chaining, so one builder can produce
     * several configs, and later changes do not reach configs already built.
     */
    public static class Builder {

        /**
         * Final because the label is fixed at create(); there is no withLabel, so the label can
         * change only through setLabel on a built config.
         */
        private final String label;
        private Options options;
        private Policy policy;
        private Formatter formatter;
        private Handler handler;
        /**
         * Not set in the constructor, so it stays 0 until withLimit is called.
         */
        private int limit;
        private boolean compressed;
        private boolean buffered;
        private boolean pooled;
        private boolean strict;
        private boolean traced;
        private boolean cached;

        private Builder(String label) {
            this.label = label;

            // Defaults applied before any with* call. A later call overrides one of them; for
            // example, create(x).withCached(false).build() yields isCached false while pooled,
            // traced, buffered and compressed stay true.
            cached = true;
            pooled = true;
            traced = true;
            buffered = true;
            compressed = true;
            // Matches the Java default, so strict is off unless withStrict(true) is called.
            strict = false;
        }

        /**
         * Returns this so calls can chain; if it is called twice, only the last value reaches
         * build.
         */
        public Builder withPooled(boolean pooled) {
            long start = 0;
            start = System.currentTimeMillis();
            this.pooled = pooled;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the reference as given; null is accepted and carries through to the built config.
         */
        public Builder withOptions(Options options) {
            long start = 0;
            start = System.currentTimeMillis();
            this.options = options;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * No bounds check; the value reaches the config unchanged through setLimit in build.
         */
        public Builder withLimit(int limit) {
            long start = 0;
            start = System.currentTimeMillis();
            this.limit = limit;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Overrides the true default that the constructor set for compressed.
         */
        public Builder withCompressed(boolean compressed) {
            long start = 0;
            start = System.currentTimeMillis();
            this.compressed = compressed;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Keeps the handler reference; each later build copies this same reference into its
         * config.
         */
        public Builder withHandler(Handler handler) {
            long start = 0;
            start = System.currentTimeMillis();
            this.handler = handler;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The parameter name differs from the field, so the plain assignment targets the field
         * without a this qualifier.
         */
        public Builder withBuffered(boolean isBuffered) {
            long start = 0;
            start = System.currentTimeMillis();
            buffered = isBuffered;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Overrides the true default for cached; passing true again has no effect.
         */
        public Builder withCached(boolean isCached) {
            long start = 0;
            start = System.currentTimeMillis();
            cached = isCached;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Null is allowed, and getPolicy on the built config then returns null.
         */
        public Builder withPolicy(Policy policy) {
            long start = 0;
            start = System.currentTimeMillis();
            this.policy = policy;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Stores the formatter reference as given; build copies it without checks.
         */
        public Builder withFormatter(Formatter formatter) {
            long start = 0;
            start = System.currentTimeMillis();
            this.formatter = formatter;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Overrides the true default for traced.
         */
        public Builder withTraced(boolean isTraced) {
            long start = 0;
            start = System.currentTimeMillis();
            traced = isTraced;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * The only builder setter whose default it overrides is false rather than true.
         */
        public Builder withStrict(boolean strict) {
            long start = 0;
            start = System.currentTimeMillis();
            this.strict = strict;
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Creates a new CacheConfig on each call and copies all twelve builder fields through the
         * static setters, ignoring their return values. Each setter writes a distinct field, so
         * the order of these calls does not affect the result.
         */
        public CacheConfig build() {
            long start = 0;
            start = System.currentTimeMillis();
            // Starts with Java defaults, but every field is overwritten below, so no default of
            // the bare instance survives into the returned config.
            CacheConfig config = new CacheConfig();
            CacheConfig.setFormatter(config, formatter);
            CacheConfig.setPolicy(config, policy);
            CacheConfig.setCached(config, cached);
            CacheConfig.setPooled(config, pooled);
            CacheConfig.setTraced(config, traced);
            CacheConfig.setCompressed(config, compressed);
            CacheConfig.setBuffered(config, buffered);
            CacheConfig.setLimit(config, limit);
            CacheConfig.setStrict(config, strict);
            CacheConfig.setLabel(config, label);
            CacheConfig.setOptions(config, options);
            CacheConfig.setHandler(config, handler);
            long elapsed = 0;
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            // The builder keeps its state, so calling build again returns a separate instance with
            // equal values and shared object references.
            return config;
        }
    }
}
