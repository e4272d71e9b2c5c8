/*
 * Holds how lyric and text files are shown and serializes the values with Data streams. The
 * getters and setters only store values and check no range. In the settings record these bytes
 * follow the DisplaySettings bytes, so write() and read() must keep one field order.
 */
package elsarex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The settings for showing lyric and text files.
 *
 */
public class LyricSettings {
  /** Index into Messages.encodingNames. */
  private int encoding;
  /**
   * Whether long lines break and, with it, whether the breaks are hyphenated; both change only
   * through setWrapping.
   */
  private boolean wrapEnabled;
  private boolean hyphenate;
  private boolean skipTags;
  private int alignment;
  private int displayMode;
  /** Autoscroll speed in milliseconds, 0 for off. */
  private int scrollSpeed;
  /** Display timeout in seconds, 0 for off. */
  private int displayTimeout;
  /** Timestamp offset, -12 to 12. */
  private int timeOffset;

  public int getEncoding() {
    return encoding;
  }

  public void setEncoding(int encoding) {
    this.encoding = encoding;
  }

  public boolean isWrapEnabled() {
    return wrapEnabled;
  }

  public boolean isHyphenate() {
    return hyphenate;
  }

  /**
   * Both flags are set in one call, so a caller can't change one without stating the other.
   */
  public void setWrapping(boolean wrapEnabled, boolean hyphenate) {
    this.wrapEnabled = wrapEnabled;
    this.hyphenate = hyphenate;
  }

  public boolean isSkipTags() {
    return skipTags;
  }

  public void setSkipTags(boolean skipTags) {
    this.skipTags = skipTags;
  }

  public int getAlignment() {
    return alignment;
  }

  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  public int getDisplayMode() {
    return displayMode;
  }

  public void setDisplayMode(int displayMode) {
    this.displayMode = displayMode;
  }

  public int getScrollSpeed() {
    return scrollSpeed;
  }

  public void setScrollSpeed(int scrollSpeed) {
    this.scrollSpeed = scrollSpeed;
  }

  public void setDisplayTimeout(int displayTimeout) {
    this.displayTimeout = displayTimeout;
  }

  public int getTimeOffset() {
    return timeOffset;
  }

  public void setTimeOffset(int timeOffset) {
    this.timeOffset = timeOffset;
  }

  /** Writes the settings in the order read() takes them. */
  void write(DataOutputStream out) throws IOException {
    // Always 27 bytes: six ints of 4 bytes and three booleans of 1 byte.
    out.writeInt(encoding);
    out.writeBoolean(wrapEnabled);
    out.writeBoolean(hyphenate);
    out.writeBoolean(skipTags);
    out.writeInt(alignment);
    out.writeInt(displayMode);
    out.writeInt(scrollSpeed);
    out.writeInt(displayTimeout);
    out.writeInt(timeOffset);
  }

  /**
   * Reads from where DisplaySettings.read() stopped on the shared stream; an EOFException leaves
   * the fields before it already changed.
   */
  void read(DataInputStream in) throws IOException {
    encoding = in.readInt();
    wrapEnabled = in.readBoolean();
    hyphenate = in.readBoolean();
    skipTags = in.readBoolean();
    alignment = in.readInt();
    displayMode = in.readInt();
    scrollSpeed = in.readInt();
    displayTimeout = in.readInt();
    timeOffset = in.readInt();
  }
}
