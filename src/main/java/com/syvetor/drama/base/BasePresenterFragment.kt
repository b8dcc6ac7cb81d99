package com.syvetor.drama.base

import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/** A layout fragment with an MVP presenter, made once by [newBasePresenter]; the fragment's lifecycle is forwarded to it. */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    val presenter: P by lazy { newBasePresenter() }

    abstract fun newBasePresenter(): P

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
