/*
 * Runs a drama search screen that shows one of three panels: recommendations with search history,
 * live suggestions while typing, or search results. Typing in the input field drives the
 * presenter. The presenter's callbacks fill the matching adapters and then call switchShow, which
 * records the visible panel in curShowType. mSearchKey is set by the text watcher and copied into
 * the suggestion and result adapters. When the field is filled in code, isIgnoreInputChange is
 * held true around setText so the search runs directly instead of requesting suggestions. History
 * lives in the flow layout's tags and is saved through the presenter, while resume and scroll-stop
 * events go to the adapters of the visible panel.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BackgroundExecutor2
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.IntMath
import unnamed.SearchEventTracker
import unnamed.SearchView
import unnamed.StringDecoder
import unnamed.StringUtil2
import unnamed.TitleBarOptions

/**
 * Acts as the SearchView for DramaSearchPresenter, and every list on the screen uses its own
 * DramaSearchAdapter instance.
 */
class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), SearchView {
    companion object {

        /**
         * Panel identifiers used by switchShow and onResume; none of them is 0, which is
         * curShowType's starting value.
         */
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
         * context such as an Application or Service, so the flag is added only in that case.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Starts at 0, which matches no panel, so the first switchShow call in initView is not skipped
     * by its equality check.
     */
    private var curShowType:Int = 0

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Each view is looked up on first access, so none of them may be touched before the layout
     * from layoutResID has been inflated.
     */
    private val backV by lazy {
        findViewById<View>(R.id.back_v)
    }

    private val inputEt by lazy {
        findViewById<EditText>(R.id.input_et)
    }

    private val clearSearchKeyV by lazy {
        findViewById<View>(R.id.clear_search_key_v)
    }

    private val searchConfirmTv by lazy {
        findViewById<TextView>(R.id.search_confirm_tv)
    }

    private val searchRecordTextTv by lazy {
        findViewById<TextView>(R.id.search_record_text_tv)
    }

    private val recommendScrollView by lazy {
        findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view)
    }

    private val deleteRecordV by lazy {
        findViewById<View>(R.id.delete_record_v)
    }

    private val searchRecordEmptyTextTv by lazy {
        findViewById<TextView>(R.id.search_record_empty_text_tv)
    }

    private val guestYouLikeTextTv by lazy {
        findViewById<TextView>(R.id.guest_you_like_text_tv)
    }

    private val searchResultTextTv by lazy {
        findViewById<TextView>(R.id.search_result_text_tv)
    }

    private val searchRecordCfl by lazy {
        findViewById<SearchFlowLayout>(R.id.search_record_cfl)
    }

    private val guestYouLikeRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.guest_you_like_recycler_view)
    }

    private val inputtingRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.inputting_recycler_view)
    }

    private val searchResultScrollView by lazy {
        findViewById<ScrollStateScrollView>(R.id.search_result_scrollView)
    }

    private val searchResultNumberTv by lazy {
        findViewById<TextView>(R.id.search_result_number_tv)
    }

    private val searchResultRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.search_result_recycler_view)
    }

    private val allSeeRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.all_see_recycler_view)
    }

    private val noResultTv by lazy {
        findViewById<TextView>(R.id.no_result_tv)
    }

    private val allSeeTextTv by lazy {
        findViewById<TextView>(R.id.all_see_text_tv)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so these
        // decoded values must be valid color strings.
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        backV.setOnClickListener {
            finish()
        }

        initInputEditText()
        // Emptying the text also fires the watcher, but a repeated switchShow to the same panel
        // returns at once, so the panel is not rebuilt twice.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }

        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        searchConfirmTv.setOnClickListener {
            // For blank input the hint is used as the query, and nothing happens if there is no
            // hint. setText runs the watcher synchronously, which updates mSearchKey to the hint
            // before searchDrama reads it. The ignore flag stops that same watcher call from
            // requesting suggestions. This path does not add the hint to history.
            if (inputEt.text.isNullOrEmpty() || StringUtil2.isEmptyOrBlank(inputEt.text)) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this)
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    showLoading()
                }
                return@setOnClickListener
            } else {
                // The loading dialog is shown before the search starts and is only dismissed in
                // searchDramaResultCallback.
                KeyboardUtils.hideSoftInput(this)
                showLoading()
                presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // addTag and the save run on a background executor. The records are saved only
                // when addTag returns true, so repeating an existing query does not write again.
                BackgroundExecutor2.execute {
                    if (searchRecordCfl.addTag(mSearchKey)) {//有改动
                        presenter.saveRecordsAsync(searchRecordCfl.tags)
                    }
                }
            }
        }

        // The UI is emptied at once and the stored history is cleared asynchronously, so the
        // screen does not wait for the clear to finish.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearHistoryAsync()
            searchRecordCfl.tags = emptyList()
        }

        // Uses the same pattern as the hint path: the synchronous setText sets mSearchKey to the
        // tapped tag, and the flag stops a suggestion request. The tag is not added again.
        searchRecordCfl.setOnTagClickListener {
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDrama(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()

        // Must run after the adapters are attached, because the recommend case reads
        // searchRecordCfl.tags to decide whether to show the empty-history view.
        switchShow(SHOW_TYPE_RECOMMEND)

        // Both loads report back through searchRecordListCallback, guestYouLikeDramaListCallback
        // and allSeeDramaListCallback.
        presenter.loadSearchRecords()
        presenter.loadRecommendDramas()
    }

    /**
     * Only set true around a setText on the main thread. TextWatcher callbacks fire inside
     * setText, so the watcher sees the flag while it is raised.
     */
    private var isIgnoreInputChange = AtomicBoolean(false)

    private fun initInputEditText() {
        // The hint doubles as the default query when the confirm button is pressed with blank
        // input.
        inputEt.hint = DramaUtil.getSourceValue()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is visible whenever the field holds any character, including
                // whitespace only.
                if (!TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.VISIBLE
                } else {
                    clearSearchKeyV.visibility = View.GONE
                }
                // Blank text goes back to the recommend panel and returns before setSearchKey, so
                // mSearchKey keeps the last non-blank key.
                if (StringUtil2.isEmptyOrBlank(s)) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                    return
                }
                // Runs before the ignore check so that a setText done in code still updates
                // mSearchKey, which the caller then passes to searchDrama.
                setSearchKey(s.toString())

                if (isIgnoreInputChange.get()) {
                    return
                }

                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                // For empty text the suggestions are cleared and the panel switch is posted, so it
                // runs after the current text-change handling finishes.
                if (TextUtils.isEmpty(s)) {
                    (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                    inputEt.post {
                        switchShow(SHOW_TYPE_RECOMMEND)
                    }
                } else {
                    // Each edit records a tracking event and asks the presenter for suggestions,
                    // which come back in searchDramaTipCallback.
                    SearchEventTracker.trackAdClick()
                    presenter.onSearchTextChanged(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /**
     * Suggestion list; needSpannableString is set together with mSearchKey being passed in by
     * setSearchKey.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
            inputtingRecyclerView.adapter = this
        }
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(RecycleViewDivider(this, RecyclerView.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))

        // onScrollStop fires only on the change into idle from a non-idle state, and the adapter
        // keeps the last state. For example, DRAGGING then SETTLING then IDLE calls it once, and a
        // second IDLE does not call it again.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val recyclerViewOnScrollStateChangedLastState = (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
                }
            }
        })
    }

    /**
     * These lists sit inside recommendScrollView, so their own vertical scrolling is turned off.
     * The outer scroll view moves them and reports stops through initScrollView.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            guestYouLikeRecyclerView.adapter = this
        }
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(RecycleViewDivider(this, RecyclerView.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))

        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            allSeeRecyclerView.adapter = this
        }
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(RecycleViewDivider(this, RecyclerView.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
    }

    /**
     * The embedded lists cannot scroll themselves, so their scroll-stop events come from the
     * containing ScrollStateScrollView instead.
     */
    private fun initScrollView() {
        recommendScrollView.setScrollListener(object : ScrollStateScrollView.ScrollListener{
            override fun onScrollStart() {

            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })

        searchResultScrollView.setScrollListener(object : ScrollStateScrollView.ScrollListener{
            override fun onScrollStart() {

            }

            // The result panel holds two lists, and both are notified when it stops scrolling.
            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onScrollStop()
                }
            }
        })
    }

    /**
     * Like the recommend lists, this one is inside a scroll view and does not scroll. Its height
     * is set explicitly in searchDramaResultCallback.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
            searchResultRecyclerView.adapter = this
        }
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(RecycleViewDivider(this, RecyclerView.VERTICAL, DimenResolver.getDimenPx(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
    }

    /**
     * The adapters are written only when the key actually changes, which avoids redundant updates
     * on repeated identical text.
     */
    private var mSearchKey: String = ""
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * Only the adapters of the visible panel are resumed; with curShowType still 0, none are.
     */
    override fun onResume() {
        super.onResume()
        when(curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_INPUTTING -> {
                if (inputtingRecyclerView.adapter is DramaSearchAdapter) {
                    (inputtingRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            SHOW_TYPE_SEARCH_RESULT-> {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter as DramaSearchAdapter).onResume()
                }

                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter as DramaSearchAdapter).onResume()
                }
            }
            else -> {}
        }
    }

    /**
     * Not cancelable, so the user cannot dismiss it; it stays up until hideLoading runs.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000)).apply {
            setCancelable(false)
        }
    }

    /**
     * Any exception from show is discarded, so a failed show leaves the screen running without the
     * dialog.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Any exception from dismiss is discarded, for example when the dialog was never shown.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Replaces the list contents with the presenter's recommendation data.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * true shows the empty-history text and hides both the tag layout and the delete button; false
     * does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * A non-empty list both reveals the tags and replaces them, so stale tags are dropped.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * Returns early for the current panel, so repeated calls from the watcher and posted callbacks
     * do not reset visibility. The recommend case also recomputes the empty-history view from the
     * current tags.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }

        when(showType){
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                if (searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
                curShowType = SHOW_TYPE_RECOMMEND
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType  = SHOW_TYPE_INPUTTING
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
            else -> {}
        }
    }

    /**
     * The data is set first and the switch is posted, so the suggestion panel appears on a later
     * main-thread pass with its rows already filled.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            val layoutParams = searchResultRecyclerView.layoutParams
            layoutParams.height = list.size * DimenResolver.getDimenPx(R.dimen.gz_dp_101) + (DimenResolver.getDimenPx(R.dimen.gz_dp_0_5) * IntMath.max(list.size - 1, 0))
            searchResultRecyclerView.requestLayout()
        }
        // Posted so the result panel becomes visible after the new height's layout request has
        // been queued.
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }
}
