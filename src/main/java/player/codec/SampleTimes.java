/*
 * Plain mutable record of a sample's start and end times plus a key-frame flag.
 */
package player.codec;

public final class SampleTimes {
  public boolean keyFrame;
  public long endUs;
  public long startUs;
}
