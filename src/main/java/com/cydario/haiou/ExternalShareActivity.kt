/*
 * Receives content shared from other apps, turns it into a chat message and hands it to the
 * forward screen. onViewCreated picks a branch from the intent action and MIME type. Plain text
 * becomes a P2P message at once. Image, video and application streams, or intent data for other
 * actions, are first copied on an IO coroutine into the login user's cache directory. The copy
 * refuses URIs served by this app's own provider or lying inside its data directory, and a
 * successful message leaves through forwardMsg.
 */
package com.cydario.haiou

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.webkit.MimeTypeMap
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.common.FileCache
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.addFileAttachment
import com.velretia.socket.xmpp.message.addMediaAttachment
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.userId as loginUserId
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 第三方发送消息
 */
class ExternalShareActivity : BaseActivity<BaseViewModel>() {
    override fun getLayoutId(): Int = 0

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this as the token tags each runnable with the activity, so it can later be
        // removed by token from the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val action = intent.action
        val type = intent.type

        // Any action other than ACTION_SEND, or ACTION_SEND without a type, falls to the else
        // branch. ACTION_SEND with an unmatched type, such as audio, does nothing here and leaves
        // the activity open.
        if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                handleSendText(intent)
            } else if (type.startsWith("image/") || type.startsWith("video/")) {
                // Image and video both take the media path.
                val imageUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                handleSendMedia(imageUri)
            } else if (type.startsWith("application/") ) {
                val imageUri: Uri? = intent.getParcelableExtra(Intent.EXTRA_STREAM)
                handleSendDoc(imageUri)
            }


        } else {
            val imageUri: Uri? = intent.data
            handleSendDoc(imageUri)
        }


    }

    override fun createObserver() {
    }

    private fun handleSendText(intent: Intent) {
        val message = intent.getStringExtra(Intent.EXTRA_TEXT)

        if (message.isEmptyBase()) {
            finish()
            return
        }

        // The recipient id is left empty here; the file path does the same, while the media path
        // passes ConfigOptions.loginId.
        val chatMessage: ChatMessage =
            MsgManager.getInstance().createMessage("", SessionTypeEnum.P2P)
        // The elvis fallback only satisfies the non-null property type, since an empty or null
        // text has already returned above.
        chatMessage.message = message ?: ""
        forwardMsg(chatMessage)
    }

    /**
     * Copies the shared content into the user's cache directory; returns null on failure.
     */
    private fun copyFileFromUri(fileUri: Uri): File? {
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // A rejected URI yields null, so the caller only dismisses the loading indicator.
            if (!isExternalSharedUri(fileUri)) {
                return null
            }
            // Inside an activity a plain userId is Context.getUserId() (the Android user), not the login.
            val cacheFile = FileCache.getCacheFile(loginUserId!!)
            // For a URI whose resolver type is image/jpeg the name becomes haiou_<millis>.jpg.
            val name = "haiou_${currentTimeMillis()}.${getFileFormatFromUri(fileUri)}"
            val destFile = File(cacheFile, name)

            // If openFileDescriptor returns null, the !! throws, and the catch below turns that
            // into a null result.
            val fileDescriptor = contentResolver.openFileDescriptor(fileUri, "r")!!.fileDescriptor
            inputStream = FileInputStream(fileDescriptor)
            outputStream = FileOutputStream(destFile)

            val buffer = ByteArray(1024)
            var bytesRead: Int
            // Copies in 1 KiB chunks until read returns -1 at end of stream.
            while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            return destFile
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }


    /**
     * Returns true for content URIs whose authority resolves to another package's provider, and
     * also for an authority that resolves to no provider, since null differs from packageName.
     * File URIs count only when their real path is outside this app's data directory, and every
     * other scheme is refused.
     */
    private fun isExternalSharedUri(uri: Uri): Boolean {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val authority = uri.authority ?: return false
                packageManager.resolveContentProvider(authority, 0)?.packageName != packageName
            }
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path ?: return false
                // Canonical paths resolve .. segments and symlinks, so a path is compared by where
                // it really points.
                val target = File(path).canonicalPath
                val dataDir = File(applicationInfo.dataDir).canonicalPath
                // The separator suffix keeps a sibling such as /data/user/0/app2 from matching a
                // data dir /data/user/0/app.
                target != dataDir && !target.startsWith(dataDir + File.separator)
            }
            else -> false
        }
    }

    private fun getFileFormatFromUri(fileUri: Uri): String? {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // Yields null when the resolver reports no type or the type has no known extension.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(fileUri))
    }

    private fun handleSendDoc(imageUri: Uri?) {
        if (imageUri == null) {
            finish()
            return
        }
        // Loading is shown on the main thread before the copy runs on IO. The result is switched
        // back to Main because dismissing and navigating touch the UI.
        showLoading()
        runInLifeCycleIO {
            val file = copyFileFromUri(imageUri)
            if (file != null) {
                val chatMessage: ChatMessage =
                    MsgManager.getInstance()
                        .createMessage("", SessionTypeEnum.P2P, MsgTypeEnum.file)

                val msg: ChatMessage = chatMessage.addFileAttachment(file)
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    forwardMsg(msg)
                }
            } else {
                // On a failed copy the indicator is dismissed but the activity is not finished.
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
            }
        }
    }

    private fun handleSendMedia(imageUri: Uri?) {
        if (imageUri == null) {
            finish()
            return
        }
        showLoading()
        runInLifeCycleIO {
            val file = copyFileFromUri(imageUri)
            if (file != null) {
                val chatMessage: ChatMessage =
                    MsgManager.getInstance()
                        .createMessage(ConfigOptions.loginId, SessionTypeEnum.P2P, MsgTypeEnum.image)

                val msg: ChatMessage = chatMessage.addMediaAttachment(null, file.path)

                withContext(Dispatchers.Main) {
                    dismissLoading()
                    forwardMsg(msg)
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissLoading()
                }
            }
        }

    }

    fun forwardMsg(message: ChatMessage) {
        // The single message is wrapped in a list under the "model" key. finish follows, so this
        // screen does not stay behind the forward screen.
        ARouter.getInstance().build("/main/Forward")
            .withParcelableArrayList("model", arrayListOf(message))
            .navigation()
        finish()
    }

}
