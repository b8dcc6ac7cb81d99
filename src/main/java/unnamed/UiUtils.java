/*
 * Converts dp to pixels by density, rounded: 10 dp at 1.5 gives 15.
 */
package unnamed;

import android.content.Context;

public final class UiUtils {

    private UiUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
