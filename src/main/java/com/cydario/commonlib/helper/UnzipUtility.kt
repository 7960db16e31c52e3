/*
 * Downloads a skin archive, extracts it into a local folder and loads its config.json into
 * ConfigOptions.skin as a SkinModel. installSkin is the entry point: it first tries an
 * already-extracted config and otherwise calls download. download saves the archive, then runs
 * unZip and initConfig in that order, because config.json only exists after extraction. While
 * unZip runs, it reports the folder that holds config.json through
 * ConfigOptions.setSkinFileParent. initConfig updates ConfigOptions.skinParent and posts a bus
 * event when parsing succeeds.
 */
package com.cydario.commonlib.helper

import android.text.TextUtils
import app.camera.CameraSurfaceHelper
import logging.logVerbose
import com.velretia.socket.common.FileCache
import com.velretia.socket.log.logv
import com.velretia.socket.log.loge
import com.velretia.socket.model.SkinModel
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getSkinParent
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.bus.postBus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response


object UnzipUtility {

    private fun deleteDirectory(file: File) {
        if (file.isFile) {
            for (s in file.list()!!) {
                deleteDirectory(File(file, s))
            }
            file.delete()
        }
    }

    /**
     * Runs asynchronously on OkHttp's callback thread. callBack gets false on a network failure, a
     * missing body or any exception, including one thrown by unZip or initConfig. It gets true
     * once extraction has run, even when config.json was not found, because that case is only
     * logged.
     */
    fun download(
        urlRemote: String,
        localPath: String, callBack: ((data: Boolean) -> (Unit))? = null
    ) {

        val request = Request.Builder()
            .url(urlRemote)
            .build()

        DownloadManager.getInstance().client.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callBack?.invoke(false)
                }

                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    val buf = ByteArray(2048)
                    var len: Int
                    try {
                        inputStream = response.body?.byteStream()

                        if (inputStream == null) {
                            callBack?.invoke(false)
                            return
                        }

                        val name = getNameFromUrl(urlRemote)
                        // The archive is stored beside localPath rather than inside it. For
                        // example, URL ".../s/a.zip" with localPath "/x/zip" is saved as
                        // "/x/a.zip" and extracted into "/x/zip".
                        val file = File(File(localPath).parent, name)
                        if (file.exists()) {
                            file.delete()
                        }

                        fos = FileOutputStream(file)
                        while (true) {
                            len = inputStream.read(buf)
                            if (len == -1) {
                                break
                            }
                            fos.write(buf, 0, len)
                        }
                        fos.flush()
                        val zipFilePath = file.path
                        val path = localPath
                        unZip(zipFilePath, path)

                        // Built from ConfigOptions.skinParent as it stands after unZip has run.
                        val outputDir = localPath + File.separator + ConfigOptions.skinParent
                        val jsonFile = File(outputDir, "config.json")
                        if (jsonFile.exists()) {
                            initConfig(jsonFile)
                        } else {
                            loge("解压皮肤包失败")
                        }

                        callBack?.invoke(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callBack?.invoke(false)
                        LogUtilBase.e("下载异常", e.message.toString())
                    } finally {
                        try {
                            inputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    fun getNameFromUrl(url: String): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else url.substring(url.lastIndexOf("/") + 1)
    }

    /**
     * Reads the file with the default charset and removes newlines and tabs. Errors while reading
     * propagate to the caller. The model is parsed with the app's Gson first and with fastjson
     * only if Gson throws.
     */
    fun initConfig(jsonFile: File) {
        val inputStream = FileInputStream(jsonFile)
        val reader = InputStreamReader(inputStream)
        val cbuf = CharArray(8 * 1024)
        val sb = StringBuilder()
        var read: Int
        while ((reader.read(cbuf).also { read = it }) != -1) {
            sb.append(cbuf, 0, read)
        }
        reader.close()
        inputStream.close()
        var result = sb.toString()
        result = result.replace("\n", "")
            .replace("\t", "").trim()

        // Drops anything after the last closing brace, so '{"a":1} x' becomes '{"a":1}'. Text with
        // no "}" becomes empty, because lastIndexOf is -1, and the method then returns early with
        // the current skin left unchanged.
        result = result.substring(0, result.lastIndexOf("}") + 1)

        logv(result, "Skin")

        if (result.isEmptyBase()) {
            return
        }

        var tModelTemp: SkinModel? = null
        try {
            tModelTemp = getAppGson().fromJson(result, SkinModel::class.java)
        } catch (e: Exception) {
            try {
                tModelTemp = com.alibaba.fastjson.JSON.parseObject(result, SkinModel::class.java)
            } catch (e: Exception) {
                logVerbose("json解析失败:", e.message)
            }
        }
        // Assigned even when both parsers fail, so a failed parse clears any previously loaded
        // skin. skinParent is refreshed and "update_skin_succ" is posted only for a non-null
        // model.
        ConfigOptions.skin = tModelTemp
        if (ConfigOptions.skin != null) {
            ConfigOptions.skinParent = getSkinParent()
            "update_skin_succ".postBus(true)
        }
    }

    /**
     * localPath is the zip cache folder from FileCache. skinParent is refreshed before jsonFile is
     * built, so the existence check uses the current value.
     */
    fun installSkin(
        urlRemote: String,
        isDress: Boolean,
        callBack: ((data: Boolean) -> (Unit))? = null
    ) {
        val localPath: String = FileCache.getZipBaseFile().path

        val skinParent = getSkinParent()
        ConfigOptions.skinParent = skinParent

        val jsonFile = File(CameraSurfaceHelper.concatThreeStrings(localPath, File.separator, ConfigOptions.skinParent), "config.json")
        // The extracted copy is reused only when isDress is false, skinParent is non-empty and
        // config.json exists. If AccountScopeManager.currentScope is null, the launch block does
        // not run and callBack is not invoked.
        if (!isDress && !ConfigOptions.skinParent.isEmptyBase() && jsonFile.exists()) {
            //有执行, 无不执行
            AccountScopeManager.currentScope?.launch {
                try {
                    initConfig(jsonFile)
                    if (ConfigOptions.skin != null) {
                        callBack?.invoke(true)
                    } else {
                        // Downloads again when the local config parses to nothing or throws while
                        // being read.
                        download(urlRemote, localPath, callBack)
                    }
                } catch (e: Exception) {
                    loge("本地存在皮肤包异常")
                    download(urlRemote, localPath, callBack)
                }
            }
        } else {
            download(urlRemote, localPath, callBack)
        }
    }

    /**
     * Entry names are decoded as GBK. Errors in a single entry are caught in unZipChild, so the
     * remaining entries are still extracted. Errors opening the archive propagate to the caller.
     */
    fun unZip(zipFileName: String, targetFolder: String) {
        val dir = File(targetFolder)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val zipFile = ZipFile(zipFileName, Charset.forName("GBK"))
        val enumeration = zipFile.entries()
        while (enumeration.hasMoreElements()) {
            val zipEntry = enumeration.nextElement()
            unZipChild(zipFile, zipEntry, targetFolder)
        }
        zipFile.close()
    }

    private fun unZipChild(
        zipFile: ZipFile,
        zipEntry: ZipEntry,
        targetFolder: String
    ) {
        try {
            if (zipEntry.isDirectory) {
                val path = targetFolder + File.separator + zipEntry.name
                val dir = File(path)
                // Entry names such as "../x" resolve outside targetFolder and are rejected here.
                // The IOException is caught below and only printed, so that entry is skipped.
                if (!isInsideFolder(targetFolder, dir)) {
                    throw IOException("Entry is outside of the target dir: " + zipEntry.name)
                }
                dir.mkdirs()
            } else {
                val file = File(targetFolder, zipEntry.name)
                if (!isInsideFolder(targetFolder, file)) {
                    throw IOException("Entry is outside of the target dir: " + zipEntry.name)
                }
                val inputStream = zipFile.getInputStream(zipEntry)

                val name = file.name
                // Matches any file name containing "config.json" and records the last segment of
                // its parent path. For example, target "/d" with entry "skin1/config.json" gives
                // parent "/d/skin1", so "skin1" is recorded. A config.json at the archive root
                // records "d".
                if (name.contains("config.json")) {
                    val parentName = file.parent
                    val substring =
                        parentName.substring(parentName.lastIndexOf("/") + 1, parentName.length)
                    ConfigOptions.setSkinFileParent(substring)
                }

                val parentFile = File(file.parent)
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }

                val fos = FileOutputStream(file)
                var len: Int
                val buf = ByteArray(1024)
                // read returns -1 at the end of the entry, which ends the loop.
                while (inputStream.read(buf).also { len = it } > 0) {
                    fos.write(buf, 0, len)
                }
                fos.close()
                inputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * canonicalPath resolves ".." segments and symlinks before comparing. The trailing separator
     * in prefix stops a sibling such as "/data/skin2" from matching base "/data/skin". The base
     * folder itself is accepted.
     */
    private fun isInsideFolder(targetFolder: String, file: File): Boolean {
        val base = File(targetFolder).canonicalPath
        val path = file.canonicalPath
        val prefix = if (base.endsWith(File.separator)) base else base + File.separator
        return path == base || path.startsWith(prefix)
    }

}
