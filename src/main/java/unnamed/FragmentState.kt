package unnamed

import androidx.fragment.app.Fragment

class FragmentState(var fragment: Fragment) {

    var rank = 0
    var flag = false
    var secondaryValue = 0
    var primaryValue = 0
    var tag: String? = null
    var extraValue = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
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
