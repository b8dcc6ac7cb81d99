package unnamed;

import androidx.fragment.app.Fragment;

/** A page of a tabbed review screen: its fragment and its title. */
public interface FragmentTab {
    Fragment getFragment();

    String title();
}
