/*
 * Shows one category of dramas in a two-column grid and fades in the list background as the user
 * scrolls. When the view is created, it reads the category name from its arguments and builds the
 * adapter and scroll listener. It then fills the grid from a list handed in through dramaList, or
 * asks the presenter for one. The callback keeps only the entry whose typeName matches the
 * category, and refills mDramaList from it. Live holders are collected in pageItemViewHolder so
 * that scroll-stop and resume events reach each of them, and tapping a cell sends a tracking event
 * and opens the play screen.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.AnimationImageLoader
import unnamed.DecimalMath
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class DramaHomeDetailFragment: BaseDramaHomeDetailFragment() {

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The category is only stored in the arguments here; onViewCreated reads it back, so it
         * takes effect when the view is created.
         */
        fun newInstance(type: String): DramaHomeDetailFragment {
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            val fragment = DramaHomeDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Looked up through view on every access, so this is null before the view exists and after it
     * is destroyed; every use goes through a safe call.
     */
    private val mRecyclerView: RecyclerView?
        get() = view?.findViewById(R.id.recycler_view)
    private var recyclerViewScrollY = 0 //视图的滑动位置，用于顶部渐变背景的竖直高度
    private val gradientHeight = DimenResolver.getDimen(R.dimen.gz_dp_584)  //渐变到不透明的位置

    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    @JvmField
    var mTypeName = ""
    /**
     * Meant to be set before the view is created; when non-null, requestData uses it and sends no
     * presenter request.
     */
    var dramaList: List<DramaListItem>? = null
    /**
     * Starts at -1 so the first report of SCROLL_STATE_IDLE still counts as a change of state.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Holds the holders that have been created or bound and not yet recycled; these receive
     * onScrollStop and onResume.
     */
    private val pageItemViewHolder= mutableListOf<BaseViewHolder>()

    /**
     * Does nothing if the view is not there yet, because every step hangs off mRecyclerView.
     */
    private fun initRecyclerView() {
        mRecyclerView?.let {
            it.layoutManager = getGridLayoutManager(2)
            // The span count of 2 must match the column count given to getGridLayoutManager, so
            // the spacing lines up with the columns.
            val itemDecoration = GridSpaceItemDecoration(
                2,
                DimenResolver.getDimen(R.dimen.gz_dp_10),
                DimenResolver.getDimen(R.dimen.gz_dp_4),
                DimenResolver.getDimen(R.dimen.gz_dp_12),
                DimenResolver.getDimen(R.dimen.gz_dp_12)
            )
            it.addItemDecoration(itemDecoration)
            val recyclerView = it
            // The adapter reads mDramaList directly, so any change to that list must be followed
            // by a notify call to be drawn.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                // Every item in mDramaList must be a DramaItem; any other type fails the cast with
                // ClassCastException while binding.
                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    when (holder) {
                        is DramaHolder -> holder.onBind(mDramaList[position] as DramaItem,mTypeName,position)
                        else -> holder.onBind(mDramaList[position] as DramaItem,position)
                    }
                    // The holder was already added in onCreateViewHolder, so removing it before
                    // adding keeps a single entry when a holder is bound again.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    return when {
                        // The view type comes from getRecyclerViewItemViewType; only the
                        // case-number type gets the base class holder, and every other type
                        // inflates a DramaHolder.
                        isHolderTypeCaseNumber(viewType) -> getDramaCaseNumberHolder(parent)
                        else -> {
                            val view = LayoutInflater.from(parent.context)
                                .inflate(
                                    R.layout.gz_drama_holder_home_detail,
                                    parent,
                                    false
                                )
                            val holder = DramaHolder(view)
                            holder
                        }
                    }.also {
                        pageItemViewHolder.add(it)
                        it.recyclerView = recyclerView
                    }
                }

                // Recycled holders leave the list, so they no longer get scroll-stop or resume
                // calls.
                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Adds each vertical delta, so scrolling back up with a negative dy lowers the
                    // total again.
                    recyclerViewScrollY += dy
                    // The product is taken before the integer division. For example, with
                    // gradientHeight 1000 and a scroll of 250, alpha is 255*250/1000 = 63; any
                    // scroll past gradientHeight clamps to 255.
                    val alpha =
                        if (recyclerViewScrollY > gradientHeight) 255 else 255 * recyclerViewScrollY / gradientHeight
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            alpha
                    recyclerView.background?.alpha = alpha
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Stops each tracked holder once per change into the idle state; repeated idle
                    // reports are ignored.
                    if (newState==RecyclerView.SCROLL_STATE_IDLE&&
                        newState!=recyclerViewOnScrollStateChangedLastState){
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState=newState
                }
            })
            // Starts fully transparent, which matches a scroll position of zero.
            mRecyclerView?.background?.alpha = 0
            it.adapter = mAdapter
        }
    }

    // Uses the list handed in beforehand if there is one, otherwise asks the presenter for it
    private fun requestData() {
        dramaList?.let {
            allDramaListByHeatTypeCallback(it)
            return
        }
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Every entry is checked. If more than one entry matches the category with a non-empty list,
     * each one replaces the last, so the final match wins. An entry with a null or empty list, or
     * no match at all, leaves the grid unchanged.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaListItem>) {
        for (item in dramaList) {
            val dataName = item.typeName
            if (dataName == mTypeName) {
                item.dramaList?.let {
                    if (it.isNotEmpty()) {
                        //需要先清空之前的
                        mDramaList.clear()
                        mDramaList.addAll(it)
                        // Runs after the refill and before the notify, so anything it changes in
                        // mDramaList appears in the same refresh.
                        checkCaseNumberItemAdd()
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Declared inner so the click handler can read the fragment's mTypeName.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Each lazy lookup runs once per holder on first use, and yields null if the inflated
         * layout has no view with that id.
         */
        val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }

        val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }
        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val hotTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.hot_tv)
        }
        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        @SuppressLint("")
        fun onBind(item: DramaItem, typeName:String,position: Int) {
            super.onBind(item,position)
            // moduleOrder is one-based: position 0 is stored as order 1.
            moduleName = "${typeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            moduleOrder = position+1
            if (position<3) {
                noV?.background
            }
            noV?.let {
                DramaUtil.applyBadgeVisibility(it,position)

            }
            tipTv?.let {
                DramaUtil.bindTipText(it,item.gzType,item.gzdpDrama.tipText)

            }
            AnimationImageLoader.loadImage(
                itemView.context,
                coverRiv,
                item.gzdpDrama.coverImage
            )
            hotTv?.text = DecimalMath.formatCount(item.heatNum)
            titleTv?.text = item.gzdpDrama.title
            // If the description contains the decoded marker text, the title is shown in its
            // place.
            descTv?.text =
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) in item.gzdpDrama.description) item.gzdpDrama.title
                else item.gzdpDrama.description
            // A new listener is set on every bind, so a reused holder always reports the item and
            // position it was bound to last.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The tracking event is sent whether or not v is null; only the navigation
                    // below depends on it.
                    SensorsTracker2.trackDramaEnter(
                        item,
                        "$mTypeName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}",
                        position+1
                    )
                    if (v != null) {
                        DramaPlayActivity.navigateToDramaPlay(
                            "${item.gzdpDrama.dramaId}",
                            "${mTypeName}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}",
                            position+1,
                            "",
                            itemView.context
                        )
                    }
                }
            })
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    override fun onResume() {
        super.onResume()
        val tag=mTypeName+StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Passes the resume on to every holder that is still tracked.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category has to be read before initRecyclerView and requestData. Otherwise the
        // callback would filter against the default value of mTypeName.
        arguments?.let {
            // A missing key gives an empty category name instead of null.
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        // Links the presenter and the fragment in both directions before the presenter is
        // returned.
        return DramaHomeDetailPresenter().also {
            presenter=it
            it.view = this
        }
    }
}
