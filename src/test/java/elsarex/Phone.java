package elsarex;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts the program in MicroEmulator in this JVM, as a JSR-75 phone with its files in a
 * temporary folder, and reads what the display shows.
 */
class Phone {
  /** The JSR-75 root "c/", with the program's folders made as installing it would. */
  static File root;

  /** Starts the program, once for all tests of this JVM unless restarted. */
  static synchronized void start() throws Exception {
    if (root == null) {
      File home = Files.createTempDirectory("elsarex").toFile();
      System.setProperty("user.home", home.getPath());
      System.setProperty("java.awt.headless", "true");
      root = new File(home, ".microemulator/filesystem/c");
      new File(root, "Misc/elsarex/playlists").mkdirs();
      new File(root, "Misc/elsarex/skins").mkdirs();
      launch();
    }
  }

  /** Starts the MIDlet anew; the record stores stay. */
  static void launch() throws Exception {
    ElsaRex before = ElsaRex.instance;
    Headless.main(new String[] { "--rms", "file", "--appclassloader", "system", "--impl",
      "org.microemu.cldc.file.FileSystem", "elsarex.ElsaRex" });
    for (int i = 0; i < 100 && (ElsaRex.instance == before
      || current() != ElsaRex.instance.mainScreen); i++) {
      Thread.sleep(50);
    }
  }

  /** Exits the program with its Exit command and starts it again. */
  static void restart() throws Exception {
    Playlists main = ElsaRex.instance.mainScreen;
    main.commandAction(main.exitCommand, main);
    launch();
  }

  /** Shows the main screen and waits for it. */
  static Playlists home() throws Exception {
    start();
    ElsaRex.instance.showMainScreen();
    return (Playlists) waitFor(Playlists.class);
  }

  static Displayable current() {
    return ElsaRex.instance == null ? null : Display.getDisplay(ElsaRex.instance).getCurrent();
  }

  /** Waits up to five seconds for the display to show a screen of the type; returns what it shows. */
  static Displayable waitFor(Class type) throws InterruptedException {
    for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
      Thread.sleep(50);
    }
    return current();
  }

  /** Waits for an alert and presses its dismiss key, as the user would; returns its text. */
  static String dismissAlert() throws Exception {
    Alert alert = (Alert) waitFor(Alert.class);
    Field listener = Displayable.class.getDeclaredField("listener");
    listener.setAccessible(true);
    ((CommandListener) listener.get(alert)).commandAction(Alert.DISMISS_COMMAND, alert);
    return alert.getString();
  }
}
