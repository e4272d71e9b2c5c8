/*
 * Checks the skin list against a skins folder holding two subfolders and one plain file. The list
 * must show the two built-ins followed by the folders only. Choosing an entry stores its list
 * index and folder path in DisplaySettings; choosing a built-in stores an empty path, and Back
 * changes nothing.
 */
package elsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;

public class SkinListTest {
  private Playlists main;

  @Before
  public void start() throws Exception {
    main = Phone.home();
    // The plain file readme.txt must not be listed, only the folders.
    File skins = new File(Phone.root, "Misc/elsarex/skins");
    new File(skins, "blue").mkdir();
    new File(skins, "red").mkdir();
    new File(skins, "readme.txt").createNewFile();
  }

  private SkinList open() throws Exception {
    main.commandAction(main.skinsCommand, main);
    return (SkinList) Phone.waitFor(SkinList.class);
  }

  private void choose(SkinList list, int index) {
    list.setSelectedIndex(index, true);
    list.commandAction(List.SELECT_COMMAND, list);
  }

  @Test
  public void listsTheBuiltInsAndTheSkinFoldersAndStoresTheChosenFolder() throws Exception {
    SkinList list = open();
    // Four entries: two built-ins and the two folders.
    assertEquals(4, list.size());
    assertEquals(Messages.builtInSkinLabel1, list.getString(0));
    assertEquals(Messages.builtInSkinLabel2, list.getString(1));
    // The folder order isn't fixed, and each folder name ends with "/".
    assertTrue((list.getString(2) + list.getString(3)).matches("blue/red/|red/blue/"));
    choose(list, 3);
    // The stored index is the list position chosen.
    assertEquals(3, ElsaRex.instance.displaySettings.skinIndex);
    String path = ElsaRex.instance.displaySettings.skinPath;
    // The path joins the storage root, the skins folder and the listed name, for example
    // "c/Misc/elsarex/skins/red/".
    assertEquals(Storage.getRootPath() + "Misc/elsarex/skins/" + list.getString(3), path);
    // Resolved from Phone.root's parent because the stored path already begins with the root name
    // "c/".
    assertTrue(new File(Phone.root.getParentFile(), path).isDirectory());
    assertSame(main, Phone.waitFor(Playlists.class));
  }

  @Test
  public void aBuiltInStoresAnEmptyPathAndBackKeepsTheSkin() throws Exception {
    choose(open(), 1);
    assertEquals(1, ElsaRex.instance.displaySettings.skinIndex);
    assertEquals("", ElsaRex.instance.displaySettings.skinPath);
    Phone.waitFor(Playlists.class);
    SkinList list = open();
    list.setSelectedIndex(2, true);
    // Back with a folder selected keeps the built-in chosen before.
    list.commandAction(new Command(Messages.skinListBack, Command.BACK, 1), list);
    assertEquals(1, ElsaRex.instance.displaySettings.skinIndex);
    assertSame(main, Phone.waitFor(Playlists.class));
  }
}
