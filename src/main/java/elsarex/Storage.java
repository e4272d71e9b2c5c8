package elsarex;

import java.io.IOException;

/**
 * The program's file access over one loader: FileStore where the Siemens File API is present,
 * else FileStore2 over JSR-75.
 *
 */
public class Storage {
  /** The loader for this phone. */
  private static ContentLoader loader;

  static {
    try {
      Class.forName("com.siemens.mp.io.File");
      loader = new FileStore();
    } catch (ClassNotFoundException e) {
      loader = new FileStore2();
    }
  }

  /** A failing store answers false. */
  public static boolean exists(String path) {
    try {
      return loader.exists(path);
    } catch (Exception e) {
      return false;
    }
  }

  /** A failing store answers false. */
  public static boolean createFile(String path) {
    try {
      return loader.createFile(path);
    } catch (Exception e) {
      return false;
    }
  }

  /** The first of the loader's roots. */
  public static String getRootPath() {
    return loader.listRoots()[0];
  }

  public static String[] listFiles(String path) throws IOException {
    return loader.listFiles(path);
  }

  public static boolean isDirectory(String path) throws IOException {
    return loader.isDirectory(path);
  }
}
