/*
 * Turns raw bytes into one data type and reports that type's class.
 */
package image.loader;

public interface ByteDecoder {
   Class dataClass();

   Object decode(byte[] data);
}
