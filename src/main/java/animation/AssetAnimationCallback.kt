package animation

/**
 * What an [AssetAnimationLoader] tells its screen: the movie is read and ready, one run has played, the
 * animation is over.
 */
interface AssetAnimationCallback {
    fun prepareComplete()

    fun playComplete()

    fun complete()
}
