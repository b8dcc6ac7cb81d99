/*
 * Process-wide singleton that caches one user value in memory and persists it in an MMKV store
 * under decoded names, plus a routing helper. getCachedValue reads the store only while the memory
 * copy is empty. setCachedValue ignores empty input, so once filled the cache never returns to
 * empty. subscribe seeds the cache from the account service's user ID when nothing is stored, then
 * calls the callback once. navigateToRoute opens a decoded ARouter path carrying routePath and
 * fixed extras, but only when routePath is non-empty.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * User settings store for managing user preferences
 */
class UserSettingsStore private constructor() {
    
    companion object {
        @JvmField
        val STORE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SETTINGS_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        @JvmStatic
        val instance: UserSettingsStore = SingletonHolder.instance
    }
    
    /**
     * The holder's instance is created once by JVM class initialization, and the companion's
     * instance refers to it.
     */
    object SingletonHolder {
        val instance = UserSettingsStore()
    }
    
    /**
     * Copy-on-write list, so a removal never disturbs an iteration already running on another
     * thread.
     */
    val listeners = CopyOnWriteArrayList<(String) -> Unit>()
    val initialized = AtomicBoolean(false)
    var routePath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var cachedValue: String = ""
    
    /**
     * Set cached value for current user
     */
    fun setCachedValue(value: String) {
        if (value.isNotEmpty()) {
            cachedValue = value
            MmkvManager.instance.getMmkv(STORE_NAME).encode(SETTINGS_KEY, value)
        }
    }
    
    /**
     * Get cached value for current user
     */
    fun getCachedValue(): String {
        if (cachedValue.isEmpty()) {
            // A null from the store becomes "", so the cache stays empty and the next call reads
            // the store again.
            cachedValue = MmkvManager.instance.getMmkv(STORE_NAME).decodeString(SETTINGS_KEY, "") ?: ""
        }
        return cachedValue
    }
    
    /**
     * Fills the cached value from the current user if it is empty, then passes it to [callback]
     */
    fun subscribe(callback: (String) -> Unit) {
        // When the user ID is null, "" is passed and setCachedValue drops it, so the callback
        // receives "".
        if (getCachedValue().isEmpty()) {
            setCachedValue(ComponentManager.getInstance().getAccountService().getUserId() ?: "")
        }
        callback(getCachedValue())
    }
    
    /**
     * Remove listener
     */
    fun removeListener(callback: (String) -> Unit) {
        listeners.remove(callback)
    }
    
    /**
     * Navigate to route
     */
    fun navigateToRoute() {
        if (routePath.isNotEmpty()) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), " ")
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routePath)
                .navigation()
        }
    }
    
    /**
     * Get current user ID
     */
    private fun currentUserId(): String {
        return ComponentManager.getInstance().getAccountService().getUserId() ?: ""
    }
    
}
