/*
 * Static helpers on packed ARGB color ints. They blend two colors channel by channel, set or scale
 * the alpha byte while keeping RGB, and format a color through a pattern string.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

    // Interpolates each ARGB channel from color1 towards color2; ratio is clamped to [0, 1]
    public static int blend(@ColorInt int color1, @ColorInt int color2,
                            float ratio) {
        float clampedRatio = RangeUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha = Color.alpha(color1);
        // The cast truncates toward zero, which favours color1. Alpha 0 to 255 at 0.5 gives 127,
        // but 255 to 0 at 0.5 gives -127 + 255 = 128.
        int a = (int) ((Color.alpha(color2) - alpha) * clampedRatio) + alpha;
        int red = Color.red(color1);
        int r = (int) ((Color.red(color2) - red) * clampedRatio) + red;
        int green = Color.green(color1);
        int g = (int) ((Color.green(color2) - green) * clampedRatio) + green;
        int blue = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue) * clampedRatio) + blue);
    }

    public static int withAlpha(@ColorInt int color, float newAlpha) {
        return withAlphaFactor(color, newAlpha, true);
    }

    // absolute: alpha becomes 255 * factor; otherwise the existing alpha is scaled by factor
    public static int withAlphaFactor(@ColorInt int color, float factor, boolean absolute) {
        if (absolute) {
            // factor is not clamped. For 1.2, 255 * 1.2 truncates to 306, and after the shift only
            // its low byte, 50, remains as alpha.
            return (int) (255 * factor) << 24 | (color & 0x00ffffff);
        } else {
            // >> keeps the sign, so & 0xff is needed for alphas of 128 and above. Alpha 0x80
            // scaled by 0.5 gives 64.
            return (int) (((color >> 24) & 0xff) * factor) << 24 | (color & 0x00ffffff);
        }
    }

    public static String toHexString(@ColorInt int color) {
        // The color is boxed as an Integer for String.format, and the pattern comes from the
        // decoded string.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(color));
    }

}
