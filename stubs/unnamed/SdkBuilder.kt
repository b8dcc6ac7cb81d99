package unnamed

import android.app.Application

/**
 * Stand-in for the outside SDK that the main business service starts (DramaMainBusinessService.initSdk): it keeps
 * the application and the app id it is built with, and start() marks it started. The SDK itself is not rebuilt.
 */
object SdkBuilder {
    var application: Application? = null
    var appId: String? = null
    var started = false

    class Builder(private val app: Application) {
        private var appId: String? = null

        fun withAppId(appId: String) = apply { this.appId = appId }

        fun build() {
            application = app
            SdkBuilder.appId = appId
        }
    }

    @JvmStatic
    fun start() {
        started = application != null
    }
}
