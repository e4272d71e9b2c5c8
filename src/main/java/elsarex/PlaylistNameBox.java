/*
 * Collects a playlist name and creates an empty file for it under Playlists.playlistDir with a .pl
 * suffix. On OK, an empty name, an existing file or a failed create shows an alert over this box
 * so the user can retry. Success reports true to ElsaRex.instance.finishNewPlaylist, and Back
 * reports false.
 */
package elsarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Name entry box for new playlists.
 *
 */
public class PlaylistNameBox extends TextBox implements CommandListener {

  /**
   * Initializes the text box.
   */
  public PlaylistNameBox() {
    // The box starts empty and accepts up to 60 characters of any kind.
    super(Messages.playlistNameTitle, "", 60, TextField.ANY);
    this.setCommandListener(this);
    addCommand(new Command(Messages.playlistNameOk, Command.OK, 1));
    addCommand(new Command(Messages.playlistNameCancel, Command.BACK, 99));
  }

  public void commandAction(Command c, Displayable d) {
    if (c.getCommandType() == Command.BACK) {
      ElsaRex.instance.finishNewPlaylist(false);
    }
    if (c.getCommandType() == Command.OK) {
      String name = this.getString();
      if (name != null && !name.equals("")) {
        // The check comes first, so an existing playlist is never passed to createFile.
        if (Storage.exists(Playlists.playlistDir + name + ".pl"))
          ElsaRex.instance.showAlert(Messages.playlistExistsMessage, this);
        else {
          if (Storage.createFile(Playlists.playlistDir + name + ".pl"))
              ElsaRex.instance.finishNewPlaylist(true);
          else
            ElsaRex.instance.showAlert(Messages.playlistCreateFailedMessage, this);
        }
      } else {
        ElsaRex.instance.showAlert(Messages.playlistNameEmptyMessage, this);
      }
    }
  }

}
