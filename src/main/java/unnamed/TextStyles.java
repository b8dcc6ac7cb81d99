/*
 * Changes how a TextView draws its text by editing the view's own Paint in place. It can draw a
 * fill-and-stroke outline of a chosen width to thicken glyphs, turn fake bold on or off, and add
 * strike-through. The four named stroke weights pass widths 1 to 4 to applyStroke. clearStroke
 * sets the width back to 0 but keeps the fill-and-stroke style. Each change persists on that
 * view's Paint until another call here overwrites it.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyles {

    /**
     * Width 1 in Paint units, the thinnest of the four presets; the others use 2, 3 and 4.
     */
    public static void applyThinStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 1);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyLightStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 2);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyMediumStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 3);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyHeavyStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 4);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the FILL_AND_STROKE style and only zeroes the width, so it has the same effect as
     * applyStroke(textView, 0).
     */
    public static void clearStroke(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changes only the fake-bold setting, so any stroke width set through applyStroke stays in
     * place.
     */
    public static void applyFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unsets only fake bold; stroke style and width are untouched.
     */
    public static void clearFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrikeThrough(TextView textView) {
        long startTime = System.currentTimeMillis();
        // setFlags replaces the whole flag set rather than adding to it. Afterwards only
        // strike-through and anti-aliasing are set, and any other flag on this Paint, including
        // fake bold from applyFakeBold, is cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke(TextView textView, int strokeWidth) {
        long startTime = System.currentTimeMillis();
        // Negative widths are clamped to 0, so applyStroke(view, -3) acts like clearStroke. There
        // is no upper limit.
        strokeWidth = strokeWidth < 0 ? 0 : strokeWidth;
        // FILL_AND_STROKE keeps the glyph fill and draws an outline of the given width around it,
        // so larger widths make the letters heavier.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394799L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
