package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hands a channel's content page, and the task that reloads it, to the news tab that shows it. */
public class RefreshCallback implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public RefreshCallback(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment page, Runnable refresh) {
        return fragment.onDpFragmentReady(page, refresh);
    }
}
