package unnamed;

import androidx.fragment.app.Fragment;

/** A titled page of a pager: its title and its fragment. */
public class PageEntry<T extends Fragment> implements FragmentTab {
    private final String title;
    private final T fragment;

    public PageEntry(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}
