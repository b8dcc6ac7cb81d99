package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
    /**
     * Requires permission:
     *
     * <pre>
     * {@code
     * <uses-permission android:name="android.permission.VIBRATE" />
     * }
     * </pre>
     *
     * @param repeat      {@code true}: repeat, {@code false}: don't repeat
     * @param repeatIndex index within the pattern indicating where to repeat, or -1 for no repeat
     */
    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[] {

        }, new byte[] {

        }));

        int i = !repeat ? -1 : repeatIndex;
        vibrator.vibrate(pattern, i);
    }

    /**
     * Requires permission:
     *
     * <pre>
     * {@code
     * <uses-permission android:name="android.permission.VIBRATE" />
     * }
     * </pre>
     */
    public static void vibrate2(Context context, long duration) {
        {
            Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
            vibrator.vibrate(duration);
        }
    }
}
