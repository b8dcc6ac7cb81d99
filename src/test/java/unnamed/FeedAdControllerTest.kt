package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.syvetor.basis.widget.FeedAdContainerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web page places its feed ads in dp; when an ad is shown the controller reports the ad view's size back to the
 * page. (The page's and the result's keys are hidden strings, all "": the height, put last, is what the page hears.)
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdControllerTest {

    @Test
    fun aShownAdsHeightIsReportedInDp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layer = FeedAdContainerView(activity)
        activity.setContentView(layer)
        val density = DisplayUtils.density
        DisplayUtils.density = 2f
        try {
            val heard = mutableListOf<String>()
            val ad = FeedAdController(layer, activity).loadAd(JSONObject().put("", 100), ResultCallback<String> { heard += it })
            ad.getAdParams().listener.onAdShow()
            // the ad's view, 120 px (60 dp) high, in the ad container
            ad.getAdParams().container.addView(View(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(60, JSONObject(heard.last()).getInt(""))
        } finally {
            DisplayUtils.density = density
        }
    }
}
