/*
 * Builds a form of choice groups that mirror the display and lyric settings held by
 * ElsaRex.instance. loadFromSettings selects items from the stored values, and OK writes the
 * selections back. Most groups store their item position directly. Scroll speed, refresh delay,
 * display timeout, time offset and the inverted scroll bar checkbox are translated both ways, so
 * the item order appended in the constructor must match the index tables in commandAction and
 * loadFromSettings. Back returns to the main screen without saving anything.
 */
package elsarex;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The player settings menu.
 *
 */
public class SettingsForm extends Form implements CommandListener {
  
  /** ChoiceGroup for choosing the text file encoding. */
  private ChoiceGroup encodingGroup;
    
  /** ChoiceGroup for choosing the text file size cap. */
  private ChoiceGroup sizeGroup;
    
  /** ChoiceGroup for choosing the text size. */
  private ChoiceGroup fontSizeGroup;
  
  /** ChoiceGroup for choosing the window mode. */
  private ChoiceGroup modeGroup;
  
  /** ChoiceGroup for hiding the scroll bar. */
  private ChoiceGroup scrollbarGroup;
  
  /** ChoiceGroup for word wrapping settings. */
  private ChoiceGroup flagsGroup;
  
  /** ChoiceGroup for text alignment. */
  private ChoiceGroup alignGroup;
  
  /** ChoiceGroup for setting the scroll mode. */
  private ChoiceGroup displayModeGroup;
  
  /** ChoiceGroup for setting the autoscroll speed. */
  private ChoiceGroup speedGroup;
  
  /** ChoiceGroup for setting the autoscroll page refresh delay. */
  private ChoiceGroup refreshGroup;
 
  /** ChoiceGroup for setting the display timeout. */
  private ChoiceGroup timeoutGroup;
  
  /** ChoiceGroup for setting the timestamp offset. */
  private ChoiceGroup offsetGroup;
  
  /** ChoiceGroup for choosing whether to start autoscroll automatically. */
  private ChoiceGroup autoStartGroup;
  
  /**
   * Constructs the settings entry menu.
   */
  public SettingsForm() {
    super(Messages.settingsTitle);    
  
    // The form is its own listener, so the OK and Back commands added below arrive at
    // commandAction.
    setCommandListener(this);
    
    Command okCommand = new Command(Messages.settingsOk, Command.OK, 1);
    this.addCommand(okCommand);
    
    Command cancelCommand = new Command(Messages.settingsBack, Command.BACK, 98);
    this.addCommand(cancelCommand);
    
    this.encodingGroup = new ChoiceGroup(Messages.encodingTitle, ChoiceGroup.EXCLUSIVE);
    // If appending throws, for example when encodingNames is shorter than encodingCount, the group
    // keeps only the names added before that point.
    try {
      for (int i = 0; i < Messages.encodingCount; i++) {
        this.encodingGroup.append(Messages.encodingNames[i], null);
      }
    } catch (Exception e) {
    }
    // The selected position is the encoding value itself, compared with and stored in
    // lyricSettings.
    this.append(this.encodingGroup);
    
    // The four labels map by position to the index passed to setFileSizeLimit; loadFromSettings
    // accepts only 0 to 3.
    this.sizeGroup = new ChoiceGroup(Messages.fileSizeTitle, ChoiceGroup.POPUP);    
    this.sizeGroup.append(Messages.fileSizeLabel1, null);
    this.sizeGroup.append(Messages.fileSizeLabel2, null);
    this.sizeGroup.append(Messages.fileSizeLabel3, null);
    this.sizeGroup.append(Messages.fileSizeLabel4, null);
    this.append(this.sizeGroup);
        
    // Nine entries give indexes 0 to 8, the range loadFromSettings checks before selecting.
    this.fontSizeGroup = new ChoiceGroup(Messages.fontSizeTitle, ChoiceGroup.POPUP);
    this.fontSizeGroup.append(Messages.fontSizeLabel1, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel2, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel3, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel4, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel5, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel6, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel7, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel8, null);
    this.fontSizeGroup.append(Messages.fontSizeLabel9, null);
    this.append(this.fontSizeGroup);
    
    // Four window modes, stored as index 0 to 3.
    this.modeGroup = new ChoiceGroup(Messages.windowModeTitle,
            ChoiceGroup.POPUP);
    this.modeGroup.append(Messages.windowModeLabel1, null);
    this.modeGroup.append(Messages.windowModeLabel2, null);
    this.modeGroup.append(Messages.windowModeLabel3, null);
    this.modeGroup.append(Messages.windowModeLabel4, null);
    this.append(this.modeGroup);
    
    // A single checkbox whose checked state means the scroll bar is hidden; both commandAction and
    // loadFromSettings invert it.
    this.scrollbarGroup = new ChoiceGroup(Messages.scrollbarTitle,
             ChoiceGroup.MULTIPLE);
    this.scrollbarGroup.append(Messages.scrollbarLabel, null);
    this.append(this.scrollbarGroup);
    
    // Item order is fixed: index 0 is wrapping, 1 hyphenation, 2 tag skipping, as read back by
    // position in commandAction.
    this.flagsGroup = new ChoiceGroup(Messages.wrapTitle,
             ChoiceGroup.MULTIPLE);
    this.flagsGroup.append(Messages.wrapLabel, null);
    this.flagsGroup.append(Messages.hyphenateLabel, null);
    this.flagsGroup.append(Messages.skipTagsLabel, null);
    this.append(this.flagsGroup);
    
    // Six alignments, indexes 0 to 5, stored directly.
    this.alignGroup = new ChoiceGroup(Messages.alignTitle,
             ChoiceGroup.POPUP);
    this.alignGroup.append(Messages.alignLabel1, null);
    this.alignGroup.append(Messages.alignLabel2, null);
    this.alignGroup.append(Messages.alignLabel3, null);        
    this.alignGroup.append(Messages.alignLabel4, null); 
    this.alignGroup.append(Messages.alignLabel5, null);
    this.alignGroup.append(Messages.alignLabel6, null);
    this.append(this.alignGroup);
    
    // Seven display modes, indexes 0 to 6, stored directly.
    this.displayModeGroup = new ChoiceGroup(Messages.displayModeTitle,
            ChoiceGroup.POPUP);
    this.displayModeGroup.append(Messages.displayModeLabel1, null);
    this.displayModeGroup.append(Messages.displayModeLabel2, null);
    this.displayModeGroup.append(Messages.displayModeLabel3, null);    
    this.displayModeGroup.append(Messages.displayModeLabel4, null);
    this.displayModeGroup.append(Messages.displayModeLabel5, null);    
    this.displayModeGroup.append(Messages.displayModeLabel6, null);
    this.displayModeGroup.append(Messages.displayModeLabel7, null);
    this.append(displayModeGroup);
    
    // Produces 11 items, off and then 2 to 20 seconds in steps of 2, so the position times 2000
    // gives the stored speed: index 3 (6 seconds) stores 6000, and off stores 0.
    this.speedGroup = new ChoiceGroup(Messages.speedTitle, ChoiceGroup.POPUP);
    this.speedGroup.append(Messages.speedOffLabel, null);
    for (int i = 2; i <= 20; i += 2)
      this.speedGroup.append(i + Messages.secondsSuffix, null);
    this.append(speedGroup);
    
    this.refreshGroup = new ChoiceGroup(Messages.refreshTitle, ChoiceGroup.POPUP);
    this.refreshGroup.append("10" + Messages.secondsSuffix, null);
    this.refreshGroup.append("15" + Messages.secondsSuffix, null);
    this.refreshGroup.append("30" + Messages.secondsSuffix, null);
    this.refreshGroup.append("60" + Messages.secondsSuffix, null);
    this.append(this.refreshGroup);
    
    // Index 0 means off; the others are stored in seconds by commandAction.
    this.timeoutGroup = new ChoiceGroup(Messages.timeoutTitle, ChoiceGroup.POPUP);
    this.timeoutGroup.append(Messages.timeoutOffLabel, null);
    this.timeoutGroup.append("1" + Messages.minutesSuffix, null);
    this.timeoutGroup.append("2" + Messages.minutesSuffix, null);
    this.timeoutGroup.append("5" + Messages.minutesSuffix, null);
    this.timeoutGroup.append("10" + Messages.minutesSuffix, null);
    this.timeoutGroup.append("20" + Messages.minutesSuffix, null);
    this.timeoutGroup.append("30" + Messages.minutesSuffix, null);
    this.timeoutGroup.append("60" + Messages.minutesSuffix, null);
    this.append(this.timeoutGroup);
    
    // Builds 25 items: index 0 is 0, indexes 1 to 12 are +1 to +12, and indexes 13 to 24 run from
    // -12 up to -1.
    this.offsetGroup = new ChoiceGroup(Messages.offsetTitle, ChoiceGroup.POPUP);
    this.offsetGroup.append("0", null);
    for (int i = 1; i <= 12; i++)    
      this.offsetGroup.append("+" + i, null);
    for (int i = 12; i >= 1; i--)
      this.offsetGroup.append("-" + i, null);    
    this.append(this.offsetGroup);
    
    this.autoStartGroup = new ChoiceGroup(Messages.autoStartTitle,
                    ChoiceGroup.MULTIPLE);    
    this.autoStartGroup.append(Messages.autoStartLabel, null);    
    this.append(this.autoStartGroup);
  }
    
  public void commandAction(Command c, Displayable d) {
    if (c.getCommandType() == Command.OK) {
      // These setters receive the raw item position, not a value decoded from the label.
      int fontSizeIndex = this.fontSizeGroup.getSelectedIndex();
      ElsaRex.instance.displaySettings.setFontSize(fontSizeIndex);
      
      int sizeIndex = this.sizeGroup.getSelectedIndex();
      ElsaRex.instance.displaySettings.setFileSizeLimit(sizeIndex);
      
      int modeIndex = this.modeGroup.getSelectedIndex(); 
      ElsaRex.instance.displaySettings.setWindowMode(modeIndex);
      
      // Checked means hidden, so the stored flag is the negation.
      boolean scrollbarVisible = !this.scrollbarGroup.isSelected(0);
      ElsaRex.instance.displaySettings.setScrollbarVisible(scrollbarVisible);
      
      boolean wrapEnabled = this.flagsGroup.isSelected(0);
      boolean hyphenate = this.flagsGroup.isSelected(1);
      ElsaRex.instance.lyricSettings.setWrapping(wrapEnabled, hyphenate);
      
      boolean skipTags = this.flagsGroup.isSelected(2);
      ElsaRex.instance.lyricSettings.setSkipTags(skipTags);
            
      int alignMode = this.alignGroup.getSelectedIndex();
      ElsaRex.instance.lyricSettings.setAlignment(alignMode);
      
      int displayMode = this.displayModeGroup.getSelectedIndex();
      ElsaRex.instance.lyricSettings.setDisplayMode(displayMode);
      
      // Index 0 (off) gives 0, and index 10 (20 seconds) gives 20000.
      int speed = this.speedGroup.getSelectedIndex() * 2000;
      ElsaRex.instance.lyricSettings.setScrollSpeed(speed);
      
      // Stays 10 for index 0 and for any index the switch does not list.
      int refresh = 10;
      switch (this.refreshGroup.getSelectedIndex()) {
        case 1:
          refresh = 15;
          break;
        case 2:
          refresh = 30;
          break;
        case 3:
          refresh = 60;
          break;
      }
      ElsaRex.instance.displaySettings.setRefreshDelay(refresh);
      
      // 0 stands for off; each other index maps to its minutes in seconds, for example index 4 (10
      // minutes) gives 600.
      int timeout = 0;
      switch (this.timeoutGroup.getSelectedIndex()) {
        case 1:
          timeout = 60;
          break;
        case 2:
          timeout = 120;
          break;
        case 3:
          timeout = 300;
          break;
        case 4:
          timeout = 600;
          break;
        case 5:
          timeout = 1200;
          break;
        case 6:
          timeout = 1800;
          break;
        case 7:
          timeout = 3600;
          break;
      }
      // The same timeout in seconds goes to both settings objects.
      ElsaRex.instance.displaySettings.setDisplayTimeout(timeout);
      ElsaRex.instance.lyricSettings.setDisplayTimeout(timeout);
            
      boolean autoStartEnabled = this.autoStartGroup.isSelected(0);
      ElsaRex.instance.displaySettings.setAutoStart(autoStartEnabled);
                        
      // entries after "+12" are the negative offsets, from -12 up to -1
      int timeOffset = this.offsetGroup.getSelectedIndex();
      // Index 13 becomes -12 and index 24 becomes -1; indexes 0 to 12 pass through as 0 to +12.
      if (timeOffset > 12) timeOffset -= 25;
      
      ElsaRex.instance.lyricSettings.setTimeOffset(timeOffset);
      
      int encodingIndex = this.encodingGroup.getSelectedIndex();
      // Compares against the encoding still stored, before the update below, so the
      // encoding-changed alert appears only when the choice differs; it is given the main screen
      // to follow it.
      if (encodingIndex != ElsaRex.instance.lyricSettings.getEncoding()) {
        ElsaRex.instance.showAlert(Messages.encodingChangedMessage, ElsaRex.instance.mainScreen);
      } else {
        ElsaRex.instance.showMainScreen();
      }
      // Must stay after the comparison above, or the stored value would always equal the selection
      // and the alert would never show.
      ElsaRex.instance.lyricSettings.setEncoding(encodingIndex);

    } else if (c.getCommandType() == Command.BACK) {
      ElsaRex.instance.showMainScreen();
    }
  }
  
  /**
   * Initializes the menu.
   */
  public void loadFromSettings() {
    // A stored value outside the group's range leaves the current selection unchanged; the same
    // pattern guards the groups below.
    int selectedEncoding = ElsaRex.instance.lyricSettings.getEncoding();
    if (selectedEncoding >= 0 && selectedEncoding < this.encodingGroup.size()) {
      this.encodingGroup.setSelectedIndex(selectedEncoding, true);
	}
        
    int fontSize = ElsaRex.instance.displaySettings.getFontSize();
    if (fontSize >= 0 && fontSize <= 8) {
      this.fontSizeGroup.setSelectedIndex(fontSize, true);
    }
    
    int sizeIndex = ElsaRex.instance.displaySettings.getFileSizeLimit();
    if (sizeIndex >= 0 && sizeIndex <= 3) {
      this.sizeGroup.setSelectedIndex(sizeIndex, true);
    }
    
    int mode = ElsaRex.instance.displaySettings.getWindowMode();
    if (mode >= 0 && mode <= 3) {
      this.modeGroup.setSelectedIndex(mode, true);
    }
    
    // Inverted because the checkbox means hidden.
    this.scrollbarGroup.setSelectedIndex(0, !ElsaRex.instance.displaySettings.isScrollbarVisible());
    
    this.flagsGroup.setSelectedIndex(0, ElsaRex.instance.lyricSettings.isWrapEnabled());
    this.flagsGroup.setSelectedIndex(1, ElsaRex.instance.lyricSettings.isHyphenate());
    this.flagsGroup.setSelectedIndex(2, ElsaRex.instance.lyricSettings.isSkipTags());
      
    int textAlign = ElsaRex.instance.lyricSettings.getAlignment();
    if (textAlign >= 0 && textAlign <= 5) {
      this.alignGroup.setSelectedIndex(textAlign, true);
    }
    
    int displayMode = ElsaRex.instance.lyricSettings.getDisplayMode();
    if (displayMode >= 0 && displayMode <= 6) {
      this.displayModeGroup.setSelectedIndex(displayMode, true);
    }
  
    // Integer division turns a stored speed back into an item index, so 6000 gives 3 and a speed
    // that is not a multiple of 2000 rounds down to the item below.
    int speedIndex = ElsaRex.instance.lyricSettings.getScrollSpeed() / 2000;
    if (speedIndex >= 0 && speedIndex <= 10) {
      this.speedGroup.setSelectedIndex(speedIndex, true);
    }
    
    int pageRefresh = ElsaRex.instance.displaySettings.getRefreshDelay();
    // 10 and any unlisted delay share the default branch and select the 10-second item.
    switch (pageRefresh) {
      case 10:
      default:
        this.refreshGroup.setSelectedIndex(0, true);
        break;
      case 15:
        this.refreshGroup.setSelectedIndex(1, true);
        break;
      case 30:
        this.refreshGroup.setSelectedIndex(2, true);
        break;
      case 60:
        this.refreshGroup.setSelectedIndex(3, true);
        break;
    }
    
    int timeout = ElsaRex.instance.displaySettings.getDisplayTimeout();
    // Any value not in the table, including 0, selects off.
    switch (timeout) {
      case 60:
        this.timeoutGroup.setSelectedIndex(1, true);
        break;
      case 120:
        this.timeoutGroup.setSelectedIndex(2, true);
        break;
      case 300:
        this.timeoutGroup.setSelectedIndex(3, true);
        break;
      case 600:
        this.timeoutGroup.setSelectedIndex(4, true);
        break;
      case 1200:
        this.timeoutGroup.setSelectedIndex(5, true);
        break;
      case 1800:
        this.timeoutGroup.setSelectedIndex(6, true);
        break;
      case 3600:
        this.timeoutGroup.setSelectedIndex(7, true);
        break;  
      default:
        this.timeoutGroup.setSelectedIndex(0, true);
        break;
    }
    
    int offset = ElsaRex.instance.lyricSettings.getTimeOffset();
    // Reverses the fold in commandAction: -12 becomes index 13 and -1 becomes 24. There is no
    // range check, so the stored offset must lie between -12 and 12 to give a valid index.
    if (offset < 0) {
      offset += 25;
    }
    this.offsetGroup.setSelectedIndex(offset, true);
                    
    // Checked means autoscroll starts automatically, read straight from displaySettings.
    this.autoStartGroup.setSelectedIndex(0, ElsaRex.instance.displaySettings.isAutoStart());    
  }
  
}
