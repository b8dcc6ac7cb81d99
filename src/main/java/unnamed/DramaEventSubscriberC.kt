package unnamed

import android.view.View

/** EventBus event to the main screen: the first drama item is laid out; the new-user guide points at [targetView]. */
class DramaEventSubscriberC(@JvmField val targetView: View?, @JvmField val cornerRadius: Int)
