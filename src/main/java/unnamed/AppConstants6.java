/*
 * Groups constants into nested interfaces: one URL key, three integer states numbered 0 to 2, and
 * seven preference keys. Each string is produced by StringDecoder.decode when its nested interface
 * is initialized, so it is computed at runtime rather than written as a literal.
 */
package unnamed;

public interface AppConstants6 {
    public static interface UrlConstants {
        public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static interface StatusCodes {
        /**
         * These int values are compile-time constants, so callers get them inlined, unlike the
         * decoded strings.
         */
        public static final int STATE_0 = 0;
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
    }

    public static interface PrefKeys {
        public static final String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
