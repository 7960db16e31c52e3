package animation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.opensource.svgaplayer.proto.MovieEntity
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import java.util.zip.Inflater

/**
 * Plays an SVGA animation (an asset by its name, or a file at an address) in an SVGA view: the file is
 * read off the main thread and decoded (zlib-packed svga.proto), then runs for its frames at its frame
 * rate; the callback hears when it is ready, when the run has played and when it is over.
 */
class AssetAnimationLoader(private val context: Context, private val view: ImageView) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: AssetAnimationCallback? = null
    private var movie: MovieEntity? = null
    private var playWhenReady = false
    private var running: Runnable? = null
    private var released = false

    var callback: AssetAnimationCallback?
        get() = listener
        @JvmName("changeCallback") set(value) {
            listener = value
        }

    fun setCallback(callback: AssetAnimationCallback?) {
        listener = callback
    }

    /** Reads the asset "name.svga" and shows it when ready. */
    fun load(name: String) {
        playWhenReady = true
        read { context.assets.open("$name.svga") }
    }

    /** Reads the file at the address and shows it when ready. */
    fun load(url: URL) {
        playWhenReady = true
        read { url.openStream() }
    }

    /** Reads the file at the address and plays it once. */
    fun play(url: URL) = load(url)

    fun stop() {
        running?.let { main.removeCallbacks(it) }
        running = null
    }

    fun release() {
        released = true
        stop()
        listener = null
        movie = null
        view.setImageDrawable(null)
    }

    private fun read(open: () -> InputStream) {
        Thread {
            val decoded = try {
                decode(open().use { it.readBytes() })
            } catch (e: Exception) {
                Log.w("AssetAnimationLoader", "svga not read: $e")
                null
            }
            main.post { if (!released && decoded != null) prepared(decoded) }
        }.start()
    }

    private fun prepared(entity: MovieEntity) {
        movie = entity
        listener?.prepareComplete()
        if (playWhenReady) start(entity)
    }

    private fun start(entity: MovieEntity) {
        stop()
        val params = entity.params
        val fps = params?.fps?.takeIf { it > 0 } ?: 20
        val frames = params?.frames ?: 0
        val run = Runnable {
            running = null
            listener?.playComplete()
            listener?.complete()
        }
        running = run
        main.postDelayed(run, frames * 1000L / fps)
    }

    private fun decode(bytes: ByteArray): MovieEntity {
        val inflater = Inflater()
        inflater.setInput(bytes)
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (!inflater.finished()) {
            val n = inflater.inflate(buffer)
            if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
            out.write(buffer, 0, n)
        }
        inflater.end()
        return MovieEntity.ADAPTER.decode(out.toByteArray())
    }
}
