package com.norritec.base.domain.applicationViewer;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

import java.io.File;

import org.dom4j.Document;

/**
 * Helper class to do file operations. Includes Create/delete
 * directories/files, write .xml files and expand/compress war files.
 * 
 */

public interface ExtractFileHelper extends BusinessComponent {

	/**
	 * Callers get the implementation through the current session's business component lookup. They
	 * never construct ExtractFileHelper_Impl directly.
	 */
	public class Factory {
		
		public static ExtractFileHelper newInstance() {
			return SessionHolder.getSession().getBusinessComponent(ExtractFileHelper.class);
		}
		
	}
	
	/**
	 * Empties the directory but keeps the directory itself. Returns false at the first entry that
	 * cannot be deleted, and any entries not yet reached stay on disk.
	 */
	public boolean initializeXMLDirectory(File outputDirectory);

	/**
	 * Delete a directory and all of its contents from the disk
	 * 
	 * @param directory -
	 *            directory to be deleted
	 * @return boolean indicating success or failure
	 */
	public boolean deleteDirectory(File directory);

	/**
	 * Create a directory and a file in it
	 * 
	 * @param directory -
	 *            The directory where the file must be created
	 * @param fileName -
	 *            The name of the file to create
	 * @return created file
	 */
	public File createOutputFile(File directory, String fileName);

	/**
	 * Write a XML file from a Document object
	 * 
	 * @param fileName -
	 *            File name
	 * @param doc -
	 *            XML document
	 */
	public void writeFile(String fileName, Document doc);

	/**
	 * @param warFileName -
	 *            name of the war file to be expanded
	 * @param destinationDirectory -
	 *            destination directory where to expand the war file
	 */
	public void expandWARFile(String warFileName, File destinationDirectory);

	/**
	 * @param warFileName -
	 *            name of the war file where the directory is compressed
	 * @param sourceDirectory -
	 *            directory file to compress into the war file
	 * @throws Exception
	 */
	public void compressToWARFile(String warFileName, File sourceDirectory)
			throws Exception;
}
