/*
 * Supplies the layout and the loading, fail and end view ids to SimpleLoadMoreView2, and fills the
 * footer texts from two strings that callers may set before binding.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class LoadEndViewHolder extends SimpleLoadMoreView2 {

    private String noMoreDataText;
    private String failPromptSuffix;

    @Override
    public int getLoadingViewId(){
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId(){
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId(){
        return R.id.load_more_load_end_view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    @Override
    public void setNoMoreText(String text) {
        noMoreDataText = text;
    }

    @Override
    public void setFailText(String failText) {
        failPromptSuffix = failText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Each text view first gets a decoded default. A non-empty custom text then overrides it,
        // so a null or empty setter value keeps the default. The fail prompt becomes the custom
        // text plus a decoded suffix. All texts are set before super.convert runs.
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(noMoreDataText)){
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(failPromptSuffix)){
            holder.setText(R.id.tv_fail_prompt, failPromptSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.convert(holder);
    }
}
