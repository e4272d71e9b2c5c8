/*
 * Drives the playlist name box in the running program. Each case types a name, sends a command,
 * then checks the ".pl" file under Phone.root and the main screen list. Names that are empty,
 * taken or not creatable must alert and keep the box shown.
 */
package elsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.Test;

public class PlaylistNameBoxTest {
  private Playlists main;

  @Before
  public void start() throws Exception {
    // Phone.home starts the program once per JVM and returns the main screen shown.
    main = Phone.home();
  }

  private PlaylistNameBox enter(String name, int commandType) throws Exception {
    // Returns to the main screen first, as a previous case may leave the box or an alert showing.
    Phone.home();
    main.commandAction(main.newCommand, main);
    PlaylistNameBox box = (PlaylistNameBox) Phone.waitFor(PlaylistNameBox.class);
    box.setString(name);
    // Only the command type matters to the box here; the label is left empty.
    box.commandAction(new Command("", commandType, 1), box);
    return box;
  }

  private File playlist(String name) {
    return new File(Phone.root, "Misc/elsarex/playlists/" + name + ".pl");
  }

  private boolean listed(String name) {
    for (int i = 0; i < main.size(); i++) {
      // The main list shows file names with the ".pl" suffix.
      if (main.getString(i).equals(name + ".pl")) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void namesMakePlaylistsThatTheMainScreenLists() throws Exception {
    // Two names in turn show that each new playlist is added and listed.
    String[] names = { "morning", "evening" };
    for (int i = 0; i < names.length; i++) {
      enter(names[i], Command.OK);
      assertTrue(playlist(names[i]).isFile());
      assertSame(main, Phone.waitFor(Playlists.class));
      assertTrue(listed(names[i]));
    }
  }

  @Test
  public void cancelMakesNothing() throws Exception {
    enter("cancelled", Command.BACK);
    assertFalse(playlist("cancelled").exists());
    assertSame(main, Phone.waitFor(Playlists.class));
  }

  @Test
  public void emptyExistingAndFailedNamesAlertAndStayInTheBox() throws Exception {
    // Made on disk beforehand so the "taken" case meets an existing playlist.
    playlist("taken").createNewFile();
    // "no folder/x" names a file inside a subfolder that doesn't exist, so creating it fails.
    String[][] cases = { { "", Messages.playlistNameEmptyMessage },
      { "taken", Messages.playlistExistsMessage },
      { "no folder/x", Messages.playlistCreateFailedMessage } };
    for (int i = 0; i < cases.length; i++) {
      PlaylistNameBox box = enter(cases[i][0], Command.OK);
      assertEquals(cases[i][1], Phone.dismissAlert());
      assertSame(box, Phone.waitFor(PlaylistNameBox.class));
    }
    // The failed case must leave no file behind.
    assertFalse(playlist("no folder/x").exists());
  }
}
