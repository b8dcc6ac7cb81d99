/*
 * Load-more footer for a BaseViewHolder-based list that names its own layout and the ids of its
 * loading, failed and ended views. Texts passed to setNoMoreText and setFailText are kept in
 * fields and written into the footer on each convert, before the parent's convert runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class SimpleLoadMoreView extends SimpleLoadMoreView2{

    private String noMoreDataText;
    private String failPromptText;

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty text leaves the text already shown by the layout in place.
        if (!TextUtils.isEmpty(noMoreDataText)) holder.setText(R.id.tv_no_more_data, noMoreDataText);

        if (!TextUtils.isEmpty(failPromptText)) {
            // The failure text is shown with a fixed suffix appended.
            holder.setText(R.id.tv_fail_prompt, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);

    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void setNoMoreText(String noMoreDataText) {
        // Takes effect on the next convert call, not immediately.
        this.noMoreDataText = noMoreDataText;
    }

    @Override
    public void setFailText(String failPromptText) {
        this.failPromptText = failPromptText;
    }
}
