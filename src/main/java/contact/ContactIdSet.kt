package contact

/**
 * The app's own service conversations (system notices, secret letters, group applications, mass
 * sending, group helper): they are not friends, so they have no nick/avatar to fetch and offer no
 * unread/disturb options.
 */
object ContactIdSet {
    private val ids: Set<String> = setOf("100", "101", "102", "103", "1100", "team_1000", "team_1001", "team_helper")

    @JvmStatic
    fun getIds(): Set<String> = ids

    @JvmStatic
    fun get(): Set<String> = ids
}
