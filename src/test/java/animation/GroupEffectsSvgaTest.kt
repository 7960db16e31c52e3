package animation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.commonlib.TestStart
import com.cydario.main.MainTests
import com.cydario.main.R
import com.cydario.main.ui.view.CenterGroupEffectsPop
import com.opensource.svgaplayer.proto.MovieEntity
import com.opensource.svgaplayer.proto.MovieParams
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import java.util.zip.DeflaterOutputStream

/** A group join effect: its SVGA file is read and decoded, the sender shows with it, the popup closes when it has played. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class GroupEffectsSvgaTest {
    @Test
    fun joinEffectDecodesTheSvgaShowsTheSenderThenCloses() {
        TestStart.appStarted()
        // an SVGA 2 file: the movie message zlib-deflated, 10 frames at 20 fps
        val movie = MovieEntity.Builder().version("2.0").params(MovieParams(300f, 200f, 20, 10, ByteString.EMPTY)).build()
        val file = File.createTempFile("join", ".svga")
        DeflaterOutputStream(file.outputStream()).use { it.write(MovieEntity.ADAPTER.encode(movie)) }
        val values = mapOf("getGroupEffects" to file.toURI().toURL().toString(), "getFromNick" to "Lumen",
            "getFromId" to "8801", "getFromGrade" to "5")
        val message = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMMessage::class.java)) { _, m, _ -> values[m.name] } as IMMessage

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pop = CenterGroupEffectsPop(activity, message, true)
        pop.show()
        val name = pop.findViewById<TextView>(R.id.tvNameBlack)
        assertTrue(MainTests.await { name.text.toString() == "L****" })
        assertEquals("ID:8801\nLV.5", pop.findViewById<TextView>(R.id.tvIdBlack).text.toString())
        assertTrue(MainTests.await { pop.parent == null })
    }
}
