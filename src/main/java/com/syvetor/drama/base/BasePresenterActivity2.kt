package com.syvetor.drama.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import unnamed.BasePresenter
import unnamed.TitleBarOptions

/**
 * An activity with an MVP presenter: [initBeforeContentView], its ARouter extras, the layout [layoutResID], the status bar colour, then
 * [initView]; the activity's lifecycle is forwarded to the presenter made by [newBasePresenter].
 */
abstract class BasePresenterActivity2<P : BasePresenter> : AppCompatActivity() {

    val presenter: P by lazy { newBasePresenter() }

    abstract fun newBasePresenter(): P

    abstract fun layoutResID(): Int

    abstract fun initView()

    /** The title bar of the page; null: the layout has none. */
    abstract fun titleBarOptions(): TitleBarOptions?

    open fun initBeforeContentView() {
    }

    /** true: the content draws under a transparent status bar. */
    open fun isNeedTranslateBar(): Boolean = true

    /** Colour resource of the status bar. */
    open fun statusBarColor(): Int = android.R.color.white

    /** Colour resource of the status bar on API 23+, where its icons can be dark. */
    open fun statusBarMColor(): Int = statusBarColor()

    override fun onCreate(savedInstanceState: Bundle?) {
        initBeforeContentView()
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(layoutResID())
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarMColor()))
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }
}
