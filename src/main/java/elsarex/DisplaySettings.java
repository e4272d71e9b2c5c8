/*
 * Keeps the player's display choices in memory and turns them into bytes and back. write() puts
 * every field on a DataOutputStream, and read() takes them off a DataInputStream in the same
 * order. ElsaRex stores these bytes first, with the LyricSettings bytes right after them, in one
 * record. The two methods must therefore stay in step, or every later field, the lyric settings
 * included, is read from the wrong offset.
 */
package elsarex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The player's display settings.
 *
 */
public class DisplaySettings {
  /** Index of the chosen skin; 0 and 1 are the built-ins. */
  int skinIndex;
  /** Folder of the chosen skin, empty for a built-in. */
  String skinPath = "";
  private int fontSize;
  private int fileSizeLimit;
  private int windowMode;
  private boolean scrollbarVisible = true;
  /** Autoscroll page refresh delay in seconds. */
  private int refreshDelay = 10;
  /** Display timeout in seconds, 0 for off. */
  private int displayTimeout;
  private boolean autoStart;

  /**
   * The path goes through writeUTF on save, which cannot take null, so pass an empty string for a
   * built-in skin.
   */
  public void setSkin(int index, String path) {
    this.skinIndex = index;
    this.skinPath = path;
  }

  public int getFontSize() {
    return fontSize;
  }

  public void setFontSize(int fontSize) {
    this.fontSize = fontSize;
  }

  public int getFileSizeLimit() {
    return fileSizeLimit;
  }

  public void setFileSizeLimit(int fileSizeLimit) {
    this.fileSizeLimit = fileSizeLimit;
  }

  public int getWindowMode() {
    return windowMode;
  }

  public void setWindowMode(int windowMode) {
    this.windowMode = windowMode;
  }

  public boolean isScrollbarVisible() {
    return scrollbarVisible;
  }

  public void setScrollbarVisible(boolean scrollbarVisible) {
    this.scrollbarVisible = scrollbarVisible;
  }

  public int getRefreshDelay() {
    return refreshDelay;
  }

  public void setRefreshDelay(int refreshDelay) {
    this.refreshDelay = refreshDelay;
  }

  public int getDisplayTimeout() {
    return displayTimeout;
  }

  public void setDisplayTimeout(int displayTimeout) {
    this.displayTimeout = displayTimeout;
  }

  public boolean isAutoStart() {
    return autoStart;
  }

  public void setAutoStart(boolean autoStart) {
    this.autoStart = autoStart;
  }

  /** Writes the settings in the order read() takes them. */
  void write(DataOutputStream out) throws IOException {
    // With an empty skin path this part of the record is 28 bytes: 4 for each of the six ints, 2
    // for the UTF length and 1 for each of the two booleans.
    out.writeInt(skinIndex);
    out.writeUTF(skinPath);
    out.writeInt(fontSize);
    out.writeInt(fileSizeLimit);
    out.writeInt(windowMode);
    out.writeBoolean(scrollbarVisible);
    out.writeInt(refreshDelay);
    out.writeInt(displayTimeout);
    out.writeBoolean(autoStart);
  }

  /**
   * A record that ends early throws EOFException, and the fields read before that point already
   * hold their new values.
   */
  void read(DataInputStream in) throws IOException {
    skinIndex = in.readInt();
    skinPath = in.readUTF();
    fontSize = in.readInt();
    fileSizeLimit = in.readInt();
    windowMode = in.readInt();
    scrollbarVisible = in.readBoolean();
    refreshDelay = in.readInt();
    displayTimeout = in.readInt();
    autoStart = in.readBoolean();
  }
}
