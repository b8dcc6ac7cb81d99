/*
 * Dialog base that overrides initNavigationBar to color the window's navigation bar with the
 * color_000000 resource through BarUtils; subclasses pass their theme to the constructor.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

/**
 * 设置弹窗导航栏颜色
 */
abstract class BaseNavBarDialog : AnimationDialog2 {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun initNavigationBar() {
        // A null window skips the color change.
        window?.apply {
            //设置导航栏颜色
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_000000))
        }
    }
}
