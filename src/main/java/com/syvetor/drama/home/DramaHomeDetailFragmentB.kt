/*
 * Shows one drama category as a two-column grid and keeps a list of live holders so scroll-stop
 * and resume events can be passed to them. onViewCreated reads the type name and order from the
 * arguments, builds the RecyclerView, then loads data from a preset list or from the presenter.
 * The callback keeps only the entry whose typeName matches and refreshes the adapter. Scroll
 * distance drives the grid background's alpha. Each card binds its content, opens the play screen
 * on click and may post a new-user guide event for the first card.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventSubscriberC
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.getDimen
import unnamed.getDimenFloat
import unnamed.AnimationImageLoader

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Stays null until initRecyclerView runs, so the data callback's notifyDataSetChanged is
     * skipped before then.
     */
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    private var mTypeName = ""
    private var mTypeOrder = 0

    /**
     * Running sum of every dy seen by onScrolled, starting at 0; nothing here resets it, so it
     * tracks the current offset from the top.
     */
    private var recyclerViewScrollY = 0

    private val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)

    /**
     * When set before the view is created, requestData binds this list directly and never asks the
     * presenter.
     */
    var dramaList: List<DramaListItem>? = null

    /**
     * Holders that are created or bound and not yet recycled; they receive onScrollStop and
     * onResume.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Starts at -1, which is not a scroll state, so the first move into idle still notifies the
     * holders.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    // 渐变区域高度（控制透明度渐变范围）
    private val gradientHeight = R.dimen.gz_dp_584.getDimen()

    /**
     * Built on first use with activity!!, which throws if the fragment is detached at that point;
     * both callers catch the exception.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Pending delayed shows are removed first, so a show queued by showLoading cannot appear after
     * this dismissal.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Each call cancels the previous pending show, so only the latest hint appears; if hideLoading
     * runs within 300 ms, the dialog is never shown.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            // 延迟显示加载框
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: Exception) {
        }
    }

    private fun initRecyclerView() {
        mRecyclerView?.let {
            it.layoutManager = getGridLayoutManager(2)
            // Spacing decoration for the same two-column span count as the layout manager.
            it.addItemDecoration(GridSpaceItemDecoration(2,R.dimen.gz_dp_10.getDimen() ,R.dimen.gz_dp_4.getDimen(),R.dimen.gz_dp_12.getDimen(),R.dimen.gz_dp_12.getDimen()))
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                // View types come from the base class, which tells the case-number item apart from
                // normal cards.
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // Only DramaHolderB needs the category name for its module name and tracking;
                    // other holders use the base bind.
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }

                    // Removing before adding keeps one entry per holder, even though
                    // onCreateViewHolder has already added it.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val baseViewHolder: BaseViewHolder
                    if (isHolderTypeCaseNumber(viewType)) {
                        baseViewHolder = getDramaCaseNumberHolder(parent)
                    } else {
                        val itemView =
                            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        baseViewHolder = DramaHolderB(itemView)
                    }
                    pageItemViewHolder.add(baseViewHolder)
                    // Gives each holder a reference to the list it lives in.
                    baseViewHolder.recyclerView = it
                    return baseViewHolder
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Recycled holders stop getting scroll-stop and resume calls until they are
                    // bound again.
                    pageItemViewHolder.remove(holder)
                }
            }



            // 监听RecyclerView滚动事件，更新背景透明度
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // 滚动停止时，通知所有item
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into idle, not on repeated idle reports, so each
                    // holder's onScrollStop runs once per scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Alpha rises linearly from 0 to 255 over gradientHeight pixels using integer
                    // division, for example 146 px of 584 gives 255*146/584 = 63, and stays at 255
                    // beyond that.
                    super.onScrolled(recyclerView, dx, dy)
                    // 累加滚动距离
                    recyclerViewScrollY += dy

                    // 根据滚动距离计算透明度（0-255）
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        (255 * recyclerViewScrollY) / gradientHeight
                    } else {
                        255
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val scrollInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha

                    // 动态修改背景透明度
                    recyclerView.background?.alpha = alpha

                }
            })

            // 初始设置背景透明度为0
            mRecyclerView?.background?.alpha = 0

            // The adapter is attached after the scroll listener and the initial zero alpha, so the
            // background starts fully transparent.
            it.adapter = mAdapter
        }
    }

    /**
     * A preset dramaList goes straight through the same callback used for presenter results, so
     * both paths share one filtering step.
     */
    private fun requestData() {
        dramaList?.let {
            allDramaListByHeatTypeCallback(it)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val loadInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val resumeInfo = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Passes the fragment's resume to every tracked holder.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Arguments must be read before initRecyclerView and requestData, since binding and filtering
     * both use mTypeName and mTypeOrder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }
        initRecyclerView()
        requestData()
    }

    /**
     * Stores the new presenter in the base field and links its view back to this fragment before
     * returning it.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).view = this
        return presenter as DramaHomeDetailPresenter
    }

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Shared by every instance in the process; once any card sets it, no later card checks the
         * new-user guide again.
         */
        var isCheckNewUserAnimator = false

        /**
         * The name and order travel through the arguments Bundle, so onViewCreated can read them
         * back after the fragment is recreated.
         */
        fun newInstance(typeName: String, order: Int) = DramaHomeDetailFragmentB().apply {
            arguments = Bundle().apply {
                putString(TYPE_NAME, typeName)
                putInt(TYPE_ORDER, order)
            }
        }
    }

    /**
     * Entries for other categories, and matching entries with null or empty lists, leave the shown
     * list unchanged; if several entries match, the last non-empty one wins because each one
     * clears the list.
     */
    override fun allDramaListByHeatTypeCallback(data: List<DramaListItem>) {
        data.forEach {
            if (it.typeName == mTypeName) {
                if (!it.dramaList.isNullOrEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(it.dramaList)
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }

        val noV by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }

        val getMoneyDescTv by lazy { itemView.findViewById<TextView>(R.id.get_money_desc_tv) }

        val tipTv by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }

        val titleTv by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val descTv by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        /**
         * The flag is set before the position test, so only the first card bound anywhere counts;
         * if that card is position 2, no guide is posted later.
         */
        private fun checkNewUserAnimator(position: Int) {
            // 全局只检查一次
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true

            // 只有首页 首条
            if (mTypeOrder == 0 && position == 0) {
                // The event is posted only when the guide is needed and the current step key is 2;
                // it carries this card's view and an 8dp value as an Int.
                UserUtil.needShowNewUserGuide { needShowGuide, stepKey ->
                    if (!needShowGuide) return@needShowNewUserGuide
                    if (stepKey != 2) return@needShowNewUserGuide

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val event = DramaEventSubscriberC(
                        itemView,
                        R.dimen.gz_dp_8.getDimenFloat().toInt()
                    )
                    EventBus.getDefault().post(event)
                }
            }

        }

        @SuppressLint("")
        fun onBind(data: DramaItem, typeName: String, position: Int) {
            super.onBind(data, position)
            // Caches the first card of the category with order 0, together with its type name.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.setCachedPair(data to typeName)
            }

            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order is 1-based, so position 0 is reported as 1, the same as in the click
            // tracking below.
            moduleOrder = position + 1

            if (position < 3) noV?.background
            // Badge visibility is chosen from the position alone.
            noV?.let {
                DramaUtil.applyBadgeVisibility(it, position)
            }
            tipTv?.let {
                DramaUtil.bindTipText(it, data.gzType, data.gzdpDrama.tipText)
            }

            AnimationImageLoader.loadImage(
                itemView.context,
                coverRiv,
                data.gzdpDrama.coverImage
            )

            titleTv?.text = data.gzdpDrama.title

            // If the description contains the decoded marker text, the title is shown in its
            // place.
            descTv?.text =
                if (data.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) data.gzdpDrama.title else data.gzdpDrama.description

            // A click logs the enter and play events, then opens the player with the drama id as a
            // string and the same 1-based order.
            itemView.setOnClickListener {
                SensorsTracker2.trackDramaEnter(
                    data,
                    mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    position + 1
                )
                DramaTracker.trackDramaPlay(data)
                if (it != null) {
                    DramaPlayActivity.navigateToDramaPlay(
                        data.gzdpDrama.id.toString(),
                        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1,
                        "",
                        itemView.context
                    )
                }
            }

            // Reward text is price times the episode award, cut down to an Int, for example 3 ×
            // 0.5 = 1.5 shows 1.
            DataCenter.getInstance().getEpisodeBalanceAward {
                getMoneyDescTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (data.gzdpDrama.price * it).toInt() + ""
            }

            // Runs after binding, so the guide event points at a card whose content is already
            // set.
            checkNewUserAnimator(position)
        }
    }

}
