package elsarex;

import com.siemens.mp.io.File;

import java.io.IOException;

/*
* FileStore is a loader for files on
* Siemens phones and uses the vendor specific
* File API
*/
public class FileStore implements ContentLoader {
	/** File object to interact with the Vendor API */
	private File fileConnection;
	/** Opened file id */
	private int handle; 
	/** Full path of our opened file */
	private String openedPath;
	/** List of root drives */
	private String[] rootDrives;

	/**
	 * The handle stays -1 until openFile assigns one.
	 */
	public FileStore() {
		this.fileConnection = new File();
		this.handle = -1;
		this.openedPath = "";
		this.rootDrives = null;
	}	
	
	/** Forgets the opened path first, so the next call for it opens the file again. */
	public void closeFile() throws IOException {
		this.openedPath = "";
		this.fileConnection.close(handle);
	}
	
	public boolean copyFile(String src, String dest) throws IOException {
		// A positive result from the vendor call counts as success.
		return (File.copy(src, dest) > 0);
	}
	
	/**
	 * Opening makes a missing file; it is closed at once, and only a positive handle counts as
	 * created.
	 */
	public boolean createFile(String path) throws IOException {
		int h = this.fileConnection.open(path);
		this.fileConnection.close(h);
		return (h > 0);
	}
	
	public boolean deleteFile(String path) throws IOException {
		return (File.delete(path) > 0);
	}
	
	public boolean exists(String path) throws IOException {
		// Only a result of exactly 1 counts as existing.
		return (File.exists(path) == 1);
	}
	
	/**
	 * Probes drives "0:/" to "4:/"; a drive that throws counts as absent. The result is kept after
	 * the first call, so drives that appear later are not listed.
	 */
	public String[] listRoots() {
		if (this.rootDrives == null) { 		
			String [] drives = new String[5];
			int rootCount = 0;		
			for (int i = 0; i < drives.length; i++) {  
				boolean available = false;
				try {
					available = File.isDirectory(i + ":/");
				} catch (Exception e) {
					available = false;
				}					

				if (available) {
					drives[rootCount++] = i + ":/";
				}
			}
		  // copy found drives into an array of the right size
			this.rootDrives = new String[rootCount];  
			for (int i = 0; i < rootCount; i++) {
				this.rootDrives[i] = drives[i];
			}
		}
    return this.rootDrives;		
	}
	
	public boolean isReady() {
		return true;
	}
	
	public boolean isDirectory(String path) throws IOException {
		return (File.isDirectory(path));
	}
	
	/**
	 * The file is reopened only when the path differs from the last one opened; close errors are
	 * ignored. If the open fails, the result is 0 rather than an exception.
	 */
	public int getLength(String path) throws IOException {
		// see if we need to close our previously opened file
		if (!path.equals(this.openedPath)) {
			// if path is not equal to current files path need to close
			// and re-open new file
			try {
			  closeFile();
			} catch (Exception e) {
			}
			try {
				openFile(path);
			}
			catch (Exception e) {
				return 0;
			}
		}
		return this.fileConnection.length(this.handle);
	}
	
	public String[] listFiles(String path) throws IOException {
		return File.list(path);
	}
	
	public void openFile(String path) throws IOException {
		this.handle = this.fileConnection.open(path);
		this.openedPath = path; 
	}
	
	/**
	 * Same reopen rule as getLength; a failed open reads 0 bytes.
	 */
	public int readFile(String path, byte[] buffer, int offset,
		int length) throws IOException {
		// see if we need to close our previously opened file
		if (!path.equals(this.openedPath)) { 
			// if path is not equal to current files path need to close
			// and re-open new file
			try {
			  closeFile();
			} catch (Exception e) {
			}
			try {
				openFile(path);
			}
			catch (Exception e) {
				return 0;
			}
		}
		return this.fileConnection.read(this.handle, buffer, offset,
			length);
	}
	
	public boolean seekFile(String path, int position)
			throws IOException {
		// The file is always closed and reopened, even for the same path, so the seek applies to a
		// fresh handle.
		try {
		  closeFile();
		} catch (Exception e) {
		}
		try {
			openFile(path);
		}
		catch (Exception e) {
			return false;
		}
		this.fileConnection.seek(this.handle, position);
		return true;
	}
	
	/**
	 * Same reopen rule as getLength; a failed open writes 0 bytes.
	 */
	public int writeFile(String path, byte[] buffer, int offset,
			int length) throws IOException {
		// see if we need to close our previously opened file
		if (!path.equals(this.openedPath)) {
			// if path is not equal to current files path need to close
			// and re-open new file
			try {
			  closeFile();
			} catch (Exception e) {
			}
			try {
				openFile(path);
			}
			catch (Exception e) {
				return 0;
			}
		}
		return this.fileConnection.write(this.handle, buffer, offset, length);
	}
	
}
