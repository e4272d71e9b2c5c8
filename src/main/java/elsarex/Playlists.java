package elsarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The main screen: the playlists, and the commands that reach every other screen.
 *
 */
public class Playlists extends List implements CommandListener {
  /** The playlists location, beside the skins folder under the storage root. */
  public static String playlistDir = Storage.getRootPath() + "Misc/elsarex/playlists/";

  Command newCommand = new Command(Messages.newPlaylistCommand, Command.SCREEN, 1);
  Command skinsCommand = new Command(Messages.skinsCommand, Command.SCREEN, 2);
  Command settingsCommand = new Command(Messages.settingsCommand, Command.SCREEN, 3);
  Command exitCommand = new Command(Messages.exitCommand, Command.EXIT, 99);

  /** Constructs the list. */
  public Playlists() {
    super(Messages.mainTitle, List.IMPLICIT);
    this.setCommandListener(this);
    addCommand(newCommand);
    addCommand(skinsCommand);
    addCommand(settingsCommand);
    addCommand(exitCommand);
    loadPlaylists();
  }

  /** Lists the ".pl" files in the playlist folder; a folder that can't be read lists none. */
  public void loadPlaylists() {
    deleteAll();
    try {
      String[] files = Storage.listFiles(playlistDir);
      for (int i = 0; i < files.length; i++) {
        if (files[i].endsWith(".pl")) {
          append(files[i], null);
        }
      }
    } catch (Exception e) {
    }
  }

  public void commandAction(Command c, Displayable d) {
    if (c == newCommand) {
      ElsaRex.instance.show(new PlaylistNameBox());
    } else if (c == skinsCommand) {
      ElsaRex.instance.show(new SkinList());
    } else if (c == settingsCommand) {
      SettingsForm form = new SettingsForm();
      form.loadFromSettings();
      ElsaRex.instance.show(form);
    } else if (c == exitCommand) {
      ElsaRex.instance.destroyApp(true);
      ElsaRex.instance.notifyDestroyed();
    }
  }
}
