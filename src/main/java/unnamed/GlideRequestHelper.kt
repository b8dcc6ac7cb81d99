package unnamed

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideRequestHelper {
    /**
     * Gets a RequestManager for Glide. Activities get one bound to their application.
     *
     * @param context The context from which to obtain the RequestManager.
     * @return A RequestManager instance.
     */
    fun getRequestManager(context: Context): RequestManager {
        if (context is Activity) {
            return Glide.with(context.application)
        }
        return Glide.with(context)
    }
}
