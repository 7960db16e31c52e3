package permissions

/**
 * The answer for one permission (or, combined, for several): whether it is granted, and whether
 * the system would still show the request again (false after "don't ask again").
 */
class SpinnerTitleClickListener(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean = false
)
