/*
 * Holds a copy of a byte array and compares, hashes and prints it by content, so instances can
 * serve as map keys or set members, where plain arrays compare by identity.
 */
package util.bytes

import kotlin.jvm.internal.c_2
import java.util.Arrays

class ImmutableBytes(data: ByteArray, length: Int) {
    @JvmField
    val bytes: ByteArray

    /**
     * Copies the first length bytes at construction, so later changes to the caller's array do not
     * reach this instance. A length above data.size makes arraycopy throw.
     */
    init {
        bytes = ByteArray(length).also {
            System.arraycopy(data, 0, it, 0, length)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ImmutableBytes) {
            Arrays.equals(other.bytes, bytes)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(bytes)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("Bytes(")
        builder.append(c_2.toHex(bytes))
        builder.append(")")
        return builder.toString()
    }

    companion object {
        @JvmStatic
        fun of(data: ByteArray?): ImmutableBytes {
            if (data == null) {
                throw NullPointerException("data must be non-null")
            }
            val length = data.size
            return ImmutableBytes(data, length)
        }
    }
}
