package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the loaded channels to the Baidu news page, which makes a tab of each. */
public class ChannelsCallback implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment fragment;

    public ChannelsCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
