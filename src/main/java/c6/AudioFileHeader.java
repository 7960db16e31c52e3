/*
 * Holds a fixed byte sequence used as an audio file header.
 */
package c6;

/**
 * audio file header
 */
public final class AudioFileHeader extends AudioFileInfo {
    public static final byte[] HEADER = {35, 33, 65, 77, 82, 10};

}
