/*
 * Appends the home tab to a shared list of FragmentState entries, choosing the fragment class from
 * a status code. Status 2 adds a DramaHomeFragmentB, and any other status adds a
 * DramaHomeFragment. Both get the same selected and unselected home icons, colours parsed from
 * decoded strings, and a decoded tag. Each call also sets the companion flag SHOW_HOME_TABS to
 * true.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.FragmentState.Companion.SHOW_HOME_TABS
import unnamed.StringDecoder

/**
 * 请求Tab11功能2
 */
class DramaMainPresenterRequestTab1_1_1_2(
    private val tabs: MutableList<FragmentState>,
) : Function1<Int, Unit> {

    override fun invoke(status: Int) {
        // The caller's list is changed in place, so call order decides the tab's position, and
        // calling twice adds two home tabs.
        if (status == 2) {
            tabs.add(
                FragmentState(DramaHomeFragmentB()).apply {
                    this.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // SHOW_HOME_TABS lives on the companion rather than on this entry, so the
                    // value is shared by everything that reads it.
                    SHOW_HOME_TABS = true
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // and then no tab is added.
                    this.selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    this.unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    this.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                    this.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
                }
            )
        } else {
            tabs.add(
                FragmentState(DramaHomeFragment()).apply {
                    this.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    SHOW_HOME_TABS = true
                    this.selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    this.unselectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    this.selectedIcon = R.drawable.drama_main_tab_icon_home_selected
                    this.unselectedIcon = R.drawable.drama_main_tab_icon_home_unselected
                }
            )
        }
    }

}
