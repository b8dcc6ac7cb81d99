/*
 * Text styling for TextView: wrapping matched words in HTML markup, and filling glyphs with a
 * vertical color gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyleUtils {

    public static String highlightTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void highlightText(String highlightText, String content, TextView targetTextView) {
        // replaceAll treats highlightText as a regular expression, and Html.fromHtml then renders
        // the decoded markup and highlightTag wrapped around each match.
        targetTextView.setText(Html.fromHtml(
                content.replaceAll(highlightText,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + highlightText + StringDecoder.decode(new byte[]{}, new byte[]{}))));
    }

    public static void applyGradientText(TextView tv, String startColor, String endColor) {
        // The gradient runs from y=0 down to the text size in pixels, and CLAMP repeats the edge
        // colors beyond that. Color.parseColor throws IllegalArgumentException for unparseable
        // color strings.
        Shader mShader = new LinearGradient(0, 0, 0, tv.getPaint().getTextSize(),
                Color.parseColor(startColor), Color.parseColor(endColor),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(mShader);
        tv.invalidate();
    }
}
