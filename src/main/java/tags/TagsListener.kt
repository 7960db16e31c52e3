package tags

/** Told when the tags of a TagsEditText change, and when editing is done. */
interface TagsListener {
    fun onTagsChanged(tags: MutableList<TagItem>)

    fun onEditingFinished()
}
