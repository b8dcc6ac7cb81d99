package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.MainThreadExecutor
import unnamed.UserGroupStrings

class DramaPlayPresenter {

    private class UnlockAdCallback(
        private val mActivity: Activity,
        private val mAdCallback: CPOnSPage.DramaAdHolder,
        private val mPresenter: DramaPlayPresenter
    ) : CPOnSPage.DramaAdHolder() {

        override fun onSuccess() {
            super.onSuccess()
            CPOnSPage.show(mActivity, UserGroupStrings.resolveLabel(), PresenterPageCallback(mAdCallback, mPresenter, mActivity))
        }

        override fun onError(msg: String?) {
            super.onError(msg)
            mAdCallback.dramaAd = dramaAd
            mAdCallback.onError(msg)
            MainThreadExecutor.post {
                mPresenter.preloadUnLockShowKpaAd(mActivity)
            }
        }

    }

    private class ResultCallback(
        private val mCallback: (AdLoader3?) -> Unit,
        private val mPresenter: DramaPlayPresenter,
        private val mAd: AdLoader3
    ) : AdListener5() {

        override fun onSuccess() {
            super.onSuccess()
            mCallback.invoke(mAd)
        }

        override fun onError(msg: String?) {
            super.onError(msg)
            mCallback.invoke(null)
            MainThreadExecutor.post {
                mPresenter.refresh()
            }
        }
    }


}
