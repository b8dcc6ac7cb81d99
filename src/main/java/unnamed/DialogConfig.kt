/*
 * Mutable holder for a dialog's switch, level and texts; only title is non-null.
 */
package unnamed

class DialogConfig {

    var enabled: Boolean = true
    var level: Int = 1
    var title: String = ""
    var subtitle: String? = ""
    var message: String? = ""
    var confirmText: String? = ""
    var cancelText: String? = ""

}
