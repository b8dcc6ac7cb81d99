/*
 * Text helpers for TextViews and display strings. They cover manual line wrapping by measured
 * pixel width, rounding to two decimals, shortening counts by 10,000 or 1,000,000, and building
 * size, colour and strikethrough spans. Every regex and format string comes from StringDecoder.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringFormatUtil {
    public static boolean matchesPattern(String str) {
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(str).matches();
    }

    public static void setWrappedText(TextView targetView, String raw) {
        setWrappedText(targetView, raw, 0);
    }

    // Breaks every line by hand so it fits wrapWidth pixels; a width of 0 measures the view first.
    public static void setWrappedText(TextView targetView, String raw, int wrapWidth) {
        // Only the wrapped output uses the normalized text. Measuring and the no-width fallback
        // use raw.
        String cleaned = normalizeText(raw);
        Paint paint = targetView.getPaint();
        if (wrapWidth == 0) {
            targetView.setText(raw);
            // Size 0 with mode 0 is MeasureSpec.UNSPECIFIED, so the view reports the natural width
            // of the whole unwrapped text.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            targetView.measure(measureSpec, measureSpec);
            wrapWidth = targetView.getMeasuredWidth() - targetView.getPaddingLeft() - targetView.getPaddingRight();
        }
        int maxWidth = wrapWidth;
        if (maxWidth <= 0) {
            targetView.setText(raw);
            return;
        }
        // Carriage returns are dropped and each line is wrapped on its own; a line that already
        // fits is copied whole.
        String[] blocks = cleaned.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();
        for (String block : blocks) {
            if (paint.measureText(block) <= maxWidth) {
                result.append(block);
                result.append("\n");
            } else {
                float currentWidth = 0.0f;
                for (int ci = 0; ci != block.length(); ci++) {
                    char c = block.charAt(ci);
                    float charWidth = paint.measureText(String.valueOf(c));
                    currentWidth += charWidth;
                    if (currentWidth <= maxWidth) {
                        result.append(c);
                    } else {
                        result.append("\n");
                        // On overflow a newline is added and ci-- retries the same character on
                        // the new line. For example, with width 100 and 40-pixel characters, the
                        // widths go 40, 80, then 120, so the third character starts the next line
                        // at 40.
                        ci--;
                        currentWidth = 0.0f;
                    }
                }
                result.append("\n");
            }
        }
        // Every block ended with a newline; the last one is removed unless the input ended with
        // one. split drops trailing empty strings, so "a\n" gives ["a"] and keeps "a\n".
        if (!cleaned.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        targetView.setText(result.toString());
    }

    public static CharSequence formatDecimal(double value) {
        // Mode 4 is ROUND_HALF_UP. new BigDecimal(double) takes the exact binary value, so 1.005,
        // stored just below that, rounds to 1.0.
        BigDecimal bd = new BigDecimal(value).setScale(2, 4);
        return doubleToString(bd.doubleValue());
    }

    public static String doubleToString(double value) {
        String str = String.valueOf(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The cast to int truncates toward zero and clamps at the int range.
            return String.valueOf((int) value);
        }
        return str;
    }

    public static String formatWanCount(String s) {
        try {
            int num = Integer.parseInt(s);
            if (num >= 10000) {
                // At 10,000 or more the number is divided by 10,000, so "25000" gives 2.5 to the
                // format. Text that does not parse returns "".
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num / 10000.0d);
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int i) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(SpannableString.valueOf(text));
        // A span is only added when the text is longer than one character. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        if (spannable.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(i);
            spannable.setSpan(sizeSpan, 0, text.length(), 33);
        }
        return spannable;
    }

    public static CharSequence formatPositiveDecimal(double value) {
        // Negative values are clamped to 0 before rounding.
        BigDecimal bd = new BigDecimal(value > 0.0d ? value : 0.0d).setScale(2, 4);
        return doubleToString(bd.doubleValue());
    }

    public static SpannableStringBuilder concatWithSizes(CharSequence a, final int sizeA, CharSequence b, int sizeB) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        out.append(SpannableString.valueOf(a)).append(SpannableString.valueOf(b));
        if (out.length() > 1) {
            AbsoluteSizeSpan au = new AbsoluteSizeSpan(sizeA);
            AbsoluteSizeSpan bu = new AbsoluteSizeSpan(sizeB);
            // a's size covers [0, a.length()) and b's covers the rest.
            out.setSpan(au, 0, a.length(), 33);
            out.setSpan(bu, a.length(), out.length(), 33);
        }
        return out;
    }

    public static CharSequence concatStrikethrough(CharSequence s1, CharSequence s2) {
        // Concatenating with "" gives a plain String, so any spans already in s1 or s2 are lost;
        // the strikethrough covers s2's part only.
        CharSequence cs = "" + s1 + s2;
        int start = s1.length();
        if (cs.length() > 1) {
            SpannableString ss = new SpannableString(cs);
            ss.setSpan(new StrikethroughSpan(), start, cs.length(), 33);
            cs = ss;
        }
        return cs;
    }

    public static SpannableStringBuilder concatTwoColors(CharSequence text, int splitIndex, int colorA, int colorB) {
        SpannableStringBuilder out = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan ca = new ForegroundColorSpan(colorA);
            ForegroundColorSpan cb = new ForegroundColorSpan(colorB);
            // splitIndex must lie between 0 and the length, or setSpan throws
            // IndexOutOfBoundsException.
            out.setSpan(ca, 0, splitIndex, 33);
            out.setSpan(cb, splitIndex, text.length(), 33);
        }
        return out;
    }

    public static String formatLargeNumber(String input) {
        try {
            int value = Integer.parseInt(input);
            // The million test comes first, so 1,500,000 gives 1.5 to the first format rather than
            // 150 to the second.
            if (value >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / 1000000.0d);
            } else if (value >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value / 10000.0d);
            } else {
                return input;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String normalizeText(String text) {
        // Four decoded regex replacements run in order, each on the output of the one before.
        // Matches of a fifth pattern are then removed and the ends trimmed.
        String replaced = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(replaced).replaceAll("").trim();
    }

    public StringFormatUtil() {
    }
}
