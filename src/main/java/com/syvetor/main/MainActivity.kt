package com.syvetor.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.drama.R
import com.syvetor.main.view.SplashScreen
import unnamed.TabInfo

/**
 * The main screen (opened by the launcher, [com.syvetor.basis.LaunchActivity], once the user has agreed): the host of
 * the main business service ([IMainBusinessService]). It asks the service for the fragment
 * of each main tab (the routes in `main_tab_routes`) and shows the first in `fra_container`, and hands the service
 * the main screen's lifecycle, intents, results and back presses (the shown tab's fragment gets a back press first).
 */
class MainActivity : AppCompatActivity() {

    private val mainService: IMainBusinessService? by lazy { ComponentManager.getInstance().getMainService() }
    private val tabFragments = mutableListOf<LayoutBaseFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // the content SDK (dramas, news, videos) starts with the main screen once the user has agreed
        ComponentManager.getInstance().getThirdPartyService().initContentSdk(this)
        val service = mainService ?: return
        service.handleIntent(this, intent)
        service.onMainCreate(this, savedInstanceState)
        if (service.isSplashEnabled()) {
            service.hideStatusBar(this)
            val splash = SplashScreen(this)
            splash.onFinished = { service.showTransparentStatusBar(this) }
            addContentView(splash, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            service.showTransparentStatusBar(this)
        }
        if (savedInstanceState == null) {
            for (route in resources.getStringArray(R.array.main_tab_routes)) {
                createTab(service, TabInfo().apply { url = route })
            }
        } else {
            tabFragments.addAll(
                supportFragmentManager.fragments
                    .filter { it.id == R.id.fra_container }
                    .filterIsInstance<LayoutBaseFragment>()
            )
        }
    }

    // A tab whose route cannot be built (its path comes from config) stays out; the others still show.
    private fun createTab(service: IMainBusinessService, tab: TabInfo) {
        try {
            service.createTabFragment(this, tab) { fragment -> showTab(fragment) }
        } catch (e: HandlerException) {
            Log.w("MainActivity", "tab not created: " + e.message)
        }
    }

    private fun showTab(fragment: LayoutBaseFragment) {
        val transaction = supportFragmentManager.beginTransaction().add(R.id.fra_container, fragment)
        if (tabFragments.isNotEmpty()) {
            transaction.hide(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        tabFragments.add(fragment)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        mainService?.handleIntent(this, intent)
        mainService?.onMainShown(this)
    }

    override fun onStart() {
        super.onStart()
        mainService?.onMainStart(this)
    }

    override fun onResume() {
        super.onResume()
        mainService?.onMainResume()
        mainService?.onMainShown(this)
    }

    override fun onPause() {
        mainService?.onMainPause()
        super.onPause()
    }

    override fun onStop() {
        mainService?.onMainStop(this)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainService?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (tabFragments.firstOrNull()?.onBackPressed() == true) {
            return
        }
        if (mainService?.handleBack() == true) {
            return
        }
        super.onBackPressed()
    }

}
