/*
 * Mutable record holding a ranking listener, a map of named Double scores, three strings, a kind
 * code, a count and a weight. Callers fill it through the nested ScoreReportBuilder, whose build
 * copies each builder field into a new report through the static setters. Each static setter takes
 * the target report and returns the value it stored. labelForCode maps the STATE codes to decoded
 * text, while isKindOne, hasScores and hasNoScores combine the kind with whether the score map is
 * empty. Apart from the constructors, each method times itself in milliseconds and prints the
 * elapsed value only when it exceeds a fixed constant.
 */
package unnamed;

import java.util.Map;

public class ScoreReport {
    /**
     * These four codes are the only inputs for which labelForCode returns a decoded string; any
     * other int gives an empty string.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    /**
     * Stored and handed back as is by setRanking and getRanking; nothing in this class calls into
     * it.
     */
    private AdListener3 ranking;
    /**
     * May be null. hasScores and hasNoScores treat null and an empty map alike. The reference is
     * stored, not copied, so later changes the caller makes to the map show through getScores.
     */
    private Map<String, Double> scores;
    /**
     * Filled by setLabel, which build calls with the builder's label, so it holds the value passed
     * to withLabel.
     */
    private String title;
    /**
     * Free text set by setNote or the builder's withNote; null when never set.
     */
    private String note;
    /**
     * Only the value 1 is ever tested, in isKindOne. A report built without withKind has kind 0.
     */
    private int kind;
    /**
     * Defaults to 0 when the builder's withCount is never called; no range is enforced.
     */
    private int count;
    /**
     * Boxed, so it stays null unless withWeight is called; callers that unbox getWeight must check
     * for null first.
     */
    private Double weight;
    /**
     * Filled by setTitle, so it holds the builder's title value and is read back through getLabel.
     */
    private String label;

    public ScoreReport() {
    }

    /**
     * Writes the string into label, not title, so getLabel returns it afterwards. It returns the
     * same string so the call can be used as an expression.
     */
    public static String setTitle(ScoreReport paramScoreReport, String paramString) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.label = paramString;
        // Milliseconds spent on the assignment; the message is printed only if this exceeds the
        // constant below.
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramString;
    }

    /**
     * Stores the boxed weight, null included, and returns it unchanged.
     */
    public static Double setWeight(ScoreReport paramScoreReport, Double paramDouble) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.weight = paramDouble;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramDouble;
    }

    /**
     * Writes the string into title, so getTitle returns it. It pairs with setTitle, which writes
     * label instead.
     */
    public static String setLabel(ScoreReport paramScoreReport, String paramString) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.title = paramString;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramString;
    }

    /**
     * Compares the code with 0, 1, 2 and 3 in turn, and each match returns its own decoded string
     * after its own timing check. Negative or larger codes fall through to the empty string at the
     * end.
     */
    public static String labelForCode(int paramInt) {
        long l1 = System.currentTimeMillis();
        if (paramInt == 0) {
            String str1 = StringDecoder.decode(new byte[0], new byte[0]);
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return str1;
        }
        if (paramInt == 1) {
            String str2 = StringDecoder.decode(new byte[0], new byte[0]);
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return str2;
        }
        if (paramInt == 2) {
            String str3 = StringDecoder.decode(new byte[0], new byte[0]);
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return str3;
        }
        if (paramInt == 3) {
            String str4 = StringDecoder.decode(new byte[0], new byte[0]);
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return str4;
        }
        // Reached for any code outside 0 to 3, for example 4 or -1.
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return "";
    }

    /**
     * Stores the count without validation, so negative values are kept, and returns it.
     */
    public static int setCount(ScoreReport paramScoreReport, int paramInt) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.count = paramInt;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramInt;
    }

    /**
     * The only way to obtain a ScoreReportBuilder, because its constructor is private. Each call
     * returns a fresh builder whose fields are 0 or null.
     */
    public static ScoreReportBuilder builder() {
        long l1 = System.currentTimeMillis();
        ScoreReportBuilder localScoreReportBuilder = new ScoreReportBuilder();
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return localScoreReportBuilder;
    }

    /**
     * Takes a raw Map and assigns it to the typed field without checking elements, so a value of
     * the wrong type only fails when a caller reads it as Double.
     */
    public static Map setScores(ScoreReport paramScoreReport, Map paramMap) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.scores = paramMap;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramMap;
    }

    /**
     * Any int is accepted; only 1 changes the results of isKindOne, hasScores and hasNoScores.
     */
    public static int setKind(ScoreReport paramScoreReport, int paramInt) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.kind = paramInt;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramInt;
    }

    /**
     * Stores the listener reference, null included, and returns it.
     */
    public static AdListener3 setRanking(ScoreReport paramScoreReport, AdListener3 paramAdListener3) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.ranking = paramAdListener3;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramAdListener3;
    }

    /**
     * Stores the note and returns it unchanged.
     */
    public static String setNote(ScoreReport paramScoreReport, String paramString) {
        long l1 = System.currentTimeMillis();
        paramScoreReport.note = paramString;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return paramString;
    }

    /**
     * Applies to a bare code the same test that isKindOne applies to the kind field: true for 1
     * only, so 0, 2 and 3 give false.
     */
    public static boolean isKindCode(int paramInt) {
        long l1 = System.currentTimeMillis();
        boolean bool;
        if (paramInt == 1) {
            bool = true;
        } else {
            bool = false;
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return bool;
    }

    /**
     * Can return null when no weight was supplied to the builder.
     */
    public Double getWeight() {
        long l1 = System.currentTimeMillis();
        Double localDouble = weight;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return localDouble;
    }

    /**
     * Returns the value that build copied from the builder's label, because setLabel is the setter
     * that writes title.
     */
    public String getTitle() {
        long l1 = System.currentTimeMillis();
        String str = title;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return str;
    }

    /**
     * True only when kind is 1 and the map is non-null with at least one entry. For example, kind
     * 1 with {"a"=0.5} gives true, and kind 2 with the same map gives false.
     */
    public boolean hasScores() {
        long l1 = System.currentTimeMillis();
        boolean bool;
        // The null test comes before size() so that a null map short-circuits instead of throwing
        // NullPointerException. getScores may run twice, each time with its own timing.
        if (isKindOne() && getScores() != null && getScores().size() != 0) {
            bool = true;
        } else {
            bool = false;
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return bool;
    }

    /**
     * Returns the stored count, 0 unless withCount set it.
     */
    public int getCount() {
        long l1 = System.currentTimeMillis();
        int i = count;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return i;
    }

    /**
     * Returns the stored reference itself, which may be null.
     */
    public Map<String, Double> getScores() {
        long l1 = System.currentTimeMillis();
        Map<String, Double> localMap = scores;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return localMap;
    }

    /**
     * Returns the listener stored by setRanking, possibly null.
     */
    public AdListener3 getRanking() {
        long l1 = System.currentTimeMillis();
        AdListener3 localAdListener3 = ranking;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return localAdListener3;
    }

    /**
     * Returns the raw code; callers testing for 1 can use isKindOne instead.
     */
    public int getKind() {
        long l1 = System.currentTimeMillis();
        int i = kind;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return i;
    }

    /**
     * Not the negation of hasScores, because both return false whenever kind is not 1. Kind 0 with
     * a null map gives false from both, and kind 1 with an empty map makes this one true.
     */
    public boolean hasNoScores() {
        long l1 = System.currentTimeMillis();
        boolean bool;
        // The || short-circuits, so size() is reached only for a non-null map.
        if (isKindOne() && (getScores() == null || getScores().size() == 0)) {
            bool = true;
        } else {
            bool = false;
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return bool;
    }

    /**
     * Returns the note, or null if it was never set.
     */
    public String getNote() {
        long l1 = System.currentTimeMillis();
        String str = note;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return str;
    }

    /**
     * Returns the value setTitle wrote, which in a built report is the builder's title.
     */
    public String getLabel() {
        long l1 = System.currentTimeMillis();
        String str = label;
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return str;
    }

    /**
     * Reads the kind field directly rather than through getKind.
     */
    public boolean isKindOne() {
        long l1 = System.currentTimeMillis();
        boolean bool;
        if (kind == 1) {
            bool = true;
        } else {
            bool = false;
        }
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394204L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return bool;
    }

    /**
     * Collects values before a report exists. Each with-method overwrites one field and returns
     * this for chaining, and unset fields stay 0 or null. A builder can be reused: every build
     * makes a new report from the current values, so two builds share the same scores map and
     * ranking references.
     */
    public static final class ScoreReportBuilder {
        private int count;
        private String note;
        private AdListener3 ranking;
        private Double weight;
        private String title;
        private int kind;
        private String label;
        private Map<String, Double> scores;

        /**
         * Private, so instances come only from ScoreReport.builder().
         */
        private ScoreReportBuilder() {
        }

        /**
         * Only 1 is tested later by the report's kind checks.
         */
        public ScoreReportBuilder withKind(int paramInt) {
            long l1 = System.currentTimeMillis();
            kind = paramInt;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * Overwrites any earlier note; null is accepted.
         */
        public ScoreReportBuilder withNote(String paramString) {
            long l1 = System.currentTimeMillis();
            note = paramString;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394203L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * Null leaves the built report's getWeight returning null.
         */
        public ScoreReportBuilder withWeight(Double paramDouble) {
            long l1 = System.currentTimeMillis();
            weight = paramDouble;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394203L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * Keeps the map reference; the report receives that same map, not a copy.
         */
        public ScoreReportBuilder withScores(Map<String, Double> paramMap) {
            long l1 = System.currentTimeMillis();
            scores = paramMap;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * No bounds check; the value passes straight to setCount.
         */
        public ScoreReportBuilder withCount(int paramInt) {
            long l1 = System.currentTimeMillis();
            count = paramInt;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394203L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * This value ends up in the report's title field, because build passes it through
         * setLabel.
         */
        public ScoreReportBuilder withLabel(String paramString) {
            long l1 = System.currentTimeMillis();
            label = paramString;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394203L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * This value ends up in the report's label field, because build passes it through
         * setTitle.
         */
        public ScoreReportBuilder withTitle(String paramString) {
            long l1 = System.currentTimeMillis();
            title = paramString;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394203L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }

        /**
         * Creates a new report and copies every builder field in through the static setters. The
         * order of the calls does not matter, because each setter writes a separate field and none
         * of them reads another.
         */
        public ScoreReport build() {
            long l1 = System.currentTimeMillis();
            ScoreReport localScoreReport = new ScoreReport();
            ScoreReport.setRanking(localScoreReport, ranking);
            ScoreReport.setWeight(localScoreReport, weight);
            ScoreReport.setScores(localScoreReport, scores);
            ScoreReport.setCount(localScoreReport, count);
            // Because of the crossed setters, withTitle("A").withLabel("B").build() gives a report
            // where getTitle() returns "B" and getLabel() returns "A".
            ScoreReport.setTitle(localScoreReport, title);
            ScoreReport.setLabel(localScoreReport, label);
            ScoreReport.setNote(localScoreReport, note);
            ScoreReport.setKind(localScoreReport, kind);
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return localScoreReport;
        }

        /**
         * Stores the listener to be passed to setRanking at build time; null is accepted.
         */
        public ScoreReportBuilder withRanking(AdListener3 paramAdListener3) {
            long l1 = System.currentTimeMillis();
            ranking = paramAdListener3;
            l1 = System.currentTimeMillis() - l1;
            if (l1 > 1709279394204L) {
                StringBuilder localStringBuilder = new StringBuilder();
                localStringBuilder.append(l1);
                localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(localStringBuilder.toString());
            }
            return this;
        }
    }
}
