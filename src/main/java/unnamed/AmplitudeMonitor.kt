/*
 * Shares one instance that loads an ad for a placement and reduces the outcome to a number: a
 * debug override or the ad's price on load, 0.0 on failure, all passed through updateVolume. That
 * method and setVolumeListener share one lock, so a listener registered before or after the result
 * arrives still receives it. checkUserPermission is a separate status test.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class AmplitudeMonitor private constructor() {
    private var player: AdLoader3? = null
    private var currentVolume: Double = 0.0
    private var volumeCallback: ((Double) -> Unit)? = null
    private val lock = Any()
    private var volumeReady = AtomicBoolean(false)

    /**
     * create() always returns the same object, built once by the private holder, because the
     * constructor is private.
     */
    companion object Factory {
        private val instance: AmplitudeMonitor = SharedInstance.getInstance()

        fun create(): AmplitudeMonitor = instance
    }

    private object SharedInstance {
        private val INSTANCE = AmplitudeMonitor()

        fun getInstance(): AmplitudeMonitor = INSTANCE
    }

    fun start(context: Context, placement: String) {
        val config = AdConfig3().apply {
            setContext(context)
            setPlacement(placement)
        }
        player = AdLoader3(config)
        player!!.setAdListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                if (DebugConfig.isEnabled()) {
                    val ecpmOverride = DramaDebug.getEcpm()
                    if (ecpmOverride.isNotEmpty()) {
                        updateVolume(ecpmOverride.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpmOverride.toDouble()
                        return
                    }
                }
                // Reads the player field when the load finishes, so after a later start call this
                // reports the newer loader's price; a missing ad info or price becomes 0.0.
                updateVolume(player?.getAdInfo()?.getPrice() ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentVolume
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                updateVolume(0.0)
            }
        })
        player!!.showWithTimeout(20_000L)
    }

    /**
     * Once a value exists, the callback runs at once and is not stored, so it sees no later
     * updates; otherwise it replaces any earlier waiting callback.
     */
    fun setVolumeListener(callback: (Double) -> Unit) = synchronized(lock) {
        if (volumeReady.get()) {
            callback(currentVolume)
        } else {
            volumeCallback = callback
        }
    }

    fun updateVolume(newVolume: Double) {
        synchronized(lock) {
            currentVolume = newVolume
            volumeReady.set(true)
            volumeCallback?.invoke(currentVolume)
        }
    }

    /**
     * True when any of the five UserUtil status checks accepts the status.
     */
    fun checkUserPermission(status: Int): Boolean {
        return UserUtil.isStatus4(status) || UserUtil.isStatus9(status) || UserUtil.isStatus11(status) || UserUtil.isStatus12(status) || UserUtil.isStatus10(status)
    }
}
