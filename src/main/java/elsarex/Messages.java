/*
 * Gathers every text the screens show as string constants, so the wording lives in one place. The
 * tests compare alert and list texts against these constants rather than literals, so changing a
 * wording keeps them passing. Each numbered label group lists the entries of one settings choice.
 */
package elsarex;

/**
 * The texts shown on the screens.
 *
 */
public class Messages {
  /**
   * The main screen title and the four command labels Playlists puts on its list.
   */
  public static final String mainTitle = "ElsaRex";
  public static final String newPlaylistCommand = "New playlist";
  public static final String skinsCommand = "Skins";
  public static final String settingsCommand = "Settings";
  public static final String exitCommand = "Exit";

  /**
   * Texts of the playlist name box and its three alerts; PlaylistNameBoxTest expects the empty,
   * existing and failed messages for an empty name, a taken name and a name in a missing folder.
   */
  public static final String playlistNameTitle = "Playlist name";
  public static final String playlistNameOk = "OK";
  public static final String playlistNameCancel = "Cancel";
  public static final String playlistNameEmptyMessage = "Please enter a name.";
  public static final String playlistExistsMessage = "A playlist with this name exists.";
  public static final String playlistCreateFailedMessage = "The playlist could not be created.";

  public static final String skinListTitle = "Skins";
  public static final String skinListBack = "Back";
  /**
   * SkinListTest expects these two at list positions 0 and 1, the skin indices DisplaySettings
   * reserves for built-ins.
   */
  public static final String builtInSkinLabel1 = "Built-in: light";
  public static final String builtInSkinLabel2 = "Built-in: dark";

  public static final String settingsTitle = "Settings";
  public static final String settingsOk = "OK";
  public static final String settingsBack = "Back";
  /**
   * SettingsFormTest expects this alert after OK when the encoding differs from the stored one,
   * and no alert when it is the same.
   */
  public static final String encodingChangedMessage =
    "The new encoding applies to the next text file opened.";

  public static final String encodingTitle = "Text encoding";
  /**
   * LyricSettings stores a position in this array, so the record keeps the index and not the name;
   * reordering entries changes which encoding a saved setting means.
   */
  public static final String[] encodingNames = { "UTF-8", "ISO-8859-1", "windows-1251",
    "windows-1252" };
  /**
   * Follows the array length, 4 here, so adding a name updates it.
   */
  public static final int encodingCount = encodingNames.length;

  public static final String fileSizeTitle = "Text file size limit";
  public static final String fileSizeLabel1 = "16 KB";
  public static final String fileSizeLabel2 = "32 KB";
  public static final String fileSizeLabel3 = "64 KB";
  public static final String fileSizeLabel4 = "128 KB";

  public static final String fontSizeTitle = "Text size";
  /**
   * Nine labels, three sizes each plain, bold and italic.
   */
  public static final String fontSizeLabel1 = "Small";
  public static final String fontSizeLabel2 = "Small bold";
  public static final String fontSizeLabel3 = "Small italic";
  public static final String fontSizeLabel4 = "Medium";
  public static final String fontSizeLabel5 = "Medium bold";
  public static final String fontSizeLabel6 = "Medium italic";
  public static final String fontSizeLabel7 = "Large";
  public static final String fontSizeLabel8 = "Large bold";
  public static final String fontSizeLabel9 = "Large italic";

  public static final String windowModeTitle = "Window mode";
  public static final String windowModeLabel1 = "Normal";
  public static final String windowModeLabel2 = "Full screen";
  public static final String windowModeLabel3 = "Normal, turned";
  public static final String windowModeLabel4 = "Full screen, turned";

  public static final String scrollbarTitle = "Scroll bar";
  /**
   * Worded as hiding, so a ticked box means scrollbarVisible is false; SettingsFormTest ticks it
   * and checks for false.
   */
  public static final String scrollbarLabel = "Hide the scroll bar";

  public static final String wrapTitle = "Line breaks";
  public static final String wrapLabel = "Wrap long lines";
  /**
   * The hyphenate and skip tags labels sit under the line break title beside the wrap label.
   */
  public static final String hyphenateLabel = "Hyphenate";
  public static final String skipTagsLabel = "Skip tags";

  public static final String alignTitle = "Text alignment";
  public static final String alignLabel1 = "Left";
  public static final String alignLabel2 = "Center";
  public static final String alignLabel3 = "Right";
  public static final String alignLabel4 = "Top left";
  public static final String alignLabel5 = "Top center";
  public static final String alignLabel6 = "Top right";

  public static final String displayModeTitle = "Scroll mode";
  public static final String displayModeLabel1 = "Manual";
  public static final String displayModeLabel2 = "Line by line";
  public static final String displayModeLabel3 = "Page by page";
  public static final String displayModeLabel4 = "Smooth";
  public static final String displayModeLabel5 = "By timestamps";
  public static final String displayModeLabel6 = "Karaoke";
  public static final String displayModeLabel7 = "Teleprompter";

  public static final String speedTitle = "Autoscroll speed";
  /**
   * Speed and timeout entries each have an Off label, matching the settings fields that document 0
   * as off.
   */
  public static final String speedOffLabel = "Off";
  public static final String secondsSuffix = " s";

  public static final String refreshTitle = "Page refresh delay";

  /**
   * Timeout entries are shown with the minute suffix while DisplaySettings keeps seconds:
   * SettingsFormTest expects entry 3 to store 300.
   */
  public static final String timeoutTitle = "Display timeout";
  public static final String timeoutOffLabel = "Off";
  public static final String minutesSuffix = " min";

  /**
   * SettingsFormTest expects entry 13 of this choice to store an offset of -12.
   */
  public static final String offsetTitle = "Timestamp offset";

  public static final String autoStartTitle = "Autoscroll";
  public static final String autoStartLabel = "Start automatically";
}
