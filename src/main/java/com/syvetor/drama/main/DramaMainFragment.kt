/*
 * Hosts the main tabbed screen, where a RecyclerView tab bar drives a ViewPager2 whose pages come
 * from the FragmentState list the presenter passes to showTabPage. DramaMainPresenter is created
 * with this fragment as its newUserDialog and calls back through the DramaMainView methods to show
 * or dismiss red pocket dialogs, loading overlays, tips and award dialogs; most of those calls hop
 * onto the UI thread through MainThreadExecutor. Overlays are added as full-size children of the
 * fragment's root view, and each is tracked in a nullable field so onBackPressed can route the key
 * to whichever one is showing. EventBus handlers, registered in onViewCreated and unregistered in
 * onDestroy, switch tabs, fade a mask over the tab bar and trigger the guide fragment, which may
 * wait for checkShowGuide depending on the withdraw-guide status.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AwardResult
import unnamed.DramaEventSubscriberA
import unnamed.DramaEventSubscriberB
import unnamed.DramaEventSubscriberC
import unnamed.DramaEventSubscriberD
import unnamed.DramaMainView
import unnamed.FragmentState
import unnamed.LoadingView
import unnamed.MainThreadExecutor
import unnamed.ProgressRedpackBean
import unnamed.RedPocketSuccessDialog
import unnamed.ResultCallback4
import unnamed.DramaTracker
import unnamed.StatusBarHelper
import unnamed.UserInfo4
import unnamed.isRemoving
import unnamed.StringDecoder
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers this fragment with ARouter under the given path, so other modules can build it by path
 * instead of by class.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {
    /**
     * Kotlin lazy caches whatever the first access returns, including null, so reading these
     * before the view exists leaves them null for the life of the fragment.
     */
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val weatherTabContainer by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }
    private val tabContainerMask by lazy { view?.findViewById<View>(R.id.tab_container_mask) }
    /**
     * Built on first access from requireActivity(), so that first access must happen while the
     * fragment is attached; the same dialog instance is reconfigured on every call to
     * showStrongNetEarnNewUserRedPocketSuccessDialog.
     */
    val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy { RedPocketSuccessDialog(requireActivity()) }
    /**
     * Cached purchase page; innerBuyFragment(Boolean) builds it only when this is null, and the
     * page's onRemove callback clears it so the next purchase builds a fresh one.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var newUserTipView: NewUserTipView? = null
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    private var tabAdapter: MainTabAdapter? = null
    private var guideViewFragment: GuideViewFragment? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    /**
     * Set by checkShowGuide when no guide event has arrived yet, so that newUserRedPocketMaskEvent
     * knows it may show the guide as soon as its event arrives.
     */
    private val isCanShowGuide = AtomicBoolean(false)
    /**
     * Guide event held back by newUserRedPocketMaskEvent until checkShowGuide allows the guide to
     * show.
     */
    private var mDramaHolderBUIDone: DramaEventSubscriberC? = null
    /**
     * Set once the guide transaction is committed; after that, newUserRedPocketMaskEvent ignores
     * every further event.
     */
    private var hasShowGuideViewFragment = false
    /**
     * Null until TabSwitchUtil's asynchronous answer arrives; after that, checkShowSwitchAd reuses
     * the stored answer instead of asking again.
     */
    private var needShowSwitchAd: Boolean? = null
    /**
     * Index of the page ViewPager2 last reported as selected; back presses, float window page
     * names and mask checks all use it to look up the current tab fragment.
     */
    private var selectedPosition = 0

    /**
     * Removes the full-screen ad loading overlay and clears the field so that
     * showAdLoadingAnimatorView can create a new one later.
     */
    private fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            val viewGroup = view as? ViewGroup
            viewGroup?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Fades the tab bar mask to transparent and sets it GONE when the fade ends; the navigation
     * bar switches to the white color resource as the fade starts.
     */
    private fun hideTabMask(
        tabMaskBackgroundColor: String?,
        animatorDuration: Long
    ) {
        // Returns without doing anything when the mask view is absent, for example before the view
        // is created.
        val tabContainerMask = tabContainerMask ?: return
        // Color.parseColor throws IllegalArgumentException on a malformed string, so only
        // non-empty values reach it; null or empty keeps the mask's current background.
        if (!tabMaskBackgroundColor.isNullOrEmpty()) {
            tabContainerMask.setBackgroundColor(
                Color.parseColor(
                    tabMaskBackgroundColor
                )
            )
        }
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(tabContainerMask.context, R.color.color_ffffff)
            )
        }
        tabContainerMask.animate()?.apply {
            // Cancels any running fade on the mask so the show and hide animations do not both
            // drive alpha at once.
            cancel()
            alpha(0.0f)
            // The listener object is cached on the first hide, so the action captured then runs on
            // every later hide; that action always sets the same lazily cached mask view to GONE.
            setListener(getHideTabMaskAnimationListener {
                tabContainerMask.visibility = View.GONE
            })
            duration = animatorDuration
            // A factor of 1.0 gives the standard ease-out: the fade starts fast and slows as alpha
            // approaches 0.
            interpolator = DecelerateInterpolator(1.0f)
            start()
        }
    }

    /**
     * Builds the purchase page once through ARouter and caches it; each branch casts the
     * navigation result to a different concrete class, so the route used in each branch must
     * resolve to that class or the cast throws ClassCastException.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val buyAmount = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // The user-group test chooses the page variant: isAnyIn() picks
            // DramaInnerBuyFragmentB, otherwise DramaInnerBuyFragment is used.
            if (UserGroupTestManager.instance.isAnyIn()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buyAmount)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser).navigation()
                        as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), buyAmount)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser).navigation()
                        as DramaInnerBuyFragment
            }
        }
        // This cannot be null here, because the field was either already set or was just assigned
        // in one of the branches.
        return innerBuyFragment!!
    }

    /**
     * Leaves only the page at position flagged and refreshes only the rows whose flag changed;
     * moving from tab 0 to tab 2 of three notifies rows 0 and 2 but not row 1.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        mainTabs.forEachIndexed { index, fragmentState ->
            val tabState = if (fragmentState.isFlag) 1 else 0
            val targetState = if (index == position) 1 else 0
            fragmentState.isFlag = index == position
            if (tabState != targetState) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Adds a full-screen DramaAdLoadingView whose callback first tells the presenter that loading
     * finished and then removes the overlay.
     */
    private fun showAdLoadingAnimatorView() {
        // Overlays are added as children of the root, so nothing happens unless the root view is a
        // ViewGroup.
        if (view !is ViewGroup) {
            return
        }
        // If the context is null, the method returns before the field is assigned and before
        // anything is added.
        dramaAdLoadingView =
            DramaAdLoadingView(context ?: return).apply {
                callback = {
                    presenter.onAdLoadingFinish()
                    dismissAdLoadingAnimatorView()
                }
            }
        (view as ViewGroup).addView(dramaAdLoadingView, ViewGroup.LayoutParams(-1, -1))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Creates the guide fragment once, with a callback that decides whether to show the floating
     * web window when the guide reports its result, then adds it over fra_container once the drama
     * provider is ready.
     */
    private fun showGuideViewFragment(dramaEventSubscriberC: DramaEventSubscriberC) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback4<Boolean> {
                override fun onResult(result: Boolean) {
                    // In VIP operate mode, or when the withdraw-guide status passes isStatus4, the
                    // float window shows only on a false result; for any other status it shows
                    // whatever the result is.
                    if (OperateModeUtil.instance.isVipOperateMode()) {
                        if (!result) {
                            showFloatWindow()
                        }
                    } else {
                        val withdrawGuideStatus = DataCenter.instance.getWithdrawGuideStatus()
                        if (UserUtil.isStatus4(withdrawGuideStatus)) {
                            if (!result) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })
            // In VIP operate mode, or when the status passes isStatus4, the guide cannot be
            // dismissed by the back key or by tapping its mask.
            if (OperateModeUtil.instance.isVipOperateMode()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            val withdrawGuideStatus = DataCenter.instance.getWithdrawGuideStatus()
            if (UserUtil.isStatus4(withdrawGuideStatus)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // runWhenReady defers the transaction, so the check on isRemoving happens when the block
        // runs, not when it was scheduled; commitAllowingStateLoss avoids the exception after
        // onSaveInstanceState, but then the add can be lost on state restore.
        ComponentManager.instance.getDramaProvider().runWhenReady {
            guideViewFragment?.let { froFragment ->
                if (!isRemoving(this)) {
                    froFragment.setDramaHolderBUIDone(dramaEventSubscriberC)
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fra_container, froFragment)
                        .setMaxLifecycle(froFragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Marks the guide as shown so newUserRedPocketMaskEvent stops trying to show
                    // it again.
                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * Builds the unlock dialog once per fragment and reuses it afterwards; the open button and the
     * open timeout both go through showNewUserRedPocketDialogOpenRunnable, and the back key claims
     * the award through presenter.receiveAward(true).
     */
    private fun showNewUserRedPocketDialogInternal(enableOpenTimber: Boolean) {
        val currentActivity = activity
        if (currentActivity == null) {
            return
        }
        if (newUserRedPocketDialog == null) {
            newUserRedPocketDialog = UnlockDramaDialog(currentActivity).apply {
                enableBackPressedCancel = true
                openRunnable = Runnable { showNewUserRedPocketDialogOpenRunnable() }
                openTimeOutRunnable = Runnable { showNewUserRedPocketDialogOpenRunnable() }
                backPressedRunnable = Runnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaTracker.trackPopClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    presenter.receiveAward(true)
                    DataCenter.instance.getWithdrawGuideTest {
                    }
                }
            }
        }
        // The timer setting is applied on every show, because the reused dialog otherwise keeps
        // the value from its previous show.
        newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        newUserRedPocketDialog?.show(null, null, 4)
        DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }

    /**
     * Records the click and then covers the screen with the ad loading overlay; both the dialog's
     * open action and its open timeout run this method.
     */
    private fun showNewUserRedPocketDialogOpenRunnable() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaTracker.trackPopClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )
        showAdLoadingAnimatorView()
    }

    /**
     * The field is set before the content is ready, so onBackPressed already treats the tip as
     * showing; the view itself is added to the root only when onContentReady delivers it.
     */
    private fun showNewUserTipInternal(context: Context) {
        val tipView = NewUserTipView(context)
        newUserTipView = tipView
        tipView.setCallback(object : NewUserTipView.Callback2 {
            override fun onContentReady(view: View) {
                (this@DramaMainFragment.view as? ViewGroup)?.addView(
                    view,
                    ViewGroup.LayoutParams(-1, -1)
                )
            }

            // Hides and removes the tip view and clears the field; when isShowTab is false, it
            // also refreshes the float window for the current page.
            override fun onWatchResult(view: View, isShowTab: Boolean) {
                view.visibility = View.GONE
                if (!isShowTab) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageChangeForFloatWindow()
                }
                (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                newUserTipView = null
            }

            override fun onManualClick() {
                // The manual and automatic clicks both wait for the withdraw-guide test result and
                // then hand it to helper callbacks bound to this fragment.
                DataCenter.instance.getWithdrawGuideTest(NewUserTipBtnLambda(this@DramaMainFragment))
            }

            override fun onOtherSourceWatch() {
                showNewUserUnLockSuccessTip()
            }

            override fun onAutoClick() {
                DataCenter.instance.getWithdrawGuideTest(NewUserTipAutoBtnLambda(this@DramaMainFragment))
            }
        })
    }

    /**
     * Builds the unlock-success tip and aligns its animation with the first tab's content when
     * that tab is a LoadingView.
     */
    private fun showNewUserUnLockSuccessTipInternal(context: Context) {
        newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context).apply {
            viewPager?.let {
                // This cast is not checked, so it throws ClassCastException if the pager holds
                // another adapter type; getFragment(0) also throws if there are no tabs.
                val f = it.adapter as TabNewsFragmentFragmentStateAdapter
                val fragment = f.getFragment(0)
                if (fragment is LoadingView) {
                    val dramaDataTop = fragment.getDramaDataTop()
                    // A top of 0 or less leaves the view's default margin unchanged.
                    if (dramaDataTop > 0) {
                        setAnimatorTopMargin(
                            dramaDataTop
                        )
                    }
                }
            }
            // On dismiss, the view removes itself and clears the field that onBackPressed checks.
            dismissListener = (object : NewUserTipUnlockSuccessView.OnDismissListener {
                override fun onDismiss(selfView: View) {
                    selfView.visibility = View.GONE

                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(selfView)
                    newUserTipUnlockSuccessView = null
                }
            })
        }
        (this@DramaMainFragment.view as? ViewGroup)?.addView(
            newUserTipUnlockSuccessView,
            ViewGroup.LayoutParams(-1, -1)
        )
    }

    /**
     * Mirrors hideTabMask: the mask becomes visible first, fades linearly to opaque, and the
     * navigation bar switches to the black color resource.
     */
    private fun showTabMask(
        tabMaskBackgroundColor: String?,
        animatorDuration: Long
    ) {
        val tabContainerMask = tabContainerMask ?: return
        if (!tabMaskBackgroundColor.isNullOrEmpty()) {
            tabContainerMask.setBackgroundColor(
                Color.parseColor(
                    tabMaskBackgroundColor
                )
            )
        }
        tabContainerMask.visibility = View.VISIBLE
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(tabContainerMask.context, R.color.color_000000)
            )
        }
        tabContainerMask.animate()?.apply {
            cancel()
            alpha(1.0f)
            // Clears any hide listener left on the view's animator, so its GONE action does not
            // fire at the end of this fade.
            setListener(null)
            duration = animatorDuration
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Synchronized so that it pairs with the event handler: if the guide event is already stored,
     * the guide shows now; otherwise the flag is set so that the handler shows the guide when its
     * event arrives.
     */
    @Synchronized
    fun checkShowGuide() {
        if (mDramaHolderBUIDone != null) {
            showGuideViewFragment(mDramaHolderBUIDone!!)
        } else {
            isCanShowGuide.set(true)
        }
    }

    /**
     * Builds the listener once and returns the same object on every later call, so only the action
     * passed on the first call is ever run.
     */
    private fun getHideTabMaskAnimationListener(action: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    action()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Same caching as the hide listener: the action passed on the first call is the one that runs.
     */
    private fun getShowTabMaskAnimationListener(action: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    action()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Enables the dialog's open timer and asks the dialog to check whether to start it; this does
     * nothing if the dialog has not been created yet.
     */
    private fun startNewUserRedPocketDialogOpenTimberInternal() {
        newUserRedPocketDialog?.enableStartOpenTimber(true)
        newUserRedPocketDialog?.checkStartOpenTimber()
    }

    /**
     * Posted through MainThreadExecutor so that removing the view happens on the UI thread
     * whatever thread the presenter calls from.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThreadExecutor.runOnUiThread {
            val loadingView = newUserRedPocketLoadingView
            if (loadingView != null) {
                (view as? ViewGroup)?.removeView(loadingView)
                newUserRedPocketLoadingView = null
            }
        }
    }

    override fun dismissNewUserRedPocketLoadingView2() {
        MainThreadExecutor.runOnUiThread {
            val loadingView2 = newUserRedPocketLoadingView2
            if (loadingView2 != null) {
                (view as? ViewGroup)?.removeView(loadingView2)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Adds the purchase page over fra_container in the parent fragment manager; if the page is
     * removed without a successful purchase, the presenter shows the new-user tip again.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val fragment = innerBuyFragment(isNewUser)
        // A cached instance is returned regardless of isNewUser; a page built for the other flag
        // is replaced only after onRemove clears the field.
        innerBuyFragment = fragment
        fragment.let {
            // The callback is set again on every call, because the cached page can be shown more
            // than once.
            it.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.Callback {
                override fun onRemove(fragment: Fragment, isBuySuccess: Boolean) {
                    if (!isBuySuccess) {
                        presenter.showNewUserTip()
                    }
                    fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                    innerBuyFragment = null
                }

            })
        }
        fragmentManager.beginTransaction().add(
            R.id.fra_container,
            fragment
        ).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * The presenter holds this fragment as its newUserDialog, which is how its callbacks reach the
     * DramaMainView methods here.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            newUserDialog = this@DramaMainFragment
        }
    }

    /**
     * Returns true when the dialog was never built, or when it is built but not showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * Asks the presenter whether the float window applies; when it does, passes the class simple
     * name of the currently selected tab fragment to the web view; nothing happens once the
     * fragment is detached.
     */
    fun pageChangeForFloatWindow() {
        presenter.observeFloatWindow { show ->
            if (show) {
                val activity = activity ?: return@observeFloatWindow
                val currentFragment =
                    (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                        selectedPosition
                    )
                currentFragment?.let {
                    DramaCommonWebView.instance.pageChanged(activity, it.javaClass.simpleName)
                }
            }
        }

    }

    /**
     * The back key is offered in a fixed order, and the first one that takes it returns true: the
     * guide, the float web view, the purchase page, the new-user tip, the unlock-success tip, the
     * current tab, and finally super.
     */
    override fun onBackPressed(): Boolean {
        guideViewFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        if (DramaCommonWebView.instance.handleBackPressed()) {
            return true
        }
        innerBuyFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // While the new-user tip is showing, back always records a click and closes the tip with a
        // false watch result; the award is claimed only if the withdraw-guide status passes
        // isStatus5.
        if (newUserTipView != null) {
            DataCenter.instance.getWithdrawGuideTest {
                if (UserUtil.isStatus5(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
            )
            newUserTipView!!.notifyWatchResult(false)
            return true
        }
        if (newUserTipUnlockSuccessView != null) {
            newUserTipUnlockSuccessView!!.dismiss()
            return true
        }
        // 动态获取当前 fragment
        val currentFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(selectedPosition)
        // Only tab fragments that extend LayoutBaseFragment get a chance to consume the back key.
        if (currentFragment is LayoutBaseFragment && currentFragment.onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Unregisters from EventBus and hides the float window before the presenter is destroyed, so
     * no events or window outlive the fragment.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.instance.hide()
        presenter.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Once showNewUserTip has run and no tip is showing, every resume refreshes the float
        // window for the current page.
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sticky DramaEventSubscriberA posted earlier is delivered to mainTransitEvent during
        // this register call, before requestTab has supplied any tabs.
        EventBus.getDefault().register(this)
        StatusBarHelper.setLightStatusBar(activity)
        // Swiping is disabled, so pages change only through tab clicks and mainTransitEvent.
        viewPager?.isUserInputEnabled = false
        // The empty listener makes the mask clickable, so it consumes taps instead of letting them
        // reach the tab bar beneath it.
        tabContainerMask?.setOnClickListener {}
        presenter.requestTab()
        activity?.let {
            DramaCommonWebView.instance.attach(it)
            presenter.checkPreLoadDrama(it)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(it)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.runOnUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    /**
     * Acts on the withdraw-guide status: status 6 or 7 shows the float window; status 8 uses
     * result.type, where type 1 with a positive awardExp shows the double-it dialog and type 2 or
     * 3 shows the success dialog with earnRedpack set to the inverse of isBackPressed.
     */
    override fun receiveAward(isBackPressed: Boolean, result: AwardResult?) {
        DataCenter.instance.getWithdrawGuideTest {
            when {
                UserUtil.isStatus6(it) -> {
                    showFloatWindow()
                }

                UserUtil.isStatus7(it) -> {
                    showFloatWindow()
                }

                UserUtil.isStatus8(it) -> {
                    if (result != null) {
                        if (result.type == 1) {
                            val awardExp = result.awardExp
                            if (awardExp > 0) {
                                showDoubleItSuccessRedEnvelopeViewDialog(result)
                            }
                        }
                        if (result.type == 2 || result.type == 3) {
                            // For example, a type 2 award claimed with the back key gives
                            // earnRedpack false, so the success dialog takes the withdraw-check
                            // path.
                            if (isBackPressed) {
                                showStrongNetEarnNewUserRedPocketSuccessDialog(result, false)
                            } else {
                                showStrongNetEarnNewUserRedPocketSuccessDialog(
                                    result,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.runOnUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.instance.show(it)
        }
    }

    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        MainThreadExecutor.runOnUiThread {
            showNewUserRedPocketDialogInternal(enableOpenTimber)
        }
    }

    /**
     * Adds a full-screen loading overlay, starts its animation and records its display;
     * dismissNewUserRedPocketLoadingView removes it again.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainThreadExecutor.runOnUiThread {
            if (view !is ViewGroup) {
                return@runOnUiThread
            }
            newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context ?: return@runOnUiThread)
            (view as ViewGroup).addView(
                newUserRedPocketLoadingView,
                ViewGroup.LayoutParams(-1, -1)
            )
            newUserRedPocketLoadingView?.playLoadingAnimation()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * Works the same way as the first loading view but plays a Lottie animation;
     * dismissNewUserRedPocketLoadingView2 removes it.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadExecutor.runOnUiThread {
            if (view !is ViewGroup) {
                return@runOnUiThread
            }
            newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context ?: return@runOnUiThread)
            (view as ViewGroup).addView(
                newUserRedPocketLoadingView2,
                ViewGroup.LayoutParams(-1, -1)
            )
            newUserRedPocketLoadingView2?.playLottieAnimation()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * With show true, the tip is built on the UI thread if the root is a ViewGroup and a context
     * exists; with show false, the float window is refreshed after 1000 ms.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let {
                    MainThreadExecutor.runOnUiThread {
                        showNewUserTipInternal(it)
                    }
                }
            }
        } else {
            MainThreadExecutor.runOnUiThreadDelayed(
                {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageChangeForFloatWindow()
                }, 1000L
            )
        }
        // Set at once in both cases, before the delayed refresh runs, which enables the refresh in
        // onResume.
        checkTipShowFinish = true
    }

    override fun showNewUserUnLockSuccessTip() {
        if (view !is ViewGroup) {
            return
        }
        context?.let {
            MainThreadExecutor.runOnUiThread {
                showNewUserUnLockSuccessTipInternal(it)
            }
        }
    }

    /**
     * Sets the tab bar to one grid column per tab so every tab fits in one row; an empty list
     * throws, because GridLayoutManager needs a span count of at least 1.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)
            tabAdapter = MainTabAdapter()
            // A tab click jumps straight to its page without smooth scrolling and reports the
            // selection through DramaEventSubscriberB.onTabSelected.
            tabAdapter?.setOnItemClickListener { adapter, view, position ->
                viewPager?.setCurrentItem(position, false)
                DramaEventSubscriberB.onTabSelected(position)
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }
        viewPager?.let {
            // Keeping as many offscreen pages as there are tabs keeps every tab fragment alive,
            // which getFragment lookups by position rely on.
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this@DramaMainFragment, mainTabs)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Lets the first onPageSelected call update only the tab state and the position,
                // skipping the float window refresh, the switch ad check and the tracking.
                private var viewpageInitFinish = false
                override fun onPageSelected(index: Int) {
                    super.onPageSelected(index)
                    refreshTabUI(mainTabs, index)
                    selectedPosition = index
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(index)
                        checkSensorsTrack(index)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * Only when the selected page's simple class name matches DramaFuliFragment does this call
     * openFuLiPage with the tracking callback.
     */
    private fun checkSensorsTrack(index: Int) {
        val adapter = viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter
        val fragment = adapter?.getFragment(index)
        val className = fragment?.javaClass?.simpleName ?: ""
        if (className == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.openFuLiPage(CheckSensorsTrackLambda)
        }

    }

    /**
     * Tab 0 re-enables switch ads; any later tab disables them and then shows a switch ad for that
     * page's class name if TabSwitchUtil says one is needed; a negative index changes nothing.
     */
    private fun checkShowSwitchAd(index: Int) {
        if (index > 0) {
            TabSwitchUtil.getInstance().setSwitchAdEnabled(false)
            if (needShowSwitchAd == null) {
                // For example, the first switch to tab 2 asks asynchronously and stores the
                // answer; later switches to tabs 1 or 2 use the stored answer directly.
                TabSwitchUtil.getInstance().isNeedShowSwitchAd { isAd ->
                    needShowSwitchAd = isAd
                    if (isAd) {
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(index)
                        activity?.let {
                            TabSwitchUtil.getInstance().checkShowSwitchAd(it, fragment?.javaClass?.simpleName
                                    ?: "")
                        }
                    }
                }
            } else {
                if (needShowSwitchAd == true) {
                    val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(index)
                    activity?.let {
                        TabSwitchUtil.getInstance().checkShowSwitchAd(it, fragment?.javaClass?.simpleName
                                ?: "")
                    }
                }
            }
        } else if(index == 0){
            TabSwitchUtil.getInstance().setSwitchAdEnabled(true)
        }
    }


    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.runOnUiThread {
            startNewUserRedPocketDialogOpenTimberInternal()
        }
    }

    /**
     * Ignores null events, events that arrive while the fragment is being removed, and every event
     * after the guide has been shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(dramaEventSubscriberC: DramaEventSubscriberC?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEventSubscriberC ?: return
        if (isRemoving(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.instance.getWithdrawGuideTest {
            // For status 8, the guide waits until checkShowGuide has run, and the event is stored
            // until then; for any other status it is shown at once.
            if (UserUtil.isStatus8(it)) {
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(dramaEventSubscriberC)
                    } else {
                        mDramaHolderBUIDone = dramaEventSubscriberC
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(dramaEventSubscriberC)
            }
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered; the first action
     * substring that matches picks tab 0, 1 or 2, and no match leaves the page unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: DramaEventSubscriberA) {
        val actionKey = event.action
        if (actionKey.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (actionKey.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (actionKey.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    /**
     * A hide request always applies; a show request is dropped when its page path equals the
     * primary or secondary mask path and the current tab's lowercase class name lacks the matching
     * substring.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: DramaEventSubscriberB) {
        if (event.show) {
            val simpleName = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                ?.getFragment(selectedPosition)?.javaClass?.simpleName
            // Locale.ROOT keeps the lowercase comparison independent of the device language.
            val currentName = (simpleName ?: "").lowercase(Locale.ROOT)
            // When the event has no page path, a fixed fallback path is compared instead.
            val pagePath = event.pagePath ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (DramaRouterPath.getPrimaryMaskPath() == pagePath
                && !currentName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            if (DramaRouterPath.getSecondaryMaskPath() == pagePath
                && !currentName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            showTabMask(event.maskColor, event.animatorDuration)
        } else {
            hideTabMask(event.maskColor, event.animatorDuration)
        }
    }

    /**
     * Set by showNewUserTip and read by onResume to decide whether to refresh the float window.
     */
    private var checkTipShowFinish: Boolean = false
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null



    /**
     * Pages are prebuilt fragments held in FragmentState, and createFragment returns that same
     * instance, so getFragment reaches the live page; a position out of range throws
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment, private val tabs: List<FragmentState>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        public fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        public fun getTabs(): List<FragmentState> {
            return tabs
        }
    }

    /**
     * Builds the dialog only on the first call that has a context, so its amount comes from that
     * call's awardBalance (0.0 when absent); closing and the go button both fetch balance info and
     * pass it to helper callbacks.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(result: AwardResult?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            val context = context
            if (context != null) {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(context)
                doubleItSuccessRedEnvelopeViewDialog!!.goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val progressRedpackBean = ProgressRedpackBean()
                progressRedpackBean.redpackAmount = result?.awardBalance ?: 0.0
                doubleItSuccessRedEnvelopeViewDialog!!.progressRedpackBean = progressRedpackBean
                doubleItSuccessRedEnvelopeViewDialog!!.closeRunnable = {
                    DramaTracker.trackPopClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    DataCenter.instance.getBalanceInfo(DoubleItSuccessFirstLambda(this, progressRedpackBean, it))
                }
                doubleItSuccessRedEnvelopeViewDialog!!.goRunnable = {
                    DramaTracker.trackPopClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                    )
                    DataCenter.instance.getBalanceInfo(DoubleItSuccessSecondLambda(this, progressRedpackBean, it))
                }
            }
        }
        DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Posts DramaEventSubscriberD 300 ms after the dialog is shown.
        MainThreadExecutor.runDelayed({
            EventBus.getDefault().post(DramaEventSubscriberD())
        }, 300)
    }

    /**
     * Reuses the lazily created dialog and fills its listener from the result, with 0 used for
     * missing numbers; earnRedpack decides between showing the dialog now and handing it off after
     * a withdraw check.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(result: AwardResult?, earnRedpack: Boolean) {
        fun closeOrGoRunnable(fragment: DramaMainFragment) {
            DataCenter.instance.getWithdrawGuideTest {
            }
        }

        val dialog = newUserRedPocketSuccessDialog
        dialog.listener = (UserInfo4().apply {
            nickName = result?.nickName
            phoneNumber = result?.phoneNumber
            awardExp = result?.awardExp ?: 0L
            userExp = result?.userExp ?: 0L
            userLevel = result?.userLevel ?: 0
            awardBalance = result?.awardBalance ?: 0.0
            balance = result?.balance ?: 0.0
            totalBalance = result?.totalBalance ?: 0.0
            profile = result?.profile
            level = result?.level ?: 0
        })
        // With earnRedpack set, exp is shown, both callbacks record a click and run
        // closeOrGoRunnable, and DramaEventSubscriberD is posted 300 ms after the dialog is shown.
        if (earnRedpack) {
            dialog.expEnabled = true
            dialog.subtitle = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialog.grantResultsCallback = { _, _ ->
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                )
                closeOrGoRunnable(this)
            }
            dialog.resultCallback = { _, _ ->
                DramaTracker.trackPopClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                )
                closeOrGoRunnable(this)
            }
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            dialog.show()

            MainThreadExecutor.runDelayed({
                EventBus.getDefault().post(DramaEventSubscriberD())
            }, 300)
        } else {
            // With earnRedpack unset, the go text depends on whether the current balance can be
            // withdrawn, and the dialog is then passed to DramaUtil.addPairCallback instead of
            // being shown here.
            dialog.expEnabled = false
            DataCenter.instance.requestCurrentBalanceCouldWithDraw { couldWithdraw ->
                if (couldWithdraw) {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaUtil.addPairCallback(NewUserRedPocketSuccessCallback(this, couldWithdraw))
            }
        }
    }


}
