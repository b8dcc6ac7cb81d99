package unnamed;

/** Text checks of the search screen. */
public final class StringUtil2 {
    private StringUtil2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** true when the text is null, empty or only whitespace. */
    public static boolean isEmptyOrBlank(CharSequence text) {
        return isEmpty(text) || text.toString().trim().isEmpty();
    }
}
