package svga.codec

import com.opensource.svgaplayer.proto.MovieEntity
import com.opensource.svgaplayer.proto.MovieParams
import com.opensource.svgaplayer.proto.SpriteEntity
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream

class MovieEntityAdapterTest {
    @Test
    fun decodesAnSvgaMovie() {
        // an SVGA 2 file: the movie message, zlib-deflated
        val movie = MovieEntity.Builder().version("2.0")
            .params(MovieParams(300f, 200f, 20, 40, okio.ByteString.EMPTY))
            .images(mapOf("img_0" to "png-bytes".encodeUtf8()))
            .sprites(listOf(SpriteEntity("img_0", emptyList(), null, okio.ByteString.EMPTY)))
            .build()
        val file = java.io.ByteArrayOutputStream().also { out ->
            DeflaterOutputStream(out).use { it.write(MovieEntity.ADAPTER.encode(movie)) }
        }.toByteArray()

        val decoded = MovieEntityAdapter().decode(InflaterInputStream(file.inputStream()).readBytes()) as MovieEntity
        assertEquals("2.0", decoded.version)
        assertEquals(300f, decoded.params.viewBoxWidth)
        assertEquals(40, decoded.params.frames)
        assertEquals(mapOf("img_0" to "png-bytes".encodeUtf8()), decoded.images)
        assertEquals("img_0", decoded.sprites.single().imageKey)
        // and the adapter writes the same bytes back
        assertEquals(MovieEntity.ADAPTER.encode(movie).toList(), MovieEntityAdapter().encode(decoded).toList())
    }
}
