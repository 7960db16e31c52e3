package qrcode

import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.CommonUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeReaderTest {
    @Test
    fun readsBackTheTextOfTheAppsQrCode() {
        val text = "https://app.example/invite?code=7Q2K&n=\u4f60\u597d"
        val bitmap = CommonUtils.createQRCode(text, 240, 240)
        val pixels = IntArray(240 * 240)
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240)
        fun image() = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels)))
        // found through the finder patterns, and read straight off a clean picture
        assertEquals(text, QrCodeReader().decode(image()).text)
        assertEquals(text, QrCodeReader().decode(image(), mapOf(DecodeHintType.PURE_BARCODE to true)).text)
    }
}
