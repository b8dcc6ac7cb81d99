/*
 * Checks that wrapping an ad result moves its ad view into a new container, and that the container
 * sits where the ad view was in the parent. The AdResult is a dynamic proxy that answers
 * getAdContainer with the ad view and returns null for every other method, so the wrapper's
 * constructor does the reparenting on its own.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdContainerWrapperTest {

    @Test
    // An ad view laid out between two siblings: its container takes the ad view's place and size in the parent.
    public void containerTakesTheAdViewsPlaceAndParams() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        FrameLayout adView = new FrameLayout(parent.getContext());
        // Putting siblings on both sides means index 1 shows that the container took the ad view's
        // slot rather than being added at the end.
        parent.addView(new View(parent.getContext()));
        parent.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        parent.addView(new View(parent.getContext()));
        AdResult ad = (AdResult) Proxy.newProxyInstance(AdResult.class.getClassLoader(), new Class<?>[]{AdResult.class},
                (proxy, method, args) -> method.getName().equals("getAdContainer") ? adView : null);

        AdContainerWrapper wrapper = new AdContainerWrapper(ad);

        assertSame(wrapper.adContainer, parent.getChildAt(1));
        assertEquals(300, wrapper.adContainer.getLayoutParams().height);
        assertSame(wrapper.adContainer, adView.getParent());
    }
}
