package elsarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Skin selection list and loader.
 *
 */
public class SkinList extends List implements CommandListener {
  /** The skins location. */
  private String basePath;
  /** The list of found skins. */
  private String[] skinFiles;

  /** Constructs the list. */
  public SkinList() {
    super(Messages.skinListTitle, List.IMPLICIT);
    // Skins are directories in this folder under the storage root.
    this.basePath = Storage.getRootPath() +
      "Misc/elsarex/skins/";
    this.setCommandListener(this);
    addCommand(new Command(Messages.skinListBack,
      Command.BACK, 1));
    // The two built-in skins take indexes 0 and 1, so loaded skins start at 2. The list index is
    // passed to setSkin unchanged.
    append(Messages.builtInSkinLabel1, null);
    append(Messages.builtInSkinLabel2, null);
    loadSkins();
  }

  public void commandAction(Command c, Displayable d) {
    // the implicit list's select command has the SCREEN type
    if (c.getCommandType() == Command.SCREEN) {
		  int skinIndex = this.getSelectedIndex();
			switch (skinIndex) {
				// built-in skins
				case 0:
					ElsaRex.instance.displaySettings.setSkin(0, "");
				break;
				case 1:
					ElsaRex.instance.displaySettings.setSkin(1, "");
				break;
				default:
					// The entry text is the directory name appended in loadSkins, so it forms the
					// skin's full path.
					ElsaRex.instance.displaySettings.setSkin(skinIndex, basePath +
						getString(skinIndex));
				break;
			}
    }
    // Every command, including BACK, returns to the main screen.
    ElsaRex.instance.showMainScreen();
  }

  /**
   * Loads the skins list from external files.
   */
  private void loadSkins() {
    // Plain files are skipped. Any failure leaves only the entries added so far, at minimum the
    // built-ins.
    try {
      skinFiles = Storage.listFiles(basePath);
      if (skinFiles != null && skinFiles.length > 0) {
        for (int i = 0; i < skinFiles.length; i++) {
          if (Storage.isDirectory(basePath + skinFiles[i])) {
            append(skinFiles[i], null);
          }
        }
      }
    } catch (Exception ex) {
      // lets just pass and not append to the list!
    }
  }
}
