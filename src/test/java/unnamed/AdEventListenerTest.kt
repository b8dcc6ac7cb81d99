package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The ad jobs (unlock video, pause ad, red packets) listen under the short names; the loader reports AdListener5 events. */
class AdEventListenerTest {
    @Test
    fun loaderEventsReachTheShortNames() {
        val heard = mutableListOf<String>()
        val listener = object : AdEventListener() {
            override fun onSuccess() { heard += "success" }
            override fun onError(message: String?) { heard += "error:$message" }
            override fun onShown() { heard += "shown" }
            override fun onClose() { heard += "close" }
        }
        listener.onAdLoaded()
        listener.onAdDisplayed()
        listener.onAdClosed()
        listener.onAdFailed("timeout")
        assertEquals(listOf("success", "shown", "close", "error:timeout"), heard)
    }

    @Test
    fun aReadyAdCountsAsSuccessForPlainListeners() {
        var success = 0
        val holder = object : AdListener5() {
            override fun onSuccess() { success++ }
        }
        holder.onAdReady()
        assertEquals(1, success)
    }
}
