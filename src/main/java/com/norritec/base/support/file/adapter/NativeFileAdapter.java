/*
 * Implements FileAdapter on the local file system with java.io.File; streams, existence, size,
 * delete, rename and creation act directly on the given path string. Listing and getFileInstance
 * first run the URL through URLParser, take the resolved path, and reduce a file: URI to a plain
 * path. Each result becomes a NativeFileInstance built by createFileObject, and listings are
 * sorted by file name. Most operations log through FileAdapterUtility.logDebug, which prints only
 * when tracing is on.
 */
package com.norritec.base.support.file.adapter;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.file.adapter.FileInstance;
import com.norritec.base.api.lookup.FileAdapterLookup;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class NativeFileAdapter implements FileAdapter {

	private static final Logger logger= LoggerFactory.getLogger(NativeFileAdapter.class);
	@Override
	public InputStream getInputStream(String filePath) throws IOException {
		FileAdapterUtility.logDebug(logger, "Getting inputStream for read, for the file: " + filePath);
		// FileInputStream throws FileNotFoundException for a missing path or a directory; the
		// caller owns the stream and must close it.
		return new FileInputStream(new File(filePath));
	}

	@Override
    public OutputStream getOutputStream(String filePath,boolean append) throws IOException {
		FileAdapterUtility.logDebug(logger, "Getting outputStream for write, for the file: " + filePath);
		// With append false, FileOutputStream truncates an existing file; both branches create the
		// file if it is missing.
		if(append) 
			return new FileOutputStream(new File(filePath),append);
		else
			return new FileOutputStream(new File(filePath));
	}

	@Override
	public boolean delete(String filePath) throws IOException {
	       FileAdapterUtility.logDebug(logger, "Deleting the file: " + filePath);
	       // Returns false rather than throwing when nothing was deleted; File.delete removes a
	       // directory only when it is empty.
	       return new File(filePath).delete();
	}

	@Override
	public boolean exists(String filePath) throws IOException {
	       FileAdapterUtility.logDebug(logger, "Verifying existence of file: " + filePath);
	       return new File( filePath ).exists(); //exists when file or directory 
	}

	@Override
	public long getFileSize(String filePath) throws IOException {
    	   FileAdapterUtility.logDebug(logger, "Getting the size of the file: " + filePath);
           // File.length gives 0 for a missing file, so a zero here does not prove the file
           // exists.
           return new File( filePath ).length();

	}

	@Override
	public List<FileInstance> getFileInstanceList(String dirPath, Pattern pattern) {
		FileAdapterUtility.logDebug(logger,
				"Checking the directory: " + dirPath + ", to look for files with given name pattern");
		List<FileInstance> fileObjs = null;
		try {
			NativeFileURL parsedUrl = (NativeFileURL) URLParser.parseURL(dirPath);
			String expandedDirPath = parsedUrl.getFileMetadata().getFileURL();
			// A file: URI such as file:/data/in becomes /data/in through URI.getPath, which also
			// decodes percent escapes; plain paths pass through unchanged.
			if (expandedDirPath.startsWith("file:")) {
				final URI uri = URI.create(expandedDirPath);
				expandedDirPath = uri.getPath();
			}
			File directory = new File(expandedDirPath);
			if (directory.isDirectory()) {
				File[] subFiles;
				fileObjs = new ArrayList<FileInstance>();
				subFiles = directory.listFiles();
				for (File fileObject : subFiles) {
					// matches() needs the whole name to fit the regex, so the pattern .*csv keeps
					// a.csv but not a.csv.bak, and directories are skipped.
					if (fileObject.isFile() && pattern.matcher(fileObject.getName()).matches()) {
						// Each entry keeps the caller's form of the path, so dirPath in/dir and
						// file a.csv give the storage URL in/dir/a.csv; the unresolved URL gets
						// the same suffix.
						fileObjs.add(createFileObject(fileObject,
								dirPath + '/' + fileObject.getName(),
								parsedUrl.getFileMetadata().getUnresolvedFileURL() + '/' + fileObject.getName()));
					}
				}
			} else {
				// Caught just below together with parse errors and rethrown as the LoggedException
				// that wrap returns, so callers of this overload get no checked IOException.
				throw new IOException("Invalid directory path. Please check.");
			}
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Error occured while looking for files in " + dirPath, e);
		}
		// listFiles gives no guaranteed order, so sorting by name makes the result order
		// repeatable.
		Collections.sort(fileObjs, new FileNameComparator());
		return fileObjs;
	}

	@Override
	public boolean rename(String originalFilePath, String newFileName) throws IOException {
		FileAdapterUtility.logDebug(logger, "Renaming the file: " + originalFilePath + ", to: " + newFileName);
		File existingFile = new File(originalFilePath);
		// The new name is placed in the original file's parent directory; e.g. /in/a.csv renamed
		// to b.csv targets /in/b.csv.
		String newFilePath = (new File(originalFilePath)).getParentFile().getAbsolutePath() + File.separator
				+ newFileName;
		File newFile = new File(newFilePath);
		// renameTo reports failure by returning false, not by throwing.
		return existingFile.renameTo(newFile);
	}

	@Override
	public FileInstance getFileInstance(String fileURL, boolean isFile) throws IOException {
		FileAdapterUtility.logDebug(logger, "GetFileObject for File Path: "+fileURL);
		// The parser's result is cast to NativeFileURL, so this adapter expects URLs that resolve
		// to the native form.
		NativeFileURL parsedUrl = (NativeFileURL)URLParser.parseURL(fileURL, isFile);
		String filePath = parsedUrl.getFileMetadata().getFileURL();
		if(filePath.startsWith("file:")) {
			final URI uri = URI.create(filePath);
			filePath = uri.getPath();
		}
		
		FileAdapterUtility.logDebug(logger, "Final File Path: "+filePath);
		
		// The path is not checked for existence here, so the instance can describe a file that has
		// not been created yet.
		return createFileObject(new File(filePath),fileURL,parsedUrl.getFileMetadata().getUnresolvedFileURL());
	}
	
	@Override
	public FileInstance getFileInstance(String fileURL) throws IOException {
		return getFileInstance(fileURL,false);
	}
	
	private FileInstance createFileObject(File file, String fileStorageURL, String unresolvedFileURL) {
		FileAdapterUtility.logDebug(logger, "Creating NativeFileObj for File: "+file.getName());
		// The resolved local path goes into fileURL, and the two caller-facing URLs are kept
		// beside it.
		FileMetaData fileMetaData = FileMetaData.builder().setFileAdapter(this).setFileURL(file.getPath()).setFileName(file.getName()).setFileStorageURL(fileStorageURL).setUnresolvedFileURL(unresolvedFileURL).build();
		return new NativeFileInstance(fileMetaData);
	}
	
	@Override
	public boolean createDirectory(String filePath) {
		boolean directoryIsCreated = false;
		File directory = new File(filePath);
		// Returns false both when the path already exists and when mkdirs fails, so false alone
		// does not mean an error.
		if (!directory.exists()) {
			directoryIsCreated = directory.mkdirs();
		}
		return directoryIsCreated;
	}
	
	@Override
	public boolean createNewFile(String filePath) throws IOException {
		boolean fileIsCreated = false;
		File newFile = new File(filePath);
		// False also covers a file that already exists; createNewFile throws IOException for
		// failures such as a missing parent directory.
		if (!newFile.exists()) {
			fileIsCreated = newFile.createNewFile();
		}
		return fileIsCreated;
	}
	@Override
	public List<FileInstance> getFileInstanceList(String dirUrl, String fileName) throws IOException {
		FileAdapterUtility.logDebug(logger,
				"Checking the directory: " + dirUrl + ", to look for files with given name pattern");
		
		List<FileInstance> fileObjs = null;
		
		NativeFileURL parsedUrl = (NativeFileURL) URLParser.parseURL(dirUrl);
		String expandedDirPath = parsedUrl.getFileMetadata().getFileURL();
		if(expandedDirPath.startsWith("file:")) {
			final URI uri = URI.create(expandedDirPath);
			expandedDirPath = uri.getPath();
		}
		File directory = new File(expandedDirPath);
		if (directory.isDirectory()) {
			//as there are no methods to search a file by pattern, this code is to search subfiles based on pattern and filter
			fileObjs = new ArrayList<FileInstance>();
			final FileSystem fileSys = FileSystems.getDefault();
			// Turns the name into a glob, so fileName *.csv matches a.csv and b.csv, while a name
			// without wildcards matches only itself.
			String fileNamePattern = "glob:" + fileName;
			PathMatcher matcher;
			try {
				matcher = fileSys.getPathMatcher(fileNamePattern);
			} catch (PatternSyntaxException e) {
				throw e;
			}
			File[] files = directory.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					// getPath wraps only the bare name, so the glob is tested against names, not
					// full paths; matching subdirectories are dropped in the loop below.
					return matcher.matches(fileSys.getPath(name));
				}
			});
			// No match, or a directory that listFiles cannot read and so returns null for, gives
			// null instead of an empty list; callers must check for null.
			if(null == files || files.length == 0) {
				return null;
			}
			for (File fileObject : files) {
				if (fileObject.isFile()) {
					fileObjs.add(createFileObject(fileObject, dirUrl + '/' + fileObject.getName(),
							parsedUrl.getFileMetadata().getUnresolvedFileURL() + '/' + fileObject.getName()));
				}
			}
		} else {
			// Unlike the regex overload, this IOException is not wrapped and reaches the caller as
			// declared.
			throw new IOException("Invalid directory path. Please check.");
		}
		
		Collections.sort(fileObjs, new FileNameComparator());
		return fileObjs;
	}
  
	/**
	 * Orders by String.compareTo on names, so sorting is case-sensitive: B.csv comes before a.csv.
	 */
	private static class FileNameComparator implements Comparator<FileInstance> {
		public int compare(FileInstance f1, FileInstance f2) {
			return f1.getFileName().compareTo(f2.getFileName());
		}
	}
  
	public FileInstance getParentFileInstance(String fileUrl) throws IOException {
		// The parent comes from the raw string through File.getParent, before any URL parsing;
		// e.g. /in/a.csv gives /in, and a name without a separator gives null, so the result is
		// null.
		final String parentFolderPath = (new File(fileUrl)).getParent();
		return (parentFolderPath != null) ? getFileInstance(parentFolderPath) : null;
	}

	@Override
	public FileAdapterLookup getFileAdapterFlag() {
		// Reports this adapter's kind as the FILE value of FileAdapterLookup.
		return LookupHelper.getLookupInstance(FileAdapterLookup.class, "FILE");
	}

}
