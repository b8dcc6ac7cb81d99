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
    fun enableBasics() {
        visible = true; active = true; ready = true; dirty = true
    }
}
