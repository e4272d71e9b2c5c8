package elsarex;

import java.io.IOException;

/**
 * A phone's file access, as the program's storage calls it.
 *
 */
public interface ContentLoader {
  boolean exists(String path) throws IOException;

  boolean createFile(String path) throws IOException;

  String[] listRoots();

  String[] listFiles(String path) throws IOException;

  boolean isDirectory(String path) throws IOException;
}
