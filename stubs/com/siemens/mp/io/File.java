/*
 * Stand-in for the Siemens vendor File API, which no registry serves. It is the phone's, not the
 * program's, and holds only the members that elsarex.FileStore calls, working on real files:
 * drive "N:/" is the sub-folder N of the folder named by the system property "siemens.root"
 * (default: ~/.siemens). Drive "0:/", the phone's own memory, is always there.
 */
package com.siemens.mp.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Hashtable;

public class File {
  /** Open files by handle. */
  private Hashtable files = new Hashtable();
  private int lastHandle;

  /** The real file for a path such as "0:/Misc/a.pl". */
  private static java.io.File toFile(String path) throws IOException {
    int colon = path.indexOf(":/");
    if (colon < 1) {
      throw new IOException("No drive in " + path);
    }
    // One-argument getProperty only: MicroEmulator rewrites the calls of classes it loads for a
    // MIDlet to the CLDC form.
    String rootPath = System.getProperty("siemens.root");
    java.io.File root = new java.io.File(rootPath != null ? rootPath
      : System.getProperty("user.home") + "/.siemens");
    new java.io.File(root, "0").mkdirs();
    return new java.io.File(new java.io.File(root, path.substring(0, colon)),
      path.substring(colon + 2));
  }

  private RandomAccessFile get(int handle) throws IOException {
    RandomAccessFile file = (RandomAccessFile) files.get(new Integer(handle));
    if (file == null) {
      throw new IOException("No open file " + handle);
    }
    return file;
  }

  /** Opens the file, making it when missing; the handle is positive. */
  public int open(String path) throws IOException {
    files.put(new Integer(++lastHandle), new RandomAccessFile(toFile(path), "rw"));
    return lastHandle;
  }

  public void close(int handle) throws IOException {
    get(handle).close();
    files.remove(new Integer(handle));
  }

  public int length(int handle) throws IOException {
    return (int) get(handle).length();
  }

  public int read(int handle, byte[] buffer, int offset, int length) throws IOException {
    return get(handle).read(buffer, offset, length);
  }

  public int write(int handle, byte[] buffer, int offset, int length) throws IOException {
    get(handle).write(buffer, offset, length);
    return length;
  }

  public void seek(int handle, int position) throws IOException {
    get(handle).seek(position);
  }

  /** 1 when copied; a target that exists is not overwritten. */
  public static int copy(String src, String dest) throws IOException {
    Files.copy(toFile(src).toPath(), toFile(dest).toPath());
    return 1;
  }

  /** 1 when deleted. */
  public static int delete(String path) throws IOException {
    Files.delete(toFile(path).toPath());
    return 1;
  }

  /** 1 when the file or folder exists, else 0. */
  public static int exists(String path) throws IOException {
    return toFile(path).exists() ? 1 : 0;
  }

  public static boolean isDirectory(String path) throws IOException {
    return toFile(path).isDirectory();
  }

  /** The names in the folder. */
  public static String[] list(String path) throws IOException {
    String[] names = toFile(path).list();
    if (names == null) {
      throw new IOException("No folder " + path);
    }
    return names;
  }
}
