package sandbox

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * The picture selector's sandbox copy: a picked content Uri is copied into the app's own
 * external files (pictures / movies / music by mime type) and the copy's path handed back.
 * [type] is the selector's media type the engine was set up for (0: all).
 */
class SandboxFileEngine(val type: Int) : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String,
        mimeType: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
    }
}
