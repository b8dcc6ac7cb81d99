package unnamed;

/**
 * The user's test group, derived from the device id: the sum of the id's hex digit values, modulo 10.
 */
public final class ChecksumUtils {
    private ChecksumUtils() {
    }

    /** Value of one hex digit of the device id; 0 for any other character. */
    public static int digitValue(char c) {
        int value = Character.digit(c, 16);
        return Math.max(value, 0);
    }

    public static int digitSum(String text) {
        int sum = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                sum += digitValue(Character.toLowerCase(text.charAt(i)));
            }
        }
        return sum;
    }

    /** The current user's group (0..9). */
    public static int computeCheckDigit() {
        return digitSum(DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication())) % 10;
    }

    /** Whether the given group is the current user's group. */
    public static boolean matchesCheckDigit(String group) {
        return group != null && String.valueOf(computeCheckDigit()).equals(group.trim());
    }
}
