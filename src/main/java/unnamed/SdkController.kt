/*
 * Gives an init, start/stop, show/hide and configuration surface that keeps no state: every method
 * body is empty, and the arguments passed to any of them are neither stored nor read. Calls can
 * come in any order or be repeated with no effect, and isShowing answers the same after show, hide
 * or setAlwaysShow.
 */
package unnamed

import android.app.Application
import java.util.LinkedHashMap

/**
 * No-op implementation: every call is accepted and ignored.
 */
object SdkController {

    @JvmStatic
    fun setMap(map: Map<String, String>) {
    }

    @JvmStatic
    fun isShowing(): Boolean {
        // Stays false even after show() or setAlwaysShow(true), since neither one records
        // anything.
        return false
    }

    @JvmStatic
    fun show() {
    }

    @JvmStatic
    fun addInterceptor(interceptor: KitInterceptor) {
    }

    @JvmStatic
    fun hide() {
    }

    @JvmStatic
    fun initWithProduct(app: Application, productId: String) {
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
    }

    @JvmStatic
    fun start() {
    }

    /**
     * The kit map is neither read nor kept, so kits passed in here never start.
     */
    @JvmStatic
    fun initWithKitMap(app: Application, mapKits: LinkedHashMap<String, List<SdkKit>>) {
    }

    @JvmStatic
    fun addCallback(callback: SdkCallback) {
    }

    @JvmStatic
    fun init(app: Application) {
    }

    @JvmStatic
    fun setAlwaysShow(alwaysShow: Boolean) {
    }

    @JvmStatic
    fun stop() {
    }

    @JvmStatic
    fun initWithKitListAndProduct(app: Application, listKits: List<SdkKit>, productId: String) {
    }

    @JvmStatic
    fun setPort(port: Int) {
    }

    @JvmStatic
    fun open() {
    }

    @JvmStatic
    fun initWithKitList(app: Application, listKits: List<SdkKit>) {
    }

    @JvmStatic
    fun close() {
    }

    @JvmStatic
    fun setExtInterceptorProxy(extInterceptorProxy: ExtInterceptor.Proxy) {
    }

    @JvmStatic
    fun initWithKitMapAndProduct(
        app: Application,
        mapKits: LinkedHashMap<String, List<SdkKit>>,
        productId: String
    ) {
    }

    @JvmStatic
    fun setListenerCallback(callback: ListenerRegistry.Callback?) {
    }

}
