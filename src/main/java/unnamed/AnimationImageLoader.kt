package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** Loads a cover image into a view, fading it in. */
object AnimationImageLoader {
    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView?, url: String?) {
        if (context == null || imageView == null) return
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }
}
