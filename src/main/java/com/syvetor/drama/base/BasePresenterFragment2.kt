package com.syvetor.drama.base

import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/** The play pages' presenter fragment: as [BasePresenterFragment]; their data comes in lazyFetchData, when the page is first shown. */
abstract class BasePresenterFragment2<P : BasePresenter> : LayoutBaseFragment() {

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
