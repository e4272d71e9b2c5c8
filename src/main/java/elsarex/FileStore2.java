package elsarex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public class FileStore2 implements ContentLoader {
    /**
     * Stays open across readBytes calls and is null while no read is in progress.
     */
    private InputStream input;

    /**
     * Path of the most recently opened stream, compared with each read or write path to decide
     * whether a reopen is needed.
     */
    private String currentPath = "";

    private OutputStream output;

    /**
     * Filled on the first listRoots call, and later calls return this same array, so roots added
     * or removed afterwards are not seen.
     */
    private String[] roots;

    public void closeStreams() throws IOException {
	if (input != null) {
	    input.close();
	    input = null;
	}

	// Reached only if closing input did not throw.
	if (output != null) {
	    output.close();
	    output = null;
	}
    }

    /**
     * Copies the file byte by byte and leaves the source as it is.
     */
    public boolean copyFile(String in, String out) throws IOException {
	FileConnection fcIn = (FileConnection) Connector
		.open("file:///" + in);

	// Declared outside the try so that the finally can close the source even when opening the
	// destination fails.
	FileConnection fcOut = null;
	try {
	    fcOut = (FileConnection) Connector.open("file:///" + out);
	    // FileConnection.create throws IOException if the file already exists, so the destination
	    // must not exist yet.
	    fcOut.create();

	    DataOutputStream outputStream = fcOut.openDataOutputStream();
	    DataInputStream inputStream = fcIn.openDataInputStream();

	    int ch;
	    // Copies one byte per read call, and -1 marks the end of the source.
	    while ((ch = inputStream.read()) != -1) {
		outputStream.write(ch);
	    }

	    outputStream.close();
	    inputStream.close();
	} finally {
	    fcIn.close();
	    if (fcOut != null) {
		fcOut.close();
	    }
	}

	// The result is always true, because every failure surfaces as an exception instead.
	return true;
    }

    public boolean createFile(String filePath) throws IOException {
	FileConnection fc = (FileConnection) Connector
		.open("file:///" + filePath);
	try {
	    fc.create();
	} finally {
	    fc.close();
	}
	return true;
    }

    public boolean deleteFile(String filePath) throws IOException {
	FileConnection fc = (FileConnection) Connector.open("file:///"
		+ filePath);
	try {
	    fc.delete();
	} finally {
	    fc.close();
	}
	return true;
    }

    public boolean exists(String fileOrDirPath) throws IOException {
	FileConnection fc = (FileConnection) Connector.open("file:///"
		+ fileOrDirPath);

	boolean r = fc.exists();
	fc.close();

	return r;
    }

    public String[] listRoots() {
	if (roots == null) {
	    Enumeration rootsEnum = FileSystemRegistry.listRoots();
	    Vector rootsVector = new Vector();

	    while (rootsEnum.hasMoreElements()) {
		rootsVector.addElement(rootsEnum.nextElement());
	    }

	    roots = new String[rootsVector.size()];

	    for (int i = 0; i < rootsVector.size(); ++i) {
		roots[i] = (String) rootsVector.elementAt(i);
	    }
	}

	return roots;
    }

    public boolean isEnabled() {
	return false;
    }

    public boolean isDirectory(String path) throws IOException {
	FileConnection fc = (FileConnection) Connector.open("file:///" + path);

	boolean r = fc.isDirectory();
	fc.close();

	return r;
    }

    /**
     * @return Size in bytes, truncated to an int.
     * @see javax.microedition.io.file.FileConnection#fileSize()
     */
    public int getFileSize(String path) throws IOException {
	FileConnection fc = (FileConnection) Connector.open("file:///" + path);
	try {
	    return (int) fc.fileSize();
	} finally {
	    fc.close();
	}
    }

    public String[] listFiles(String path) throws IOException {
	FileConnection fc = (FileConnection) Connector.open("file:///" + path);

	Vector filesVector = new Vector();
	Enumeration en;
	try {
	    // The enumeration is taken before the connection closes and is drained afterwards.
	    en = fc.list();
	} finally {
	    fc.close();
	}

	while (en.hasMoreElements()) {
	    filesVector.addElement(en.nextElement());
	}

	String[] r = new String[filesVector.size()];

	for (int i = 0, max = r.length; i < max; ++i) {
	    r[i] = (String) filesVector.elementAt(i);
	}

	return r;
    }

    public void openForReading(String path) throws IOException {
	FileConnection fc = (FileConnection) Connector.open("file:///" + path);
	try {
	    // In the Generic Connection Framework, an open stream keeps the connection usable after
	    // close, so input still works once fc is closed.
	    input = fc.openInputStream();
	} finally {
	    fc.close();
	}
	// Set only after the open succeeds, so a failed open leaves the old path in place.
	currentPath = path;
    }

    public int readBytes(String path, byte[] buf, int offset, int len)
	    throws IOException {
	// Switching to another path, or reading where no input stream is open (such as after writing),
	// closes both streams, including any open output stream. Errors from closing are ignored, and a
	// failed open returns 0 instead of throwing.
	if (!path.equals(currentPath) || input == null) {
	    try {
		closeStreams();
	    } catch (Exception e) {
	    }

	    try {
		openForReading(path);
	    } catch (Exception e) {
		return 0;
	    }
	}

	// Returns -1 at end of file. For example, a 10-byte file read with len 8 gives 8, then 2, then
	// -1.
	return input.read(buf, offset, len);
    }

    /**
     * Reopens the file at path and skips n bytes from its start.
     */
    public boolean skipBytes(String path, int n) throws IOException {
	try {
	    closeStreams();
	} catch (Exception e) {
	}

	try {
	    openForReading(path);
	} catch (Exception e) {
	    return false;
	}

	// The count actually skipped is not checked, so true only means the stream was opened.
	input.skip(n);

	return true;
    }

    public int writeBytes(String path, byte[] b, int offset, int length)
	    throws IOException {
	// With output open and currentPath "a", writing "a" again appends to that stream, while
	// writing "b" closes it and opens b from its start.
	if (!path.equals(currentPath) || output == null) {
	    try {
		closeStreams();
	    } catch (Exception e) {
	    }

	    FileConnection fc = (FileConnection) Connector.open("file:///"
		    + path);
	    try {
		output = fc.openOutputStream();
	    } finally {
		fc.close();
	    }
	    currentPath = path;
	}

	// Null only if openOutputStream returned null, in which case the bytes are dropped.
	if (output != null) {
	    output.write(b, offset, length);
	}

	// Reports the requested length and not a count measured from the stream.
	return length;
    }
}
