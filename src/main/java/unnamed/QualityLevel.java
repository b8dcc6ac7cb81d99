/*
 * Holds an integer level fixed when an instance is created. It starts at 100 and parseLevel lowers
 * it to a value from 2 to 7 when a decoded string matches one of six others. isAtLeast compares a
 * caller's number against that level, and the other two checks return constants.
 */
package unnamed;

public class QualityLevel {
    private final int maxLevel;

    private int level;

    private final boolean enabled;

    private final boolean active;


     {
        maxLevel = 100;
        level = 100;

        enabled = false;
        active = true;
        parseLevel();
    }


    /**
     * The comparisons run in order and the first match wins; a null or unmatched string leaves
     * level at 100.
     */
    private synchronized void parseLevel() {

        String strLevel = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (strLevel != null) {
            if (strLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;
            } else if (strLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;
            } else if (strLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;
            } else if (strLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;
            } else if (strLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;
            } else if (strLevel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }


    /**
     * The argument must be at or above the stored level: with level 5, isAtLeast(6) is true and
     * isAtLeast(4) is false; with the default 100, only 100 or more passes.
     */
    public final boolean isAtLeast(int level) {
        return level >= this.level;
    }


    /**
     * Returns true whatever the enabled and active fields hold.
     */
    public final boolean isAlwaysEnabled() {
        return true;
    }



    public final boolean isDisabled() {
        return false;
    }
}
