/*
 * Drives the settings form of the running program by setting every choice group and sending OK or
 * Back. OK must store each group, show the encoding alert when the encoding changes and survive a
 * restart through the record store. Back must store nothing.
 */
package elsarex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;

import org.junit.Test;

public class SettingsFormTest {
  /** A choice for each of the thirteen groups; a tick box group holds its ticks as bits. */
  private static final int[] CHOSEN = { 2, 3, 8, 3, 1, 7, 5, 6, 3, 2, 3, 13, 1 };

  private static SettingsForm open() throws Exception {
    Playlists main = Phone.home();
    main.commandAction(main.settingsCommand, main);
    return (SettingsForm) Phone.waitFor(SettingsForm.class);
  }

  /** The scroll bar, line break and autoscroll groups are tick boxes. */
  private static boolean ticks(int group) {
    return group == 4 || group == 5 || group == 12;
  }

  private static int[] shown(SettingsForm form) {
    // A tick box group reads as a bitmask: boxes 0 and 2 ticked give 1 | 4 = 5.
    int[] values = new int[form.size()];
    for (int i = 0; i < values.length; i++) {
      ChoiceGroup group = (ChoiceGroup) form.get(i);
      values[i] = ticks(i) ? 0 : group.getSelectedIndex();
      for (int j = 0; ticks(i) && j < group.size(); j++) {
        values[i] |= group.isSelected(j) ? 1 << j : 0;
      }
    }
    return values;
  }

  private static void choose(SettingsForm form, int[] values, int commandType) {
    for (int i = 0; i < values.length; i++) {
      ChoiceGroup group = (ChoiceGroup) form.get(i);
      if (!ticks(i)) {
        // For a single-choice group the value is the index to select.
        group.setSelectedIndex(values[i], true);
      }
      for (int j = 0; ticks(i) && j < group.size(); j++) {
        group.setSelectedIndex(j, (values[i] & 1 << j) != 0);
      }
    }
    form.commandAction(new Command("", commandType, 1), form);
  }

  @Test
  public void okStoresEveryGroupAndTheyComeBackAfterARestart() throws Exception {
    Phone.start();
    // Encoding 0 is stored first, so OK with CHOSEN changes it and the alert appears.
    ElsaRex.instance.lyricSettings.setEncoding(0);
    choose(open(), CHOSEN, Command.OK);
    assertEquals(Messages.encodingChangedMessage, Phone.dismissAlert());
    assertSame(ElsaRex.instance.mainScreen, Phone.waitFor(Playlists.class));
    // offset entry 13 is -12, timeout entry 3 is five minutes
    assertEquals(-12, ElsaRex.instance.lyricSettings.getTimeOffset());
    assertEquals(300, ElsaRex.instance.displaySettings.getDisplayTimeout());
    assertFalse(ElsaRex.instance.displaySettings.isScrollbarVisible());
    // Reopening the form shows the values that were just stored.
    assertArrayEquals(CHOSEN, shown(open()));
    // The restart exits through the Exit command, which saves the settings, and launches again,
    // which loads them.
    Phone.restart();
    assertArrayEquals(CHOSEN, shown(open()));
  }

  @Test
  public void backStoresNothingAndAnUnchangedEncodingAlertsNothing() throws Exception {
    int[] before = shown(open());
    int[] other = new int[before.length];
    // All ones differ from the stored choices in at least some groups, so a stored Back would
    // show.
    Arrays.fill(other, 1);
    choose(open(), other, Command.BACK);
    assertSame(ElsaRex.instance.mainScreen, Phone.waitFor(Playlists.class));
    assertArrayEquals(before, shown(open()));
    // OK with the stored values leaves the encoding unchanged, so the main screen shows directly,
    // with no alert.
    choose(open(), before, Command.OK);
    assertSame(ElsaRex.instance.mainScreen, Phone.waitFor(Playlists.class));
  }
}
