/*
 * Fetches a drama's detail and builds its playback view, and passes both results to a replaceable
 * DramaDetailListener. requestDramaDetail asks DataCenter for the detail by id, writes two log
 * entries, then hands the result to the listener. createDramaDetail asks DataCenter for two flags,
 * picks a bottom gap from them, and has the drama service load the view. Both callbacks read the
 * listener through getListener when they fire, so a listener cleared with setListener(null) in the
 * meantime makes later results drop silently.
 */
package com.syvetor.drama.play.csj

import android.content.Context

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DimenResolver
import unnamed.DramaDetailListener
import unnamed.DramaItem
import unnamed.LogFileWriter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(private var listener: DramaDetailListener?) :BasePresenter {

    /**
     * Each gap is a resource dimension converted from px to dp once, at construction; gapSmall is
     * always passed as the first gap to loadDramaView.
     */
    private val gapSmall = SizeUtils.px2dp(DimenResolver.getDimension(R.dimen.gz_dp_10))

    private val gapMedium = SizeUtils.px2dp(DimenResolver.getDimension(R.dimen.gz_dp_20))

    private val gapLarge = SizeUtils.px2dp(DimenResolver.getDimension(R.dimen.gz_dp_62))
    fun requestDramaDetail(dramaId: String){
        DataCenter.getInstance().requestDramaDetailById(dramaId) {
            // The second log entry records whether the listener was null when the detail arrived,
            // which explains a result that never reaches the UI.
            LogFileWriter.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            LogFileWriter.log(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${getListener() == null}"
            )
            getListener()?.requestDramaDetailResult(it)
        }
    }
    fun createDramaDetail(context: Context,dramaItem: DramaItem) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { lotteryGuide, luckTextStyle ->
            val howtoesGap = if (lotteryGuide && luckTextStyle == 2) {
                gapLarge
                } else {
                    gapMedium
                }
                ComponentManager.getInstance().getDramaService()
                    .loadDramaView(context,dramaItem.gzdpDrama,gapSmall, howtoesGap,null,getListener()?.requestDramaDetailOnIGZDPDramaListener(dramaItem)){
                        getListener()?.requestDramaDetailResultDpWidget(it)
                    }

        }
    }

    fun getListener(): DramaDetailListener? {
        return listener
    }

    fun setListener(listener: DramaDetailListener?) {
        this.listener = listener
    }

    override fun destroy() {
    }

    override fun pause() {
    }

    override fun resume() {
    }

}
