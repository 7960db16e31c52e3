package c6;

/**
 * Fields default to null and 0 until a caller sets them.
 */
public abstract class AudioFileInfo {
    /**
     * file path
     */
    public String filePath;
    /**
     * bits per sample
     */
    public int bitsPerSample;
    /**
     * sample rate
     */
    public int sampleRate;
    /**
     * channel count
     */
    public int channelCount;

}
