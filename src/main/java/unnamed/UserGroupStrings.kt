/*
 * Picks UI strings by whether the user-group test is active. Each resolve method checks
 * UserGroupTestManager on every call and returns one of the private decoded strings, and
 * resolveLabel also consults DataCenter's withdrawGuideStatus and a PrefsStore count. The public
 * @JvmField strings are fixed and not switched by the test.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

// Strings that depend on the user group test state.
object UserGroupStrings {
    @JvmField
    val labelPrimary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val hintPrimary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val labelSecondary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val titleDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * An active test takes priority over the status check. With status 7, fallbackLabel is used
     * only once PrefsStore reports a count of at least 1 for cachedLabelDefault; otherwise
     * cachedLabelDefault is returned. For example, a count of 0 gives cachedLabelDefault and a
     * count of 2 gives fallbackLabel.
     */
    fun resolveLabel(): String {
        return if (UserGroupTestManager.instance.isActive()) {
            disabledLabel
        } else if (DataCenter.instance.withdrawGuideStatus == 7) {
            fallbackLabel.takeIf {
                PrefsStore.getCountFor(cachedLabelDefault) >= 1
            } ?: cachedLabelDefault
        } else {
            fallbackLabel
        }
    }

    private val cachedLabelDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val hintSecondary = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val fallbackLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val disabledLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val buttonLabelDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val buttonLabelAlt = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val buttonHintAlt = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val subtitleDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val buttonHintDefault = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val buttonHintTest = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun resolveAltButtonHint(): String {
        return if (UserGroupTestManager.instance.isActive()) {
            buttonHintAlt
        } else {
            buttonLabelAlt
        }
    }

    /**
     * Shares cachedLabelDefault with resolveLabel, so changing that string changes both results
     * and the PrefsStore key.
     */
    fun resolveHint(): String {
        return if (UserGroupTestManager.instance.isActive()) {
            hintSecondary
        } else {
            cachedLabelDefault
        }
    }

    fun resolveButtonHint(): String {
        return if (UserGroupTestManager.instance.isActive()) {
            buttonHintTest
        } else {
            buttonHintDefault
        }
    }
}
