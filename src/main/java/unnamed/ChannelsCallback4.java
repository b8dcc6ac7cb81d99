package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the loaded channels to the Baidu news page (variant 4), which makes a tab of each. */
public class ChannelsCallback4 implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public ChannelsCallback4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> channels) {
        return fragment.onChannelsLoaded(channels);
    }
}
