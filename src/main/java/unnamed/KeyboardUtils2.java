/*
 * Static helpers that look up the InputMethodManager system service from a Context, using a name
 * from StringDecoder.decode, and then show, hide or query the soft keyboard for a View.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {
    public static void hideKeyboardIfActive(Context paramContext, View paramView) {
        // Hides only when isKeyboardActive is true, and that check also returns false for a null
        // manager.
        if (isKeyboardActive(paramContext)) {
            hideKeyboard(paramContext, paramView);
        }
    }

    public static void showKeyboard(Context paramContext, View paramView) {
        ((InputMethodManager)paramContext.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).showSoftInput(paramView, 0);
    }

    public static boolean isKeyboardActive(Context paramContext) {
        InputMethodManager localInputMethodManager = (InputMethodManager)paramContext.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
        // A null service yields false instead of throwing.
        return localInputMethodManager != null && localInputMethodManager.isActive();
    }

    public static void hideKeyboard(Context paramContext, View paramView) {
        ((InputMethodManager)paramContext.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    }
}
