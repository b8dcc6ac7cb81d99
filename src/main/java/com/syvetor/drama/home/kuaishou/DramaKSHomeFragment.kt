/*
 * Shows a KS content page inside container_layout, under a header that shows the wallet balance
 * and has a withdraw button. When the view is created, the header texts are set, the loading view
 * is shown and requestData runs. requestData chains two DataCenter callbacks, then builds the
 * content page through the drama KS service and swaps its fragment into the container. On every
 * resume, the embedded fragment is resumed and the presenter is asked for the balance, which comes
 * back through balanceInfoCallback.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.UserInfo2.BalanceInfo
import unnamed.AppHolder
import unnamed.DramaKSHomeView
import unnamed.LoadingView
import unnamed.StringDecoder

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), DramaKSHomeView ,
    LoadingView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Stays null until requestData's callback installs the page, so the isAdded check in onResume
     * does nothing before then.
     */
    var ksTubePageFragment: Fragment? = null

    /**
     * lazy caches its first result even when it is null, so reading these before the fragment has
     * a view would leave them null for good.
     */
    private val myPocketTextTv: TextView? by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv)}
    private val amountTv: TextView?  by lazy { view?.findViewById<TextView>(R.id.amount_tv)  }
    private val amountUnitTv: TextView?  by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv)  }
    private val withdrawTv: TextView?  by lazy { view?.findViewById<TextView>(R.id.withdraw_tv)  }
    private val containerLayout: View?  by lazy { view?.findViewById<View>(R.id.container_layout)  }
    private val pageLoadingView: View?  by lazy { view?.findViewById<View>(R.id.page_loading)  }
    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Opens the withdraw guide, then reports the click to Sensors analytics.
        withdrawTv?.setOnClickListener {
            DramaRouterPath.instance.jumpToWithDrawGuide(activity)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getDramaDataTop(): Int {
        // Top edge of the container relative to its parent; this is 0 before layout or when the
        // view is missing.
        return containerLayout?.top ?: 0
    }

    override fun balanceInfoCallback(balanceInfoBean: BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfoBean.showBalance
    }
    private fun requestData() {
        // globalUnlockEpisode is captured here and only used once refreshAllData has reported
        // whether the content is unlocked.
        DataCenter.getInstance().unlockEpisodeConfigInfo { globalUnlockEpisode ->
            DataCenter.getInstance().refreshAllData { hasUnlocked ->
                try {
                    // For example, if hasUnlocked is true the page gets Int.MAX_VALUE; otherwise
                    // it gets the global value, such as 5.
                    val episodePageType = if (hasUnlocked) Int.MAX_VALUE else globalUnlockEpisode
                    val kuaiShouSDKService =
                        ComponentManager.getInstance().getDramaKSService()

                    val ksTubePage = kuaiShouSDKService.createKsContentPage(
                        context, AppHolder.getInstance().getConfig().getKsPosId(),
                        episodePageType, 1
                    ) {
                        // Items are opened in the play activity only while the fragment still has
                        // a context.
                        if (it != null) {
                            context?.let { mContext ->
                                DramaPlayActivity.openDramaPlayWithCallBack(
                                    mContext, it
                                )
                            }
                        }

                    }
                    ksTubePageFragment = ksTubePage.getFragment()
                    ksTubePageFragment?.apply {
                        // The commit can happen after state has been saved because this runs in an
                        // async callback, so commitAllowingStateLoss is used to avoid an
                        // exception; replace drops any earlier page.
                        this@DramaKSHomeFragment.childFragmentManager.beginTransaction().replace(R.id.container_layout, this@apply).commitAllowingStateLoss()
                    }

                } catch (e: Exception) {
                }
                // Runs after both success and a caught exception, so the loading view never stays
                // up, though a failure leaves the container empty.
                hideLoading()
            }
        }

    }

    override fun newBasePresenter(): DramaKSHomePresenter {
        presenter = DramaKSHomePresenter()
        // The presenter needs this back-reference to deliver balance results to this fragment.
        presenter.view = this
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }


    override fun onResume() {
        super.onResume()
        // The embedded fragment is driven by hand, so it is only resumed and marked visible once
        // it is attached.
        if(ksTubePageFragment?.isAdded == true){
            ksTubePageFragment?.onResume()
            ksTubePageFragment?.setUserVisibleHint(true);
        }

        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
}
