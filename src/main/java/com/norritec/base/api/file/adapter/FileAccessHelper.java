package com.norritec.base.api.file.adapter;

import com.norritec.base.support.file.adapter.FileAdapter;
import com.norritec.base.support.file.adapter.FileAdapterFactory;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helper for managing FileInstances.
 */
public class FileAccessHelper {
	/**
	 * Finds and returns the proper filesystem given the parameters and returns a FileInstance for fileURL.
	 * 
	 * @param fileURL the file URL. Required not null.
	 * @param isTopLevelFile if true the file URL is associated with an external file otherwise it is an sub-file reference.
	 * Required not null.
	 * @return A FileInstance for the given parameters.
	 * @throws IOException
	 */
	public static FileInstance getFileInstance(String fileURL, boolean isTopLevelFile) throws IOException {
		// we need to find the fileSystem first, because it will be responsible for return the
		// correct FileInstance.
		FileAdapter fileSystem = FileAdapterFactory
				.getFileSystem(fileURL, isTopLevelFile);

		// The same isTopLevelFile flag goes to the factory and the adapter, so the chosen
		// filesystem and the instance agree on external file versus sub-file.
		FileInstance fileObj = fileSystem.getFileInstance(fileURL,
				isTopLevelFile);
		return fileObj;
	}
	
	/**
	 * Finds and returns the proper filesystem given the parameters and returns a FileInstance for fileURL.
	 * 
	 * @param fileURL the file URL. Required not null.
	 * @return A FileInstance for the given parameters.
	 * @throws IOException
	 */
	public static FileInstance getFileInstance(String fileURL) throws IOException {
		// we need to find the fileSystem first, because it will be responsible for return the
		// correct FileInstance.
		FileAdapter fileSystem = FileAdapterFactory
				.getFileSystem(fileURL);

		// The one-argument factory and adapter methods are used, so no top-level or sub-file
		// choice is passed.
		return fileSystem.getFileInstance(fileURL);
	}
	
	/**
	 * Return the list of FileInstance given the parameter and directory URL.
	 * @param directoryUrl the directory url. Required not null.
	 * @param pattern the name pattern to match to each filename. Optional
	 * @return the list of FileInstance for each file in the directory.
	 * @throws IOException
	 */
	public static List<FileInstance> getFileInstanceList(String directoryUrl, Pattern pattern) throws IOException {
		// we need to find the fileSystem first, because it will be responsible for return the
		// correct FileInstance.
		FileAdapter fileSystem = FileAdapterFactory.getFileSystem(directoryUrl);

		// The adapter is chosen from the directory URL alone. The optional pattern is handed on
		// unchanged, and matching is left to the adapter.
		return fileSystem.getFileInstanceList(directoryUrl,pattern);
	}
	
	/**
	 * Return the list of FileInstance given the parameter and directory URL.
	 * @param directoryUrl the directory url. Required not null.
	 * @param stringPattern the name pattern represented as a string to match to each filename. Optional
	 * @return the list of FileInstance for each file in the directory.
	 * @throws IOException
	 */
	public static List<FileInstance> getFileInstanceList(String directoryUrl, String stringPattern) throws IOException {
		// we need to find the fileSystem first, because it will be responsible for return the
		// correct FileInstance.
		FileAdapter fileSystem = FileAdapterFactory.getFileSystem(directoryUrl);

		// The pattern string is passed as given. How it is interpreted, and what a null pattern
		// means, is left to the adapter.
		return fileSystem.getFileInstanceList(directoryUrl,stringPattern);
	}
}
