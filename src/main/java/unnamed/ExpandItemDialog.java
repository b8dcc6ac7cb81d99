/*
 * A Dialog that keeps one selection listener. The listener receives an ExpandItem through
 * OnExpandItemListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandItemDialog extends Dialog {

    /**
     * Stays null until setListener is called.
     */
    private OnExpandItemListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(OnExpandItemListener listener) {
        final long _t = System.currentTimeMillis();
        this.listener = listener;
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279395206L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public interface OnExpandItemListener {
        /**
         * Called with the ExpandItem that was chosen.
         */
        void onSelected(ExpandItem i);
    }
}
