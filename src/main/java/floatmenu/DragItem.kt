package floatmenu

/** One entry of the long-press menu. */
class DragItem {
    var text: String = ""
}
