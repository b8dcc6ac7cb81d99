/*
 * Footer for a BaseRecyclerViewAdapterHelper list that shows loading, failure or end-of-list
 * states. The id getters tell the library which views of the layout belong to each state. On each
 * bind, convert fills in the texts and then lets the superclass show the view for the current
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 默认的加载更多布局
 */
public class SimpleLoadMoreView2 extends LoadMoreView {

    private String noMoreText;

    private String failText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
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
    public void convert(BaseViewHolder holder) {
        // Defaults are written on every bind, so a reused holder never keeps old custom text once
        // the setters clear it.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(noMoreText)) {
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }

        if (!TextUtils.isEmpty(failText)) {
            // The failure text gets a decoded suffix appended, while the no-more text is used as
            // given.
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        super.convert(holder);
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setFailText(String failText) {
        this.failText = failText;
    }
}
