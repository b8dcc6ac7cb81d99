/*
 * Pairs a Fragment with a tab's display state: a selection flag, a tag and four Ints that many
 * alias properties read and write. The aliases have no storage of their own, so writing any alias
 * changes every alias backed by the same field. equals and hashCode compare the flag, tag and four
 * Ints but never the fragment, so states holding different fragments can be equal. SHOW_HOME_TABS
 * is one value shared by all instances.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {

    var rank = 0
    var flag = false
    var secondaryValue = 0
    var primaryValue = 0
    var tag: String? = null
    var extraValue = 0

    // The tab's state under the names its users give it: selected (flag), text colours (primaryValue when selected,
    // rank when not) and icons (secondaryValue when selected, extraValue when not).
    var isFlag: Boolean
        get() = flag
        /**
         * A property named isFlag gets the JVM setter name setFlag, which clashes with the setter
         * of flag; the explicit name avoids that clash.
         */
        @JvmName("setIsFlag") set(value) { flag = value }
    var isSelected: Boolean
        get() = flag
        set(value) { flag = value }
    var selectedTextColor: Int
        get() = primaryValue
        set(value) { primaryValue = value }
    var textColor: Int
        get() = primaryValue
        set(value) { primaryValue = value }
    var selectedColor: Int
        get() = primaryValue
        set(value) { primaryValue = value }
    var strokeColor: Int
        get() = rank
        set(value) { rank = value }
    var unselectedColor: Int
        get() = rank
        set(value) { rank = value }
    var selectedIcon: Int
        get() = secondaryValue
        set(value) { secondaryValue = value }
    var selectResId: Int
        get() = secondaryValue
        set(value) { secondaryValue = value }
    var normalIcon: Int
        get() = extraValue
        set(value) { extraValue = value }
    var unselectedIcon: Int
        get() = extraValue
        set(value) { extraValue = value }
    var unSelectResId: Int
        get() = extraValue
        set(value) { extraValue = value }

    companion object {
        /** Set when the home tab shows its type tabs. */
        var SHOW_HOME_TABS = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance is never equal to a FragmentState,
        // and a null other gives false through the safe call.
        if (other?.javaClass != FragmentState::class.java) return false

        other as FragmentState

        if (flag != other.flag) return false
        if (tag != other.tag) return false
        if (primaryValue != other.primaryValue) return false
        if (rank != other.rank) return false
        if (secondaryValue != other.secondaryValue) return false
        if (extraValue != other.extraValue) return false
        return true
    }

    /**
     * Combines the same fields as equals with the 31 multiplier, so equal states hash equally; Int
     * overflow just wraps. Every field is mutable, so changing one while the state sits in a hash
     * set or map key leaves it under the old hash.
     */
    override fun hashCode(): Int {
        var rtn = flag.hashCode()
        rtn = 31 * rtn + (tag?.hashCode() ?: 0)
        rtn = 31 * rtn + primaryValue
        rtn = 31 * rtn + rank
        rtn = 31 * rtn + secondaryValue
        rtn = 31 * rtn + extraValue
        return rtn
    }

}
