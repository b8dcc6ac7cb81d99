package unnamed

import android.view.View

/** A view to highlight and the padding [left, top, right, bottom] around it. */
class BalanceHolder(val target: View, val padding: IntArray)
