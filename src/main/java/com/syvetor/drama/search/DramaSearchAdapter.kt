/*
 * Shows drama search results: the adapter keeps its own copy of a DramaItem list and binds each
 * item into a SearchHolder. The holder shows the cover, the title, the description and episode
 * counts, and opens the play screen when tapped. The title can highlight the first match of
 * mSearchKey. Holders that are live are tracked so that onResume and onScrollStop can be passed on
 * to them. Set recyclerView before any holders are created, because each holder copies it only
 * once.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.AnimationImageLoader
import unnamed.DramaItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class DramaSearchAdapter() : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {
    var mSearchKey: String = ""
    var adapterModuleName  = ""
    private var mList: MutableList<DramaItem> = mutableListOf()
    /**
     * Holders are added when created, re-added on bind and removed when recycled, so this holds
     * the holders that onResume and onScrollStop reach.
     */
    private  val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * When true, binding colours the first occurrence of mSearchKey in the title; otherwise the
     * title is plain text.
     */
    var needSpannableString :Boolean = false
    var recyclerView : RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState = -1
    fun clearData(){
        if(mList.isNotEmpty()){
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * The items are copied into mList, so later changes to newList do not reach the adapter. An
     * empty list still triggers a full refresh.
     */
    fun setNewData(newList: List<DramaItem>) {
        if(mList.isNotEmpty()){
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val item = mList[position]
        item?.let {
            holder.onBind(item, position)
            // Removing before adding keeps each holder in the list only once, since
            // onCreateViewHolder already added it. It also moves the holder to the end.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val viewTmp = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val searchHolder = SearchHolder(viewTmp)
        pageItemViewHolder.add(searchHolder)

        // This is a one-time copy: changing the adapter's recyclerView later does not update
        // holders that already exist.
        searchHolder.recyclerView = recyclerView
        return searchHolder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView by lazy { itemView.findViewById(R.id.desc_tv) }
        val totalNoTv: TextView by lazy { itemView.findViewById(R.id.total_no_tv) }
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.go_to_watch_tv) }
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item,position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = adapterModuleName
            moduleOrder = position+1   //模块内排序，从1开始
            //封面
            AnimationImageLoader.loadImage(itemView.context,coverRiv, item.gzdpDrama.coverImage)
            //标题
            val title = item.gzdpDrama.title
            if(!needSpannableString){
                titleTv.text = title
            }else{
                // The match is case-sensitive and takes only the first occurrence. For example,
                // the title "Moonlight" with the key "light" gives index 4, and the span covers 4
                // to 9. An empty key gives index 0 and an empty span.
                val indexTile = title.indexOf(mSearchKey)
                if(indexTile == -1){
                    titleTv.text = title
                }else{
                    val spannableString = SpannableString(title)
                    val colorSpan = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of the match take
                    // the highlight colour too.
                    spannableString.setSpan(colorSpan, indexTile, indexTile+ mSearchKey.length,  Spannable.SPAN_EXCLUSIVE_INCLUSIVE )
                    titleTv.text = spannableString
                }
            }

            //描述
            val desc =item.gzdpDrama.description
            // When the description contains the decoded marker string, the title is shown in its
            // place.
            descTv.text = if(desc.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
               title
            }else{
                desc
            }

            //更新集数
            var updateNum: String
            // Status 0 uses a fixed decoded suffix. Any other status appends the current episode
            // number, and the total count goes in front of it.
            if (item.gzdpDrama.status == 0){
                updateNum = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                updateNum = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.gzdpDrama.current+""
            }
            //总集数
            totalNoTv.text = "" + item.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + updateNum

            // Tapping logs the entry with the 1-based position, then navigates with the drama id,
            // the module name, the position and the search key.
            itemView.setOnClickListener {
                SensorsTracker2.trackDramaEnter(item,   adapterModuleName, position+1)
                it?.let {
                    DramaPlayActivity.navigateToDramaPlay(item.gzdpDrama.id.toString(),adapterModuleName,
                            position+1,mSearchKey,it.context)
                }
            }

        }





    }

    companion object
}
