/*
 * Checks FileStore2 through the JSR-75 file system of the MicroEmulator that Phone starts in this
 * JVM. Each test works in a new temporary folder under the root "c/", so files left by other tests
 * never show in its listings.
 */
package elsarex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** FileStore2 on MicroEmulator's JSR-75 FileConnection, as the started program has it. */
public class FileStore2Test {
  private FileStore2 store = new FileStore2();
  /**
   * Three bytes, so every read() call checks a read of exactly three.
   */
  private byte[] buffer = new byte[3];
  /** A new folder for each test, on the root "c/". */
  private String dir;

  @Before
  public void setUp() throws Exception {
    // Only the first call starts the emulator; later tests reuse it.
    Phone.start();
    // The folder is made on disk under Phone.root and then named in the JSR-75 form "c/<name>/".
    dir = "c/" + Files.createTempDirectory(Phone.root.toPath(), "store").toFile().getName() + "/";
  }

  private String read(String path) throws IOException {
    assertEquals(3, store.readBytes(path, buffer, 0, 3));
    return new String(buffer);
  }

  @Test
  public void listsCreatesWritesReadsCopiesAndDeletes() throws Exception {
    assertArrayEquals(new String[] { "c/" }, store.listRoots());
    assertTrue(store.isDirectory(dir));
    assertTrue(store.createFile(dir + "a.txt"));
    assertEquals(5, store.writeBytes(dir + "a.txt", "hello".getBytes(), 0, 5));
    // a read of the file just written
    assertEquals("hel", read(dir + "a.txt"));
    store.closeStreams();
    assertEquals(5, store.getFileSize(dir + "a.txt"));
    assertTrue(store.copyFile(dir + "a.txt", dir + "b.txt"));
    assertTrue(store.exists(dir + "a.txt"));
    assertEquals("hel", read(dir + "b.txt"));
    // a skip on another file than the open one
    assertTrue(store.skipBytes(dir + "a.txt", 2));
    assertEquals("llo", read(dir + "a.txt"));
    String[] names = store.listFiles(dir);
    // listFiles gives no fixed order, so the names are sorted before comparing.
    Arrays.sort(names);
    assertArrayEquals(new String[] { "a.txt", "b.txt" }, names);
    assertTrue(store.deleteFile(dir + "b.txt"));
    assertEquals(false, store.exists(dir + "b.txt"));
  }

  @Test
  public void aFailedOpenReadsNothingAndACopyOntoAnExistingFileFails() throws Exception {
    // A missing file reads 0 bytes instead of throwing.
    assertEquals(0, store.readBytes(dir + "none.txt", buffer, 0, 3));
    store.createFile(dir + "c.txt");
    store.createFile(dir + "d.txt");
    try {
      // The copy must throw IOException; fail() is reached only if it returns.
      store.copyFile(dir + "c.txt", dir + "d.txt");
      fail();
    } catch (IOException expected) {
    }
  }
}
