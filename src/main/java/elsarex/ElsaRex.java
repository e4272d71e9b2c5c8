package elsarex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The MIDlet: restores the settings, shows the main screen and saves the settings on exit.
 *
 */
public class ElsaRex extends MIDlet {
  /** The record store holding both settings objects in its first record. */
  private static final String SETTINGS_STORE = "settings";

  /** The running program, for the screens. */
  public static ElsaRex instance;

  public DisplaySettings displaySettings = new DisplaySettings();

  public LyricSettings lyricSettings = new LyricSettings();

  public Playlists mainScreen;

  protected void startApp() {
    // startApp is called again after a pause; the program is set up only once.
    if (mainScreen == null) {
      instance = this;
      loadSettings();
      mainScreen = new Playlists();
    }
    showMainScreen();
  }

  protected void pauseApp() {
  }

  protected void destroyApp(boolean unconditional) {
    saveSettings();
  }

  public void show(Displayable screen) {
    Display.getDisplay(this).setCurrent(screen);
  }

  public void showMainScreen() {
    show(mainScreen);
  }

  /** Shows the text in an alert, then the next screen. */
  public void showAlert(String text, Displayable next) {
    Display.getDisplay(this).setCurrent(new Alert(null, text, null, AlertType.INFO), next);
  }

  /** Returns from the playlist name box; a created playlist is listed. */
  public void finishNewPlaylist(boolean created) {
    if (created) {
      mainScreen.loadPlaylists();
    }
    showMainScreen();
  }

  /** Settings that can't be read keep their defaults. */
  private void loadSettings() {
    try {
      RecordStore store = RecordStore.openRecordStore(SETTINGS_STORE, true);
      if (store.getNumRecords() > 0) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        displaySettings.read(in);
        lyricSettings.read(in);
      }
      store.closeRecordStore();
    } catch (Exception e) {
    }
  }

  private void saveSettings() {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      displaySettings.write(out);
      lyricSettings.write(out);
      byte[] data = bytes.toByteArray();
      RecordStore store = RecordStore.openRecordStore(SETTINGS_STORE, true);
      if (store.getNumRecords() > 0) {
        store.setRecord(1, data, 0, data.length);
      } else {
        store.addRecord(data, 0, data.length);
      }
      store.closeRecordStore();
    } catch (Exception e) {
    }
  }
}
