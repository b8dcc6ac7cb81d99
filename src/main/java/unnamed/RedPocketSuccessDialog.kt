/*
 * Shows a non-cancelable reward dialog with the balance award and, when expEnabled is set, the exp
 * award, both read from the inherited listener. At animation time it measures the red pocket and
 * exp images in window coordinates and hands those rectangles to the balance view's
 * showAtLocation. The go and close buttons each pick a different inherited callback and then
 * dismiss. onDismissed measures the images again and passes the bounds to the chosen callback.
 * expEnabled, subtitle and goText need to be set before the dialog starts, because onStart and
 * prepareAnimation read them.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RedPocketSuccessDialog(activity: Activity) : AnimationDialog3(activity) {
    /**
     * Set by whichever button dismissed the dialog; if the dialog is dismissed without either
     * button, it stays null and onDismissed calls nothing.
     */
    private var onResult: ((expBounds: IntArray?, redPocketBounds: IntArray?) -> Unit)? =
        null
    /**
     * Filled from expImage, and only when expEnabled is set; it stays null otherwise, or while the
     * image is not laid out.
     */
    private var redPocketBounds: IntArray? = null
    /**
     * Filled from redPocketImage.
     */
    private var expBounds: IntArray? = null
    private var titleImage: ImageView? = null
    private var container: ViewGroup? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    var expEnabled: Boolean = false
    private var expImage: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    var subtitle: String = ""
    var goText: String = ""
    private var animContainer: ViewGroup? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog

    override fun bindViews() {
        super.bindViews()
        // Back presses and outside taps cannot close the dialog, so the user leaves through the
        // two buttons, which set onResult before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)

        expImage = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)

        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)
        // onStart replaces the goView and balanceDescView texts, and replaces balanceUnitView only
        // when a listener is present.
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            // Assigned before dismiss so that onDismissed sees it.
            onResult = resultCallback
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            dismissWithResult()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setLoading(false)
        animContainer = findViewById(R.id.fl_ani)
    }

    private fun dismissWithResult() {
        onResult = grantResultsCallback
        dismiss()
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view is not laid out yet.
    private fun getViewBounds(view: View): IntArray? {
        // Example: a 120x80 view whose top-left corner sits at (40, 300) gives [40, 300, 120, 80].
        val loc = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            intArrayOf(loc[0], loc[1], view.width, view.height)
        } else {
            null
        }
    }

    override fun prepareAnimation() {
        super.prepareAnimation()
        // The exp image is measured only when expEnabled is set; otherwise redPocketBounds keeps
        // its earlier value.
        if (expEnabled && expImage != null) {
            this.redPocketBounds = getViewBounds(expImage!!)
        }
        redPocketImage?.let {
            this.expBounds = getViewBounds(it)
        }
        // Nothing is animated unless both the inherited listener and animContainer are present.
        listener?.let {
            animContainer?.let { container ->
                balanceView?.showAtLocation(container, this@RedPocketSuccessDialog.redPocketBounds, this@RedPocketSuccessDialog.expBounds, it)
            }
        }
    }

    override fun onDismissed() {
        // Measured again at dismissal to get the current positions; a view with zero size at this
        // point overwrites the earlier bounds with null.
        redPocketImage?.let { expBounds = getViewBounds(it) }
        if (expEnabled) {
            expImage?.let { redPocketBounds = getViewBounds(it) }
        }
        // The first argument holds the bounds taken from expImage and the second the bounds from
        // redPocketImage.
        onResult?.invoke(redPocketBounds, expBounds)
        // The chosen callback runs before the base class does its own dismissal handling.
        super.onDismissed()
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Without a listener, the award numbers and the exp views keep their layout defaults.
        listener?.let {
            // Example: an awardBalance of 50 is shown as +50.
            balanceNumView?.text = "+${it.awardBalance}"
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (expEnabled) {
                expImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+${it.awardExp}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                expImage?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }
        // An empty subtitle or goText falls back to the default text.
        balanceDescView?.text = if (subtitle.isNotEmpty()) subtitle else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.text = if (goText.isNotEmpty()) goText else StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
