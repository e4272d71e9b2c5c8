/*
 * Checks that starting the phone makes the very same main screen object current.
 */
package elsarex;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {
  @Test
  public void startShowsTheMainScreen() throws Exception {
    Phone.start();
    assertSame(ElsaRex.instance.mainScreen, Phone.current());
  }
}
