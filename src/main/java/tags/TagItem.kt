package tags

/**
 * One tag of a TagsEditText: its text ([Data.source]) and where it stands in the text.
 */
class TagItem(val data: Data, val start: Int, val end: Int) {
    /** The tag's text as typed. */
    class Data(val source: String)
}
