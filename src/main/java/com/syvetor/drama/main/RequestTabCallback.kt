/*
 * Builds the tab list once the tab request returns and hands it to the new-user dialog. The home
 * tab depends first on sourceType, then on flag. With sourceType 2 it is a DramaKSHomeFragment.
 * Otherwise flag 5 gives DramaHomeFragmentB, any flag but 4 or 5 gives DramaHomeFragment, and flag
 * 4 adds no home tab here but asks DataCenter for the lottery and level withdraw version. A Fuli
 * tab and a Mine tab are then appended, and the list goes to showTabPage.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * 剧场tab请求接口返回后的配置tab逻辑
 */
class RequestTabCallback(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : Function1<Int, Unit> {
    override fun invoke(flag: Int) {
        // If newUserDialog is null, nothing runs: no fragments are created and no DataCenter
        // request is made.
        presenter.newUserDialog?.let { dialog ->
            val fragmentStates: ArrayList<FragmentState> = ArrayList()
            // sourceType 2 overrides flag completely; flag is read only in the else branch.
            if (sourceType == 2) {
                fragmentStates.add(FragmentState(DramaKSHomeFragment()).apply {
                    tag =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Only the home tab entries set isSelected; the Fuli and Mine tabs leave it
                    // unset.
                    isSelected = true
                    // Color.parseColor throws IllegalArgumentException for an unknown color
                    // string, which would end the tab build before showTabPage is reached.
                    textColor =
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    strokeColor =
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    selectResId = R.drawable.drama_main_tab_icon_home_selected
                    unSelectResId = R.drawable.drama_main_tab_icon_home_unselected
                })
            } else {
                // Example: sourceType 0 with flag 5 yields Home B, Fuli, Mine; sourceType 0 with
                // flag 7 yields Home, Fuli, Mine.
                when (flag) {
                    4 -> {
                        // The same list object goes to the DataCenter callback, so any change that
                        // callback makes applies to the list that showTabPage receives. Unless the
                        // callback has already run, that list holds only Fuli and Mine at that
                        // point.
                        DataCenter.getInstance().getLotteryAndLevelWithdrawVersion(callback = DramaMainPresenterRequestTab1_1_1_2(fragmentStates))
                    }

                    5 -> {
                        fragmentStates.add(FragmentState(DramaHomeFragmentB()).apply {
                            tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            isSelected = true
                            textColor =
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            strokeColor =
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            selectResId = R.drawable.drama_main_tab_icon_home_selected
                            unSelectResId = R.drawable.drama_main_tab_icon_home_unselected
                        })
                    }

                    else -> {
                        fragmentStates.add(FragmentState(DramaHomeFragment()).apply {
                            tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            isSelected = true
                            textColor =
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            strokeColor =
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            selectResId = R.drawable.drama_main_tab_icon_home_selected
                            unSelectResId = R.drawable.drama_main_tab_icon_home_unselected
                        })
                    }
                }
            }
            // Fuli and Mine always follow the home tab, if there is one, so their positions shift
            // by one when flag 4 leaves the home slot empty.
            fragmentStates.add(FragmentState(DramaFuliFragment()).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                textColor =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                strokeColor =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectResId = R.drawable.drama_main_tab_icon_tixian_selected
                unSelectResId = R.drawable.drama_main_tab_icon_tixian_unselected
            })

            fragmentStates.add(FragmentState(DramaMineFragment()).apply {
                tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                textColor =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                strokeColor =
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selectResId = R.drawable.drama_main_tab_icon_mine_selected
                unSelectResId = R.drawable.drama_main_tab_icon_mine_unselected
            })

            // The dialog receives the list in build order: home (if added), Fuli, Mine.
            dialog.showTabPage(fragmentStates)
        }
    }
}
