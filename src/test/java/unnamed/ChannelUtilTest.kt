/*
 * An installed APK whose channel entry is not numeric makes ChannelUtil.getChannel answer the
 * default channel.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelUtilTest {

    @Test
    fun nonNumericApkChannelFallsBackToTheDefault() {
        val apks = ApkChannelTest()
        val context = apks.installedFrom(apks.apk(mapOf(0x71777777 to """{"channel":"store"}""".toByteArray())))
        // Clears the held value so getChannel has to work it out from the context.
        ChannelUtil.channel = null
        assertEquals(ConfigConstants.DEFAULT_CHANNEL.toString(), ChannelUtil.getChannel(context))
    }
}
