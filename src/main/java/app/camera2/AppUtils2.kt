/*
 * Static helpers, exposed to Java through @JvmStatic and @JvmField, for several separate jobs:
 * parsing and formatting '#'-joined records, saving a string map as '%%%'-separated lines, sizing
 * and naming files, hashing a file with MD5, reading video metadata, reading the night-mode
 * setting and opening a file in another app. loadMap, addTraffic and saveMap work as a round trip:
 * a map read from disk can have '#'-joined pairs of counts added under a key and then be written
 * back. The cast and arity helpers check runtime types, and a failed arity check ends in
 * throwClassCast, whose exception trace begins at the caller. No method here reads or writes the
 * camera and cameraId fields.
 */
package app.camera2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.FileProvider
import logging.Logger2
import com.bumptech.glide.e_2
import com.loc.g2
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.utils.FileUtil.SizeUnit
import stats.PerKeyInfo
import mime.MimeTypes
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function10
import kotlin.jvm.functions.Function11
import kotlin.jvm.functions.Function12
import kotlin.jvm.functions.Function13
import kotlin.jvm.functions.Function14
import kotlin.jvm.functions.Function15
import kotlin.jvm.functions.Function16
import kotlin.jvm.functions.Function17
import kotlin.jvm.functions.Function18
import kotlin.jvm.functions.Function19
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function20
import kotlin.jvm.functions.Function21
import kotlin.jvm.functions.Function22
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function6
import kotlin.jvm.functions.Function7
import kotlin.jvm.functions.Function8
import kotlin.jvm.functions.Function9
import kotlin.jvm.internal.FunctionBase

object AppUtils2 {
    @JvmField
    var camera: Camera? = null
    @JvmField
    var cameraId = 0
    /**
     * Splits the key on '#' and fills a PerKeyInfo only when the first four fields are all
     * non-empty; any further fields are ignored. Example: '1#abc#2#0' gives type 1, key 'abc',
     * code 2 and flag 0. The result is null for null, empty or short input. It is also null when
     * field 0, 2 or 3 is not an integer, because the NumberFormatException from toInt is caught
     * and logged before infos is assigned.
     */
    @JvmStatic
    fun parseKeyInfo(key: String?): PerKeyInfo? {
        var infos: PerKeyInfo? = null
        try {
            var keys: Array<String>? = null
            // The !! below runs only after this emptiness check, so a null key goes straight to
            // returning null.
            if (!TextUtils.isEmpty(key)) {
                keys = key!!.split("#").toTypedArray()
            }
            if (keys != null && keys.size >= 4 && !TextUtils.isEmpty(keys[0]) && !TextUtils.isEmpty(
                    keys[1]
                ) && !TextUtils.isEmpty(keys[2]) && !TextUtils.isEmpty(
                    keys[3]
                )
            ) {
                infos = PerKeyInfo()
                infos.type = keys[0].toInt()
                infos.key = keys[1]
                infos.code = keys[2].toInt()
                infos.flag = keys[3].toInt()
            }
        } catch (e: java.lang.Exception) {
            Logger2.log("parse per key error")
        }
        return infos
    }

    /**
     * Reverses parseKeyInfo by joining the four fields with '#'. A four-field string whose
     * integers have no sign or leading zeros comes back unchanged, for example '1#abc#2#0'. A key
     * that itself contains '#' would split into extra fields when parsed again.
     */
    @JvmStatic
    fun formatKeyInfo(info: PerKeyInfo): String {
        return (info.type.toString() + "#"
                + info.key.toString() + "#"
                + info.code.toString() + "#"
                + info.flag.toString())
    }

    /**
     * Looks up the installed package by name and returns its versionName, using the context held
     * in e_2.b. When that context is null the result is an empty string. When the lookup throws
     * anything, the message goes to g2.k and the result is also an empty string. A package that
     * declares no versionName makes the result null.
     */
    @JvmStatic
    fun getVersionName(pkName: String): String? {
        val context: Context = e_2.b ?: return ""

        try {
            // 获取packagemanager的实例
            val packageManager: PackageManager = context.getPackageManager()
            val packInfo: PackageInfo = packageManager.getPackageInfo(pkName, 0)
            return packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            g2.k("f", "getVersion NameNotFoundException : " + e.message)
        } catch (e: java.lang.Exception) {
            g2.k("f", "getVersion: " + e.message)
        } catch (e: Throwable) {
            g2.k("f", "throwable")
        }
        return ""
    }

    /**
     * Reads the file one line at a time, splits each line on '%%%' and keeps the first two parts
     * as key and value. Lines with fewer parts, or with an empty key or value, are skipped. A
     * later line overwrites an earlier one with the same key. An empty path or a missing file
     * gives an empty map, and a read error partway through keeps the entries read so far.
     */
    @JvmStatic
    fun loadMap(path: String?): HashMap<String, String> {
        val result: HashMap<String, String> = HashMap<String, String>()
        if (TextUtils.isEmpty(path) || !RouteNavigator.fileExists(path)) {
            return result
        }
        var br: BufferedReader? = null
        try {
            br = BufferedReader(FileReader(path))
            var line: String?

            while ((br.readLine()
                    .also { line = it }) != null
            ) {
                // line is non-null here because the loop condition has just compared it with null.
                // A value that itself contains '%%%' is cut at its first occurrence.
                val parts: Array<String> = line!!.split("%%%").toTypedArray()
                if (parts.size >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(
                        parts[1]
                    )
                ) {
                    result[parts[0]] = parts[1]
                }
            }
        } catch (e: java.lang.Exception) {
            Logger2.logError(e)
        } finally {
            // The close runs on every path, including after a read error. A failure to close is
            // ignored, so the map is still returned.
            try { br?.close() } catch (_: Exception) { }
        }
        return result
    }

    /**
     * Writes each entry as key, '%%%' and value on its own line, which is the format loadMap
     * reads. An empty path or an empty map returns before the file is touched, so passing an empty
     * map never clears an existing file. Otherwise the old file is deleted and fully rewritten in
     * HashMap iteration order. Example: key 'a' with value 'b' is written as the line 'a%%%b'.
     */
    @JvmStatic
    fun saveMap(path: String?, map: HashMap<String, String>) {
        if (TextUtils.isEmpty(path) || map.size == 0) {
            return
        }
        val lf = File(path)
        if (lf.exists()) {
            lf.delete()
        }
        var bw: BufferedWriter? = null
        try {
            bw = BufferedWriter(FileWriter(lf))
            val keys = map.keys
            for (k in keys) {
                bw.write(k + "%%%" + map[k])
                bw.newLine()
            }
        } catch (e: java.lang.Exception) {
            Logger2.logError(e)
        } finally {
            try { bw?.close() } catch (_: Exception) { }
        }
    }

    /**
     * Keeps running totals as 'wifi#mobile' strings in the map, so the map can pass through
     * saveMap and loadMap unchanged. A key that is absent or holds an empty string starts at the
     * given counts.
     */
    @JvmStatic
    fun addTraffic(
        m: HashMap<String, String>, key: String,
        wifi: Long, mobile: Long
    ) {
        val last = m[key]
        if (TextUtils.isEmpty(last)) {
            m[key] = (wifi.toString() + "#" + mobile.toString())
        } else {
            val sav = parseLongPair(last!!)
            val value: String
            // If either stored count is below zero, or the stored pair cannot be parsed, the
            // old pair is replaced instead of added to. Example: "100#50" plus 10 and 5 gives
            // "110#55", and "0#50" plus 10 and 5 gives "10#55".
            if ((sav != null && sav[0] >= 0L && (sav[1] >= 0L))) {
                value = ((wifi + sav[0]).toString() + "#" + (mobile + sav[1]).toString())
            } else {
                value = (wifi.toString() + "#" + mobile.toString())
            }
            m[key] = value
        }
    }

    /**
     * Splits on '#' and parses the first two fields as Long after trimming spaces and control
     * characters; any further fields are ignored. Input with fewer than two fields returns [0, 0]
     * rather than null. Null comes back only when a field is not a valid Long. Example: ' 12 # 7'
     * gives [12, 7], while '12#x' gives null.
     */
    @JvmStatic
    fun parseLongPair(pair: String): LongArray? {
        val re = LongArray(2)
        try {
            val args = pair.split("#").toTypedArray()
            if (args.size >= 2) {
                re[0] = args[0].trim { it <= ' ' }.toLong()
                re[1] = args[1].trim { it <= ' ' }.toLong()
            }
        } catch (e: java.lang.Exception) {
            Logger2.logError(e)
            return null
        }
        return re
    }

    /**
     * The as* helpers only cast: they throw ClassCastException when the object does not have the
     * target type. asCollection and asMap also throw on null, because their target types are
     * non-null.
     */
    @JvmStatic
    fun asCollection(obj: Any?): MutableCollection<*> {
        return obj as MutableCollection<*>
    }

    @JvmStatic
    fun asList(list: List<*>): MutableList<*> {
        return list as MutableList<*>
    }

    @JvmStatic
    fun asMap(obj: Any?): MutableMap<*, *> {
        return obj as MutableMap<*, *>
    }

    @JvmStatic
    fun asMutableEntry(entry: Map.Entry<*, *>): MutableMap.MutableEntry<*, *> {
        return entry as MutableMap.MutableEntry<*, *>
    }

    /**
     * Passes when obj is null, or when it is a function whose arity from getFunctionArity equals
     * the requested value. Anything else goes to throwClassCast with the matching
     * kotlin.jvm.functions.FunctionN name. Example: a one-argument lambda passes for arity 1 and
     * throws for arity 2.
     */
    @JvmStatic
    fun checkFunctionArity(arity: Int, obj: Any?) {
        if (obj != null && !isFunctionOfArity(arity, obj)) {
            throwClassCast(obj, "kotlin.jvm.functions.Function$arity")
        }
    }

    /**
     * Deletes the files and recurses into the subdirectories first, so that each directory is
     * empty by the time its own delete runs; File.delete removes only empty directories. A path
     * that is a plain file, or does not exist, is left as it is. The boolean results of the
     * deletes are not checked.
     */
    @JvmStatic
    fun deleteRecursively(path: File) {
        if (path.exists() && path.isDirectory()) {
            for (sub in path.listFiles()) {
                if (sub.isFile) {
                    sub.delete()
                } else if (sub.isDirectory) {
                    deleteRecursively(sub)
                }
            }
            path.delete()
        }
    }

    /**
     * Picks the largest binary unit the length reaches and prints the value with two decimals in
     * Locale.US, so the decimal separator is always '.'. Lengths below 1024 go through
     * RouteNavigator.formatWithUnit instead. Example: 1536 is at least 1024 and below 1048576, so
     * it becomes 1536 / 1024.0 = 1.5 and prints '1.50KB'. Rounding can show the next unit's
     * threshold, as in 1048575 printing '1024.00KB'. Negative lengths return the unknow_size
     * string resource.
     */
    @JvmStatic
    fun formatFileSize(fileLength: Long): String {
        val fileSizeString: String
        var mSize: SizeUnit? = null
        if (fileLength < 0) {
            return BaseApp.appContext.getString(R.string.unknow_size)
        }
        val fileLengthDouble = fileLength.toDouble()
        when {
            fileLengthDouble < 1024 -> mSize = SizeUnit.Byte
            fileLengthDouble < (1024 * 1024) -> mSize = SizeUnit.KB
            fileLengthDouble < (1024 * 1024 * 1024) -> mSize = SizeUnit.MB
            // The 1024L makes this product Long arithmetic, since 1024^4 would overflow Int; the
            // smaller products above still fit in Int.
            fileLengthDouble < (1024L * 1024 * 1024 * 1024) -> mSize = SizeUnit.GB
            else -> mSize = SizeUnit.TB
        }
        when (mSize) {
            SizeUnit.Byte -> fileSizeString =
                RouteNavigator.formatWithUnit(fileLength, "B")
            SizeUnit.KB -> fileSizeString =
                String.format(Locale.US, "%.2fKB", fileLength / 1024.0)
            SizeUnit.MB -> fileSizeString =
                String.format(Locale.US, "%.2fMB", fileLength / (1024.0 * 1024.0))
            SizeUnit.GB -> fileSizeString = String.format(
                Locale.US,
                "%.2fGB",
                fileLength / (1024.0 * 1024.0 * 1024.0)
            )
            SizeUnit.TB -> fileSizeString = String.format(
                Locale.US,
                "%.2fTB",
                fileLength / (1024.0 * 1024.0 * 1024.0 * 1024.0)
            )
            else -> fileSizeString =
                RouteNavigator.formatWithUnit(fileLength, "B")
        }
        return fileSizeString
    }

    /**
     * Appends each byte as two uppercase hex digits followed by a space, so there are three
     * characters per byte, including a trailing space. Example: bytes 0x0A and 0xFF give '0A FF '.
     * Negative bytes print as their unsigned value. The starting capacity of two characters per
     * byte is only a hint, and the builder grows as needed.
     */
    @JvmStatic
    fun toHexString(b: ByteArray): StringBuilder {
        val builder = StringBuilder(b.size * 2)
        val bytes: ByteArray = b
        val length = b.size

        for (i in 0 until length) {
            val byte1 = bytes[i]
            builder.append(String.format("%02X ", byte1))
        }
        return builder
    }

    /**
     * 取得所有文件大小
     *
     * @param f 文件
     * @return 文件大小
     * @throws IOException
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getDirSize(f: File): Long {
        // Recurses into every subdirectory and adds up file sizes. Each file's size is the
        // available() count of a freshly opened stream rather than File.length(). f must be a
        // directory, because listFiles returns null for a plain file and the loop then throws.
        var size: Long = 0
        val flist = f.listFiles()
        for (i in flist.indices) {
            size = if (flist[i].isDirectory) {
                getDirSize(flist[i]) + size
            } else {
                val file = flist[i]
                val fileSize: Long
                if (file.exists()) {
                    // use closes the stream after available() is read, whether or not that call
                    // throws.
                    fileSize = FileInputStream(file).use { it.available().toLong() }
                } else {
                    // 不存在的文件会被创建，并按 0 计算
                    file.createNewFile()
                    LogUtilBase.e("c", "获取文件大小不存在!")
                    fileSize = 0L
                }
                size + fileSize
            }
        }
        return size
    }

    /**
     * 获取文件大小
     */
    @JvmStatic
    fun getFormattedDirSize(fileAbsolutePath: String): String {
        val file = File(fileAbsolutePath)
        var size: Long = 0
        try {
            if (file.isDirectory) {
                size = getDirSize(file)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogUtilBase.e("c", "获取文件大小失败!")
        }
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        fileSizeString = if (size == 0L) "0B" else if (size < 1024) {
            df.format(size.toDouble()) + "B"
        } else if (size < 1024 * 1024) {
            df.format(size.toDouble() / 1024) + "KB"
        } else if (size < 1024 * 1024 * 1024) {
            df.format(size.toDouble() / (1024 * 1024)) + "MB"
        } else {
            df.format(size.toDouble() / (1024 * 1024 * 1024)) + "GB"
        }
        return fileSizeString
    }

    /**
     * Returns the text after the last '.', without the dot. The result is '' for null, an empty
     * string, no dot, or a dot as the last character. Example: 'a/b.tar.gz' gives 'gz', and
     * 'name.' gives ''.
     */
    @JvmStatic
    fun getFileExtension(filePath: String?): String {
        var suffixStartPosition: Int = -1
        if (filePath != null && filePath.length > 0 && filePath.lastIndexOf(
                '.'
            ).also {
                suffixStartPosition = it
            } > -1 && suffixStartPosition < filePath.length - 1
        ) {
            return filePath.substring(suffixStartPosition + 1)
        }
        return ""
    }

    /**
     * 获取文件后缀
     */
    @JvmStatic
    fun getFileSuffix(filePath: String?): String {
        var suffixStartPosition: Int = -1
        if (filePath != null && filePath.length > 0 && filePath.lastIndexOf(
                '.'
            ).also {
                suffixStartPosition = it
            } > -1 && suffixStartPosition < filePath.length - 1
        ) {
            return filePath.substring(suffixStartPosition + 1)
        }
        return ""
    }

    /**
     * Returns the part after the last '/'. The whole string comes back when there is no '/' or
     * when '/' is the last character. Example: '/sdcard/a.jpg' gives 'a.jpg', and 'dir/' stays
     * 'dir/'. Only '/' counts as a separator.
     */
    @JvmStatic
    fun getFileName(filePath: String): String {
        var startPosition: Int = -1
        var filePath = filePath
        if (filePath.length > 0 && filePath.lastIndexOf(
                '/'
            ).also {
                startPosition = it
            } > -1 && startPosition < filePath.length - 1
        ) {
            filePath = filePath.substring(startPosition + 1)
        }
        return filePath
    }

    /**
     * Feeds the file through an MD5 digest 1024 bytes at a time, so memory use stays the same for
     * files of any size. The result is the digest as lowercase base-16 text. It is null for
     * anything that is not a regular file, and for any error while reading.
     */
    @JvmStatic
    fun getFileMd5(file: File): String? {
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest? = null
        var inputStream: FileInputStream? = null
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(file)
            // Only the first len bytes of each read go to the digest, because a short read leaves
            // bytes from the previous read after them in the buffer. read returns -1 only at the
            // end of the stream.
            while (inputStream.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            inputStream.close()
        } catch (e: java.lang.Exception) {
            LogUtilBase.w(e)
            return null
        }
        // Signum 1 reads the digest as an unsigned number, so the hex text never starts with '-'.
        val bigInt = BigInteger(1, digest!!.digest())
        return bigInt.toString(16)
    }

    /**
     * Reads four metadata values through MediaMetadataRetriever and returns a three-slot array in
     * which every slot starts at 0.0. Any exception stops the filling, for example a missing value
     * that Double.valueOf cannot parse. The slots already assigned keep their values, so a bad
     * duration still leaves slots 0 and 1 set.
     */
    @JvmStatic
    fun getVideoInfo(path: String): Array<Double> {
        val retriever = MediaMetadataRetriever()
        val result = arrayOf(0.0, 0.0, 0.0)
        try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(18)
            val height = retriever.extractMetadata(19)
            val rotation = retriever.extractMetadata(24)
            val duration = retriever.extractMetadata(9)
            val widthValue: Double = java.lang.Double.valueOf(width)
            val heightValue: Double = java.lang.Double.valueOf(height)
            // Only the exact text "90" takes this branch. Example: width 1920 and height 1080 give
            // [1080.0, 1920.0] here, while any other rotation keeps [1920.0, 1080.0].
            if ("90" == rotation) {
                result[0] = widthValue.coerceAtMost(heightValue)
                result[1] = widthValue.coerceAtLeast(heightValue)
            } else {
                result[0] = widthValue
                result[1] = heightValue
            }
            result[2] = java.lang.Double.valueOf(duration)
            retriever.release()
        } catch (e: java.lang.Exception) {
        }
        return result
    }

    /**
     * Reads the int stored under the key 'night_mode_state_sp' in the preferences file of the same
     * name, with -1 as the default when nothing is stored. Masking uiMode with UI_MODE_NIGHT_MASK
     * keeps the other bits of the configuration out of the comparison. Any stored value other than
     * -1 or 2 means not night mode, whatever the system setting is.
     */
    @JvmStatic
    fun isNightMode(context: Context): Boolean {
        val sharedPreferences =
            context.getSharedPreferences("night_mode_state_sp", Context.MODE_PRIVATE)
        val nightState = sharedPreferences.getInt("night_mode_state_sp", -1)
        return if (nightState == -1) {
            //如果没有设置过则为默认跟随系统状态，那么就判断系统是否为夜间模式
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    ) == Configuration.UI_MODE_NIGHT_YES
        } else nightState == 2
        //如果 = 2 ,即是夜间模式的标志
    }

    /**
     * True only for a kotlin Function whose arity from getFunctionArity equals the requested
     * value; null and non-function objects give false.
     */
    @JvmStatic
    fun isFunctionOfArity(arity: Int, obj: Any?): Boolean {
        return obj is Function<*> && getFunctionArity(
            obj
        ) == arity
    }

    /**
     * The first matching branch wins. A FunctionBase reports its own arity, even if it also
     * implements one of the FunctionN interfaces. Otherwise the first matching interface from
     * Function0 to Function22 decides. An object that matches none of them gets -1, which matches
     * a check only if -1 is requested.
     */
    private fun getFunctionArity(obj: Any): Int {
        var arity = -1
        when (obj) {
            is FunctionBase<*>       -> {
                arity = (obj as FunctionBase<*>).arity
            }
            is Function0<*>          -> {
                arity = 0
            }
            is Function1<*, *>       -> {
                arity = 1
            }
            is Function2<*, *, *>    -> {
                arity = 2
            }
            is Function3<*, *, *, *> -> {
                arity = 3
            }
            is Function4<*, *, *, *, *> -> {
                arity = 4
            }
            is Function5<*, *, *, *, *, *> -> {
                arity = 5
            }
            is Function6<*, *, *, *, *, *, *> -> {
                arity = 6
            }
            is Function7<*, *, *, *, *, *, *, *> -> {
                arity = 7
            }
            is Function8<*, *, *, *, *, *, *, *, *> -> {
                arity = 8
            }
            is Function9<*, *, *, *, *, *, *, *, *, *> -> {
                arity = 9
            }
            is Function10<*, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 10
            }
            is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 11
            }
            is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 12
            }
            is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 13
            }
            is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 14
            }
            is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 15
            }
            is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 16
            }
            is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 17
            }
            is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 18
            }
            is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 19
            }
            is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 20
            }
            is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 21
            }
            is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> {
                arity = 22
            }
        }
        return arity
    }

    @JvmStatic
    fun openFile(context: Context, path: String, type: String) {
        val intent = Intent("android.intent.action.VIEW")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        var uri: Uri? = null
        if (path.startsWith("content://")) {
            uri = Uri.parse(path)
        } else {
            uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The shared MimeTypes.mimeMap is filled by the first call that finds it empty and reused
        // after that. Every key includes the leading dot, so type must look like '.pdf' rather
        // than 'pdf' to match.
        if (MimeTypes.mimeMap.isEmpty()) {
            MimeTypes.mimeMap.put(".3gp", "video/3gpp")
            MimeTypes.mimeMap.put(".apk", "application/vnd.android.package-archive")
            MimeTypes.mimeMap.put(".asf", "video/x-ms-asf")
            MimeTypes.mimeMap.put(".avi", "video/x-msvideo")
            MimeTypes.mimeMap.put(".bin", "application/octet-stream")
            MimeTypes.mimeMap.put(".bmp", "image/bmp")
            MimeTypes.mimeMap.put(".c", "text/plain")
            MimeTypes.mimeMap.put(".chm", "application/x-chm")
            MimeTypes.mimeMap.put(".class", "application/octet-stream")
            MimeTypes.mimeMap.put(".conf", "text/plain")
            MimeTypes.mimeMap.put(".cpp", "text/plain")
            MimeTypes.mimeMap.put(".doc", "application/msword")
            MimeTypes.mimeMap.put(".docx", "application/msword")
            MimeTypes.mimeMap.put(".exe", "application/octet-stream")
            MimeTypes.mimeMap.put(".gif", "image/gif")
            MimeTypes.mimeMap.put(".gtar", "application/x-gtar")
            MimeTypes.mimeMap.put(".gz", "application/x-gzip")
            MimeTypes.mimeMap.put(".h", "text/plain")
            MimeTypes.mimeMap.put(".htm", "text/html")
            MimeTypes.mimeMap.put(".html", "text/html")
            MimeTypes.mimeMap.put(".jar", "application/java-archive")
            MimeTypes.mimeMap.put(".java", "text/plain")
            MimeTypes.mimeMap.put(".jpeg", "image/jpeg")
            MimeTypes.mimeMap.put(".jpg", "image/jpeg")
            MimeTypes.mimeMap.put(".js", "application/x-javascript")
            MimeTypes.mimeMap.put(".log", "text/plain")
            MimeTypes.mimeMap.put(".m3u", "audio/x-mpegurl")
            MimeTypes.mimeMap.put(".m4a", "audio/mp4a-latm")
            MimeTypes.mimeMap.put(".m4b", "audio/mp4a-latm")
            MimeTypes.mimeMap.put(".m4p", "audio/mp4a-latm")
            MimeTypes.mimeMap.put(".m4u", "video/vnd.mpegurl")
            MimeTypes.mimeMap.put(".m4v", "video/x-m4v")
            MimeTypes.mimeMap.put(".mov", "video/quicktime")
            MimeTypes.mimeMap.put(".mp2", "audio/x-mpeg")
            MimeTypes.mimeMap.put(".mp3", "audio/x-mpeg")
            MimeTypes.mimeMap.put(".mp4", "video/mp4")
            MimeTypes.mimeMap.put(".mpc", "application/vnd.mpohun.certificate")
            MimeTypes.mimeMap.put(".mpe", "video/mpeg")
            MimeTypes.mimeMap.put(".mpeg", "video/mpeg")
            MimeTypes.mimeMap.put(".mpg", "video/mpeg")
            MimeTypes.mimeMap.put(".mpg4", "video/mp4")
            MimeTypes.mimeMap.put(".mpga", "audio/mpeg")
            MimeTypes.mimeMap.put(".msg", "application/vnd.ms-outlook")
            MimeTypes.mimeMap.put(".ogg", "audio/ogg")
            MimeTypes.mimeMap.put(".pdf", "application/pdf")
            MimeTypes.mimeMap.put(".png", "image/png")
            MimeTypes.mimeMap.put(".pps", "application/vnd.ms-powerpoint")
            MimeTypes.mimeMap.put(".ppt", "application/vnd.ms-powerpoint")
            MimeTypes.mimeMap.put(".pptx", "application/vnd.ms-powerpoint")
            MimeTypes.mimeMap.put(".prop", "text/plain")
            MimeTypes.mimeMap.put(".rar", "application/x-rar-compressed")
            MimeTypes.mimeMap.put(".rc", "text/plain")
            MimeTypes.mimeMap.put(".rmvb", "audio/x-pn-realaudio")
            MimeTypes.mimeMap.put(".rtf", "application/rtf")
            MimeTypes.mimeMap.put(".sh", "text/plain")
            MimeTypes.mimeMap.put(".tar", "application/x-tar")
            MimeTypes.mimeMap.put(".tgz", "application/x-compressed")
            MimeTypes.mimeMap.put(".txt", "text/plain")
            MimeTypes.mimeMap.put(".wav", "audio/x-wav")
            MimeTypes.mimeMap.put(".wma", "audio/x-ms-wma")
            MimeTypes.mimeMap.put(".wmv", "audio/x-ms-wmv")
            MimeTypes.mimeMap.put(".wps", "application/vnd.ms-works")
            MimeTypes.mimeMap.put(".xml", "text/plain")
            MimeTypes.mimeMap.put(".xls", "application/vnd.ms-excel")
            MimeTypes.mimeMap.put(".xlsx", "application/vnd.ms-excel")
            MimeTypes.mimeMap.put(".z", "application/x-compress")
            MimeTypes.mimeMap.put(".zip", "application/zip")
            MimeTypes.mimeMap.put("", "*/*")
        }
        val mimeMap = MimeTypes.mimeMap
        val mime = if (!TextUtils.isEmpty(type) && mimeMap.containsKey(type)) {
            mimeMap[type]
        } else {
            "*/*"
        }
        //设置intent的file与MimeType
        intent.setDataAndType(uri, mime)
        context.startActivity(intent)
    }

    /**
     * Returns Nothing, so code after a call such as the one in checkFunctionArity is never
     * reached. The message names the runtime class, or "null". Example: a String with
     * 'kotlin.jvm.functions.Function1' gives 'java.lang.String cannot be cast to
     * kotlin.jvm.functions.Function1'.
     */
    @JvmStatic
    fun throwClassCast(obj: Any?, className: String): Nothing {
        val message = "${obj?.javaClass?.name ?: "null"} cannot be cast to $className"
        val e = ClassCastException(message)
        // The frames of this helper are dropped, so the trace starts at the caller.
        e.stackTrace = e.stackTrace.dropWhile { it.className == AppUtils2::class.java.name }.toTypedArray()
        throw e
    }
}
