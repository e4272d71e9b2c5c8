/*
 * Checks FileStore against a Siemens File API whose drive "N:/" maps to folder N under the
 * siemens.root property. Each test gets a new temporary root with drive 0 and its Misc folder. The
 * tests cover the file round trip, the drive listing, the zero or false answers on a failed open,
 * and a copy that must not overwrite.
 */
package elsarex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** FileStore on the Siemens stand-in, its drives in a temporary folder. */
public class FileStoreTest {
  private File root;
  private FileStore store = new FileStore();
  private byte[] buffer = new byte[5];

  @Before
  public void setUp() throws Exception {
    // A new root per test, set before any store call so the drives resolve under it.
    root = Files.createTempDirectory("siemens").toFile();
    System.setProperty("siemens.root", root.getPath());
    new File(root, "0/Misc").mkdirs();
  }

  @Test
  public void listsCreatesWritesReadsCopiesAndDeletes() throws Exception {
    assertTrue(store.isDirectory("0:/Misc"));
    assertTrue(store.createFile("0:/Misc/a.txt"));
    assertTrue(store.exists("0:/Misc/a.txt"));
    assertFalse(store.isDirectory("0:/Misc/a.txt"));
    // writeFile creates b.txt itself, without a createFile call first.
    assertEquals(11, store.writeFile("0:/Misc/b.txt", "hello world".getBytes(), 0, 11));
    assertEquals(11, store.getLength("0:/Misc/b.txt"));
    // Seeking to 6 in "hello world" leaves "world" as the next five bytes.
    assertTrue(store.seekFile("0:/Misc/b.txt", 6));
    assertEquals(5, store.readFile("0:/Misc/b.txt", buffer, 0, 5));
    assertEquals("world", new String(buffer));
    assertTrue(store.copyFile("0:/Misc/b.txt", "0:/Misc/c.txt"));
    // The copy is read from its start, giving "hello", while b.txt is still positioned after
    // "world".
    assertEquals(5, store.readFile("0:/Misc/c.txt", buffer, 0, 5));
    assertEquals("hello", new String(buffer));
    String[] names = store.listFiles("0:/Misc");
    Arrays.sort(names);
    assertArrayEquals(new String[] { "a.txt", "b.txt", "c.txt" }, names);
    assertTrue(store.deleteFile("0:/Misc/a.txt"));
    assertFalse(store.exists("0:/Misc/a.txt"));
  }

  @Test
  public void onlyDrivesThatExistAreListed() {
    new File(root, "2").mkdir();
    // Drive 1 has no folder, so only 0 and 2 are listed, in drive order.
    assertArrayEquals(new String[] { "0:/", "2:/" }, store.listRoots());
  }

  @Test
  public void aFailedOpenReadsWritesAndMeasuresNothing() throws Exception {
    // A missing folder gives 0 for reads, writes and length and false for seek, with no exception.
    assertEquals(0, store.readFile("0:/none/a.txt", buffer, 0, 5));
    assertEquals(0, store.writeFile("0:/none/b.txt", buffer, 0, 5));
    assertEquals(0, store.getLength("0:/none/c.txt"));
    assertFalse(store.seekFile("0:/none/d.txt", 1));
    // the file opened before a failed open is opened again
    store.writeFile("0:/Misc/a.txt", "new".getBytes(), 0, 3);
    assertEquals(0, store.readFile("0:/none/a.txt", buffer, 0, 5));
    // Length 3 shows the earlier write to a.txt survived the failed open of another file.
    assertEquals(3, store.getLength("0:/Misc/a.txt"));
  }

  @Test
  public void aCopyOntoAnExistingFileFails() throws Exception {
    store.writeFile("0:/Misc/a.txt", "new".getBytes(), 0, 3);
    store.createFile("0:/Misc/b.txt");
    try {
      store.copyFile("0:/Misc/a.txt", "0:/Misc/b.txt");
      fail();
    } catch (IOException expected) {
    }
    // The failed copy leaves the existing target empty instead of overwriting it.
    assertEquals(0, new File(root, "0/Misc/b.txt").length());
  }
}
