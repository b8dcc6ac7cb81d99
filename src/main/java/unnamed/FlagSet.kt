package unnamed

data class FlagSet(
    var visible: Boolean = false,
    var locked: Boolean = false,
    var muted: Boolean = false,
    var pinned: Boolean = false,
    var active: Boolean = false,
    var ready: Boolean = false,
    var dirty: Boolean = false,
    var hidden: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var required: Boolean = false,
    var readOnly: Boolean = false,
    var archived: Boolean = false
) {
    /** Log tag of a log format built by [builder]. */
    var tag: String? = null

    fun enableBasics() {
        visible = true; active = true; ready = true; dirty = true
    }

    /** Log format options: thread info and stack depth are not printed by [LogWriter]; the tag is. */
    class Builder {
        private var tag: String? = null
        fun showThreadInfo(show: Boolean) = this
        fun methodCount(count: Int) = this
        fun methodOffset(offset: Int) = this
        fun tag(tag: String?) = apply { this.tag = tag }
        fun build() = FlagSet().also { it.tag = tag }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
