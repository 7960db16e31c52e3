/*
 * Implements many unrelated roles in one class, chosen by the integer kind fixed at construction,
 * with each role's state kept in the two untyped slots primary and secondary. Each constructor
 * fills those slots for one kind, and each method casts them to the types its role expects, so
 * calling a method meant for another kind fails with a ClassCastException. Kind 13 is a polynomial
 * over a field modulo 929, kind 2 relays fetch results to a SourceGenerator, and kind 8 parses
 * program tables into a TsExtractor. Kind 14 runs MassUser queries on a RoomDatabase, kind 18 is a
 * grouped linked map, and the default branch of the Int constructor holds keyed locks with a small
 * pool. toString picks its format by kind.
 */
package com.amap.api.col.util

import android.content.Context
import android.graphics.Bitmap
import android.os.CancellationSignal
import android.os.Handler
import android.view.View

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

import barcode.BitMatrix
import barcode.ThresholdBinarizer
import com.bumptech.glide.KeyEncoder
import com.bumptech.glide.integration.webp.BitBuffer
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.exoplayer2.AudioRendererListener
import com.google.android.exoplayer2.audio.AudioEventTask
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.zxing.NotFoundException
import com.velretia.socket.xmpp.db.dao.DaoTask
import com.velretia.socket.xmpp.db.dao.MassUserDao
import com.velretia.socket.xmpp.db.dao.MassUserQueryCallable
import com.velretia.socket.xmpp.db.dao.MultiEntityInsertionAdapter
import com.velretia.socket.xmpp.db.model.MassUser
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import core.Binarizer
import core.BitmapPool
import decoder.DecoderCounters
import downsample.DecodeCallbacks
import ecc.GaloisField
import engine.SourceGenerator
import extractor.ExtractorOutput
import keystore.KeystoreKmsClient
import kotlin.jvm.internal.Preconditions
import linkedmap.LinkedListNode
import linkedmap.LinkedMapKey
import loader.LoadData
import locks.KeyedLock
import locks.LockPool
import stream.ExceptionPassthroughInputStream
import swipe.ItemClickListener
import ts.PmtReader
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TrackIdGenerator
import ts.TsExtractor

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * The kind and both slots are exposed as JVM fields, so outside code can read or replace primary
 * and secondary directly; the replacement must still match what the kind's methods cast to.
 */
class MultiRoleHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : DataFetcher.DataCallback<Any>, DecodeCallbacks, SectionPayloadReader, MassUserDao, ItemClickListener {

    companion object {
        @JvmField
        var instance: MultiRoleHolder? = null

        /**
         * Builds the kind 0 instance at most once using double-checked creation: the second null
         * check inside the class lock stops two threads that both passed the first check from each
         * creating an instance.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiRoleHolder {
            if (instance == null) {
                synchronized(MultiRoleHolder::class.java) {
                    if (instance == null) {
                        instance = MultiRoleHolder(context)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Keeps the application context rather than the given context, so the long-lived singleton
     * holds no reference to a shorter-lived component; secondary is then replaced by the encoded
     * result of the decoded constant.
     */
    constructor(context: Context) : this(kind = 0, primary = context.applicationContext, secondary = null) {
        secondary = KeyEncoder.encode(CryptoUtils.decode("RYW1hcF9kZXZpY2VfYWRpdQ"))
    }

    /**
     * Coefficients are ordered highest degree first, and leading zeros are stripped so that only
     * the zero polynomial has a zero first element; for example [0, 0, 3, 5] becomes [3, 5], [0,
     * 0, 0] becomes [0], and an empty array is rejected.
     */
    constructor(d: GaloisField?, c: IntArray)
            : this(kind = 13, primary = d, secondary = null) {
        if (c.isEmpty()) {
            throw IllegalArgumentException()
        }
        val coefficientsLength = c.size
        if (coefficientsLength > 1 && c[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            while (firstNonZero < coefficientsLength && c[firstNonZero] == 0) {
                firstNonZero++
            }
            // Every coefficient was zero, so the polynomial collapses to the single-term zero form
            // that isZero expects.
            if (firstNonZero == coefficientsLength) {
                secondary = intArrayOf(0)
            } else {
                secondary = IntArray(coefficientsLength - firstNonZero)
                System.arraycopy(
                    c,
                    firstNonZero,
                    secondary,
                    0,
                    (secondary as IntArray).size
                )
            }
        } else {
            // Either the first coefficient is non-zero or the array has one element; the caller's
            // array is stored as-is, not copied, so later writes to it change this polynomial.
            secondary = c
        }
    }

    /**
     * Picks the message for a privacy result code; every code except SuccessCode and
     * IllegalArgument embeds x.getSdkName(), and any code not listed yields an empty string.
     */
    constructor(d: PrivacyManager.ResultCode, x: AuthIdentity) : this(kind = 1, primary = d, secondary = null) {
        secondary = when (d) {
            PrivacyManager.ResultCode.IllegalArgument -> "***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n参数非法，context 或 sdkInfo为空"
            PrivacyManager.ResultCode.SuccessCode -> "设置隐私政策成功"
            PrivacyManager.ResultCode.ShowUnknowCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能前请设置隐私权政策是否弹窗告知用户"
            PrivacyManager.ResultCode.ShowNoShowCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能前请确保隐私权政策已弹窗告知用户"
            PrivacyManager.ResultCode.InfoUnknowCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能前请确保设置隐私权政策是否包含高德开平隐私权政策"
            PrivacyManager.ResultCode.InfoNotContainCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能前请确保隐私权政策已经包含高德开平隐私权政策"
            PrivacyManager.ResultCode.AgreeUnknowCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能前请确保设置隐私权政策是否取得用户同意"
            PrivacyManager.ResultCode.AgreeNotAgreeCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能前请确保隐私权政策已取得用户同意"
            PrivacyManager.ResultCode.InvaildUserKeyCode ->"***确保调用SDK任何接口前先调用更新隐私合规updatePrivacyShow、updatePrivacyAgree两个接口并且参数值都为true，若未正确设置有崩溃风险***\n使用"+ x.getSdkName() + " SDK 功能使用前请确保已经正确设置apiKey，如有疑问请在高德开放平台官网中搜索【INVALID_USER_KEY】相关内容进行解决。"
            else -> ""
        }
    }

    /**
     * Kind 11 starts with no matrix in secondary; getMatrix fills it on first use.
     */
    constructor(d: ThresholdBinarizer?) : this(kind = 11, primary = d, secondary = null)

    constructor(p1: Handler?, p2: AudioRendererListener?)
            : this(kind = 6, primary = p1, secondary = p2)

    /**
     * Kind 8 keeps a four-byte scratch buffer in primary that parseSectionData refills for every
     * program entry instead of allocating one per entry.
     */
    constructor(extractor: TsExtractor?)
            : this(kind = 8, primary = BitBuffer(ByteArray(4), 3, 0), secondary = extractor)

    /**
     * Sets up the slots for the kinds listed; kind 7 leaves both null, and any kind not listed,
     * including 0, gets the keyed-lock map and pool that releaseLock uses.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    constructor(kind: Int) : this(kind = kind, primary = null, secondary = null) {
        when(kind) {
            5 -> {
                primary = AtomicReference<Any>()
                secondary = ArrayMap<Any, Any>()
            }
            7 -> {
            }
            9 -> {
                primary = HashMap<Any?, Any?>()
            }
            10 -> {
                secondary = null
                primary = null
                KeystoreKmsClient.state
                try {
                    // The Android key store has to be loaded with a null parameter before any
                    // lookup; both checked failures are rethrown as IllegalStateException, so
                    // construction fails without any checked exception escaping.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    primary = keyStore
                    keyStore.load(null)
                } catch (e: GeneralSecurityException) {
                    throw IllegalStateException(e)
                } catch (e: IOException) {
                    throw IllegalStateException(e)
                }
            }
            12 -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
            }
            16 -> {
                primary = ThreadLocal<Any>()
                secondary = ArrayList<Any>()
            }
            18 -> {
                primary = LinkedListNode(null)
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = HashMap<String, KeyedLock>()
                secondary = LockPool(0)
            }
        }
    }

    /**
     * Kind 2 pairs the load being waited on with the generator that owns it; the callbacks compare
     * the two by identity.
     */
    constructor(generator: SourceGenerator, loadData: LoadData) : this(kind = 2, primary = loadData, secondary = generator)

    /**
     * The insertion adapter is created only after the constructor has set primary, because it
     * receives this holder and the database.
     */
    constructor(p1: RoomDatabase) : this(kind = 14, primary = p1, secondary = null) { secondary = MultiEntityInsertionAdapter(this, p1, 2) }

    /**
     * Evaluates by Horner's method, folding coefficients from highest to lowest degree: for [2, 3]
     * (2x + 3) at 5, the result starts at 2, then 2*5 + 3 = 13, reduced mod 929. At 0 it returns
     * the constant term, and at 1 it returns the coefficient sum mod 929.
     */
    fun evaluate(d: Int): Int {
        // Just do a normal Horner's method evaluation:
        if (d == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0)
        }
        if (d == 1) {
            // Just the sum of the coefficients
            var result = 0
            for (coefficient in secondary as IntArray) {
                result = (result + coefficient) % 929
            }
            return result
        }
        var result = (secondary as IntArray)[0]
        for (i in 1 until (secondary as IntArray).size) {
            result = ((primary as GaloisField).multiply(d, result) + (secondary as IntArray)[i]) % 929
        }
        return result
    }

    /**
     * Both operands must share the same field; if either is zero, the other operand object itself
     * is returned, not a copy. Terms are aligned at the low-degree end: [1, 2, 3] + [4, 5] copies
     * the leading 1, then adds 2+4 and 3+5 to give [1, 6, 8].
     */
    fun add(mp: MultiRoleHolder): MultiRoleHolder {
        var smallerCoefficients: IntArray
        var largerCoefficients: IntArray
        if ((primary as GaloisField) != (mp.primary as GaloisField?)) { throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field") }
        if (this.isZero()) { return mp }
        if (mp.isZero()) { return this }

        smallerCoefficients = secondary as IntArray
        largerCoefficients = mp.secondary as IntArray
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff = largerCoefficients.size - smallerCoefficients.size
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)

        // Coefficients live in the field of integers modulo 929
        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = (smallerCoefficients[i - lengthDiff] + largerCoefficients[i]) % 929
        }
        // Building the result through the constructor strips any leading zeros left when the high
        // terms cancel.
        return MultiRoleHolder(primary as GaloisField, sumDiff)
    }

    /**
     * Maps each coefficient c to its additive inverse mod 929, keeping 0 as 0 and turning 5 into
     * 924.
     */
    fun negate(): MultiRoleHolder {
        val size = (secondary as IntArray).size
        val negativeCoefficients = IntArray(size)
        for (i in 0 until size) {
            negativeCoefficients[i] = (929 - (secondary as IntArray)[i]) % 929
        }
        return MultiRoleHolder(primary as GaloisField, negativeCoefficients)
    }

    /**
     * Testing only the first coefficient is enough because the constructor leaves a zero in front
     * only for the single-element zero polynomial.
     */
    fun isZero(): Boolean { return (secondary as IntArray)[0] == 0 }

    /**
     * Scales every coefficient by d using the field's multiply; a factor of 0 returns the field's
     * shared zero polynomial, and a factor of 1 returns this same object.
     */
    fun multiply(d: Int): MultiRoleHolder? {
        if (d == 0 ) { return (primary as GaloisField).zero }
        if (d == 1 ) { return this }
        val size = (secondary as IntArray).size
        val product = IntArray(size)
        for (i in 0 until size) { product[i] = (primary as GaloisField).multiply((secondary as IntArray)[i], d)  }
        return MultiRoleHolder(primary as GaloisField, product)
    }

    /**
     * Multiplies by convolution into an array of length aLength + bLength - 1; for example, [1, 1]
     * times [1, 2] accumulates to [1, 3, 2], which is x^2 + 3x + 2.
     */
    fun multiply(mp: MultiRoleHolder): MultiRoleHolder? {
        if ((primary as GaloisField) != (mp.primary as GaloisField?)) { throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")  }
        if (this.isZero() || mp.isZero()) { return (primary as GaloisField).zero }
        val aCoefficients = secondary as IntArray
        val aLength = aCoefficients.size
        val bCoefficients = mp.secondary as IntArray
        val bLength = bCoefficients.size
        val product = IntArray(aLength + bLength - 1)
        for (i in 0 until aLength) {
            val aCoeff = aCoefficients[i]
            for (j in 0 until bLength) {
                product[i + j] = ((primary as GaloisField).multiply(aCoeff, bCoefficients[j]) + product[i + j]) % 929
            }
        }
        return MultiRoleHolder(primary as GaloisField, product)
    }

    /**
     * Subtracts by adding the negation, and returns this unchanged when mp is zero.
     */
    fun subtract(mp: MultiRoleHolder): MultiRoleHolder {
        if ((primary as GaloisField) != (mp.primary as GaloisField?)) { throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")  }
        if (mp.isZero()) {
            return  this
        } else {
            return  this.add(mp.negate())
        }
    }

    /**
     * Counts degree from the end of the array: for [3, 5], degree 0 gives 5 and degree 1 gives 3;
     * a degree above getDegree indexes out of bounds and throws.
     */
    fun getCoefficient(degree: Int): Int {
        return (secondary as IntArray)[(secondary as IntArray).size - 1 - degree]
    }

    fun getDegree(): Int { return (secondary as IntArray).size - 1 }

    /**
     * Computes the black matrix on the first call and caches it in secondary; if the binarizer
     * throws NotFoundException, secondary stays null and the next call tries again.
     */
    @Throws(NotFoundException::class)
    fun getMatrix(): BitMatrix? {
        if ((secondary as BitMatrix?) == null) { secondary = (primary as Binarizer).getBlackMatrix() }
        return (secondary as BitMatrix?)
    }

    /**
     * On the first call, copies the kind 9 map into an unmodifiable snapshot, so later changes to
     * primary are not seen; synchronization ensures only one snapshot is built.
     */
    @Synchronized
    fun getCachedMap(): Map<String, *>? {
        if ((secondary as Map<*, *>?) == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as Map<String?, Any?>))
        }
        return secondary as Map<String, *>?
    }

    /**
     * Converts an adapter position to a data position by removing header rows and drops clicks on
     * headers: with 2 headers, position 5 forwards 3 and position 1 is ignored.
     */
    fun onItemClicked(itemView: View, adapterPosition: Int) {
        val position = adapterPosition - (primary as SwipeRecyclerView).getHeaderCount()
        if (position >= 0) {
            (secondary as MultiRoleHolder).onItemClicked(itemView, position)
        }
    }

    /**
     * Accepts only a section whose first byte is 0 and whose second byte has its top bit set,
     * skips the rest of the fixed header, and reads each remaining four-byte entry as a 16-bit
     * program number, 3 skipped bits and a 13-bit PID.
     */
    override fun parseSectionData(data: ParsableByteArray) {
        if (data.readUnsignedByte() != 0) { return }
        if ((data.readUnsignedByte() and 0x80) == 0) { return }
        data.skipBytes(6)
        val sectionCount = data.bytesLeft() / 4
        for (i in 0 until sectionCount) {
            val scratch = primary as BitBuffer
            data.readBytes(0, 4, scratch.data)
            scratch.setPosition(0)
            val programNumber = (primary as BitBuffer).readBits(16)
            (primary as BitBuffer).skipBits(3)
            // Program number 0 carries no program table, so its 13-bit PID is skipped rather than
            // registered.
            if (programNumber == 0) {
                (primary as BitBuffer).skipBits(13)
            } else {
                val pid = (primary as BitBuffer).readBits(13)
                // A PID already mapped to a reader is left alone, so a repeated table does not add
                // a second reader or count the same table twice in remainingPmts.
                if ((secondary as TsExtractor).payloadReaders.get(pid) == null) {
                    val extractor = secondary as TsExtractor
                    extractor.payloadReaders.put(pid, SectionReader(PmtReader(extractor, pid)))
                    (secondary as TsExtractor).remainingPmts++
                }
            }
        }
        val extractor = secondary as TsExtractor
        // Unless the extractor's mode is 2, the reader for PID 0 is removed after one table is
        // parsed, so later copies of this table are ignored.
        if (extractor.mode != 2) {
            extractor.payloadReaders.remove(0)
        }
    }

    /**
     * The empty synchronized block waits until no other thread holds the counters' monitor; the
     * AudioEventTask with code 1 is then posted, or nothing happens if there is no handler.
     */
    fun postToHandler(counters: DecoderCounters) {
        synchronized(counters) {}
        (primary as Handler?)?.post(AudioEventTask(this, counters, 1))
    }

    /**
     * Kind 12 keeps two parallel lists, so a baseline and its measurement always share the same
     * index.
     */
    fun addEntry(baseline1: IntArray?, measurement: String?) {
        (primary as MutableList<IntArray?>).add(baseline1)
        (secondary as MutableList<String?>).add(measurement)
    }

    override fun toString(): String {
        when(kind) {
            11 -> {
                try {
                    // A matrix that cannot be computed is rendered as an empty string instead of
                    // throwing.
                    return getMatrix()!!.toString()
                } catch (e: NotFoundException) {
                    return ""
                }
            }
            13 -> {
                // Prints terms from highest to lowest degree, skips zero coefficients and omits a
                // coefficient of 1 except on the constant term: [1, 0, 5] prints "x^2 + 5", [2, 1]
                // prints "2x + 1", and the zero polynomial prints an empty string.
                val result = StringBuilder(8 * this.getDegree())
                var degree = this.getDegree()
                while (degree >= 0) {
                    var coefficient = getCoefficient(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else {
                            if (result.isNotEmpty()) {
                                result.append(" + ")
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return result.toString()
            }
            // Walks the circular list from the node after the head until it returns to the head,
            // printing each key with its value count; the trailing separator is removed only if an
            // entry was printed, so an empty map prints "GroupedLinkedMap(  )".
            18 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                var node = (primary as LinkedListNode).next
                var hadKey = false
                while (node != primary as LinkedListNode) {
                    sb.append('{')
                        .append(node.key)
                        .append(':')
                        .append(node.values?.size ?: 0)
                        .append("}, ")
                    node = node.next
                    hadKey = true
                }
                if (hadKey) {
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }
            else ->return super.toString()
        }
    }

    /**
     * Intentionally does nothing; this reader uses no timestamp adjuster, output or track IDs.
     */
    override fun initialize(
        timestampAdjuster: TimestampAdjuster?,
        output: ExtractorOutput?,
        idGenerator: TrackIdGenerator?
    ) {
    }

    /**
     * Forwards a failure only while the generator is still loading this exact LoadData, so
     * callbacks from an earlier, replaced load are dropped.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = secondary as SourceGenerator
        val loadData = primary as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.callback.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.getDataSource())
        }
    }

    /**
     * For the current load only: non-null data whose source the disk strategy allows caching is
     * stored on the generator and a reschedule is requested so it can be written to cache. Null or
     * uncacheable data goes straight to the callback with both the source key and the original
     * key.
     */
    override fun onDataReady(data: Any?) {
        val generator = secondary as SourceGenerator
        val loadData = primary as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val diskCacheStrategy = generator.helper.diskCacheStrategy
            if (data != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val fetcher = loadData.fetcher
                generator.callback.onDataFetcherReady(loadData.sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey)
            }
        }
    }

    /**
     * Under the stream's monitor, raises marklimit to the current buffer size so the buffered
     * bytes stay available for a reset.
     */
    override fun onObtainBounds() {
        val stream = primary as RecyclableBufferedInputStream
        synchronized(stream) {
            stream.marklimit = stream.buf.size
        }
    }

    /**
     * When the passthrough stream captured an exception, the decoded bitmap is returned to the
     * pool before rethrowing so it is not leaked; without an exception this does nothing.
     */
    override fun onDecodeComplete(bitmapPool: BitmapPool, outBitmap: Bitmap?) {
        val e = (secondary as ExceptionPassthroughInputStream).exception
        if (e != null) {
            if (outBitmap != null) {
                bitmapPool.put(outBitmap)
            }
            throw e
        }
    }

    /**
     * Under this holder's monitor, decrements the key's interested-thread count; releasing a key
     * with no lock, or one whose count is already below 1, throws. The underlying lock is unlocked
     * only after this bookkeeping and outside the monitor.
     */
    fun releaseLock(safeKey: String?) {
        val keyedLock: KeyedLock
        synchronized(this) {
            val lockObject = (primary as MutableMap<String?, KeyedLock?>)[safeKey]
            Preconditions.checkNotNull(lockObject, "Argument must not be null")
            keyedLock = lockObject as KeyedLock
            val interestedThreads = keyedLock.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", "
                            + "interestedThreads: " + keyedLock.interestedThreads
                )
            }
            keyedLock.interestedThreads = interestedThreads - 1
            // When no thread still wants the key, the entry is removed, and the code checks that
            // the removed lock is the same one that was just decremented.
            if (keyedLock.interestedThreads == 0) {
                val removed = (primary as MutableMap<String?, KeyedLock?>).remove(safeKey) as KeyedLock
                if (removed != keyedLock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + keyedLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                val lockPool = secondary as LockPool
                synchronized(lockPool.queue) {
                    // The pool keeps at most 10 spare locks; any beyond that are simply not kept.
                    if (lockPool.queue.size < 10) {
                        lockPool.queue.offer(removed)
                    }
                }
            }
        }
        keyedLock.lock.unlock()
    }

    /**
     * Runs DaoTask 7 for the given users inside a Room transaction, as requested by the true
     * argument.
     */
    suspend override fun insert(users: Array<out MassUser>): Any? {
        return CoroutinesRoom.execute(primary as RoomDatabase, true,
            DaoTask(7, this, users))
    }

    /**
     * Binds msgId as the single parameter; a null binds SQL NULL, and because "msgId = NULL" is
     * never true in SQL, that query returns no rows.
     */
    suspend override fun queryAllUser(msgId: String?): Any? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MASS_USER WHERE msgId = ?", 1)
        var _argIndex = 1
        if (msgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, msgId)
        }
        // Runs outside a transaction, and passes a cancellation signal so that cancelling the
        // coroutine can abort the running query.
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(primary as RoomDatabase, false, _cancellationSignal,
            MassUserQueryCallable(this, _statement, 1)
        )
    }

    /**
     * Same lookup as queryAllUser but selects only userId, so the result is read with callable
     * mode 0 instead of 1.
     */
    suspend override fun queryAllUserIds(msgId: String?): Any? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT userId FROM MASS_USER WHERE msgId = ?", 1)
        var _argIndex = 1
        if (msgId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, msgId)
        }
        val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(primary as RoomDatabase, false, _cancellationSignal,
            MassUserQueryCallable(this, _statement, 0)
        )
    }

    /**
     * Kind 18 adds a value under its key: a new key gets a fresh node at the tail of the circular
     * list plus an index entry, while an existing key keeps its stored key and the passed
     * duplicate is released with offer.
     */
    fun put(key: LinkedMapKey, value: Any?) {
        var entry = (secondary as MutableMap<LinkedMapKey, LinkedListNode>)[key]
        if (entry == null) {
            entry = LinkedListNode(key)
            entry.next = entry
            entry.prev = entry
            val head = primary as LinkedListNode
            // Splices the node in just before the head, which is the tail of the ring; the last
            // assignment relies on entry.prev already pointing to the old tail.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            (secondary as MutableMap<LinkedMapKey, LinkedListNode>)[key] = entry
        } else {
            key.offer() //复用之前的 key，所以释放新的 key
        }
        // The value list is created on first use, so repeated puts under one key append to the
        // same list in insertion order.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }
}
