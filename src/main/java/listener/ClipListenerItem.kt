package listener

/** Run by the editor's timeline after the video clips changed (added, removed, replaced ...). */
fun interface ClipListenerItem {
    fun invoke()
}
