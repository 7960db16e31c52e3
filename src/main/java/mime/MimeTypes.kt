package mime

/**
 * The shared file-extension to MIME type table; AppUtils2.openFile fills it on first use.
 */
object MimeTypes {
    @JvmField
    val mimeMap: HashMap<String, String> = HashMap()
}
