package com.norritec.base.domain.applicationViewer;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class ExtractFileHelper_Impl extends GenericBusinessComponent implements
		ExtractFileHelper {

	final private static Logger logger = LoggerFactory
			.getLogger(ExtractFileHelper.class);

	final private static int BUFFER_SIZE = 4096;

	final private static String XML_EXTENSION =".xml";
	
	/**
	 * Initialize the XML directory by deleting all of its files and
	 * subdirectories
	 * 
	 * @param outputDirectory -
	 *            directory to be emptied
	 * @return boolean status
	 */
	public boolean initializeXMLDirectory(File outputDirectory) {
		File[] outFiles = outputDirectory.listFiles();

		// Entries are removed in listing order. Subdirectories go through deleteDirectory because
		// File.delete fails on a non-empty directory.
		for (int i = 0; i < outFiles.length; i = i + 1) {
			boolean isSuccess = false;
			if (outFiles[i].isDirectory()) {
				isSuccess = deleteDirectory(outFiles[i]);
			} else {
				isSuccess = outFiles[i].delete();
			}

			if (!isSuccess) {
				return isSuccess;
			}
		}

		return true;

	}

	/**
	 * Delete a directory and all of its contents from the disk
	 * 
	 * @param directory -
	 *            directory to be deleted
	 * @return boolean indicating success or failure
	 */
	public boolean deleteDirectory(File directory) {
		// Works depth-first, because File.delete only removes empty directories. Children go first
		// and the directory itself goes last. If any child fails, false is returned and the
		// directory is left partly emptied.
		File[] file = directory.listFiles();
		for (int i = 0; i < file.length; i = i + 1) {
			boolean isSuccess = false;
			if (file[i].isDirectory()) {

				isSuccess = deleteDirectory(file[i]);

			} else {
				isSuccess = file[i].delete();
			}
			if (!isSuccess) {
				return isSuccess;
			}

		}

		return directory.delete();

	}

	/**
	 * Create a directory and a file in it
	 * 
	 * @param directory -
	 *            The directory where the file must be created
	 * @param fileName -
	 *            The name of the file to create
	 * @return created file
	 */
	public File createOutputFile(File directory, String fileName) {
		directory.mkdirs();
		// ".xml" is always added, so pass the name without an extension: "report" becomes
		// "report.xml".
		final File result = new File(directory, fileName + XML_EXTENSION);
		try {
			logger.debug("Creating output file " + result);
			// createNewFile does nothing when the file already exists, and that existing file is
			// returned unchanged.
			result.createNewFile();
			return result;
		} catch (final IOException e) {
			throw LoggedException.wrap(logger,
					"Cannot create output file " + result, e);
		}

	}

	/**
	 * Write a XML file from a Document object
	 * 
	 * @param fileName -
	 *            File name
	 * @param doc -
	 *            XML document
	 */
	public void writeFile(final String fileName, final Document doc) {

		try {
			logger.debug("Writing XML " + fileName);
			// Pretty printing, with a newline after the declaration and after every tag, puts one
			// element per line.
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setNewLineAfterDeclaration(true);
			format.setNewLineAfterNTags(1);
			// The stream is written as UTF-8 to match the encoding that dom4j's OutputFormat
			// declares by default.
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					new FileOutputStream(fileName), "UTF-8");
			final XMLWriter writer = new XMLWriter(outputStreamWriter, format);
			writer.write(doc);
			// Closing flushes the buffered writer. Without it the file can be left short.
			writer.close();
		} catch (final Exception e) {
			throw LoggedException.wrap(logger,
					"Error writing XML " + fileName, e);
		}
	}

	/**
	 * @param warFileName -
	 *            name of the war file to be expanded
	 * @param destinationDirectory -
	 *            destination directory where to expand the war file
	 */
	public void expandWARFile(String warFileName, File destinationDirectory) {
		logger.info("Expanding WAR File " + warFileName.trim() + " to directory "
				+ destinationDirectory.getPath());
		JarFile jarFile = null;
		try {

			jarFile = new JarFile(warFileName);
			Enumeration enumeration = jarFile.entries();

			while (enumeration.hasMoreElements()) {

				JarEntry jarEntry = (JarEntry) enumeration.nextElement();
				final String jarEntryName = jarEntry.getName();
				String entryFilePath = jarEntryName;
				// JAR entry names always use '/', so they are converted to the platform separator
				// before being resolved under the destination.
				entryFilePath = entryFilePath.trim().replace('/',
						File.separatorChar);
				File entryFile = new File(destinationDirectory, entryFilePath);
				logger.info("Extracting file " + entryFile.getPath());

				// entries that would resolve outside the destination directory are skipped
				if (!entryFile.getCanonicalPath().startsWith(
						destinationDirectory.getCanonicalPath() + File.separator)) {
					// The separator added to the prefix stops a sibling such as "/out2" from
					// passing as inside "/out". An entry that resolves to the destination itself
					// is also skipped. Skipped entries are only logged and do not fail the
					// expansion.
					logger.warn("Skipping entry outside destination directory " + jarEntryName);
					continue;
				}

				if (jarEntry.isDirectory()) {
					if (!entryFile.exists()) {
						entryFile.mkdirs();
					}
				} else {
					// Parent directories of a file entry are created here because a file entry can
					// come before its directory entry, or have none. A top-level entry has no
					// separator and needs none.
					int position = entryFilePath
							.lastIndexOf(File.separatorChar);

					if (position > 0) {
						String directory = entryFilePath.substring(0, position);
						File directoryFile = new File(destinationDirectory,
								directory);

						if (!directoryFile.exists()) {
							directoryFile.mkdirs();
						}
					}
					BufferedOutputStream outputStream = new BufferedOutputStream(
							new FileOutputStream(entryFile));
					InputStream inputStream = jarFile.getInputStream(jarEntry);
					int size = 0;
					byte[] buffer = new byte[BUFFER_SIZE];

					while ((size = inputStream.read(buffer)) > 0) {
						outputStream.write(buffer, 0, size);
					}

					outputStream.close();

				}
			}
		} catch (IOException e) {
			throw LoggedException.wrap(logger, "Error reading file "
					+ jarFile, e);
		} finally {
			// jarFile is still null when opening the archive failed, so only an opened archive is
			// closed.
			if (jarFile != null) {
				try {
					jarFile.close();

				} catch (IOException e) {
					throw LoggedException.wrap(logger, "Error closing file.", e);
				}

			}
		}

		logger.info("Warfile " + warFileName + " was expanded successfully");
	}

	/**
	 * @param warFileName -
	 *            name of the war file where the directory is compressed
	 * @param sourceDirectory -
	 *            directory file to compress into the war file
	 */
	public void compressToWARFile(String warFileName, File sourceDirectory)
			throws Exception {
		logger.info("Compressing directory " + sourceDirectory.getAbsolutePath() + " to " + warFileName);
		String appViewerDirectory = sourceDirectory.getAbsolutePath().trim();

		// When the source is missing or is not a directory, no war file is written, but the
		// completion message is still logged.
		if (sourceDirectory.exists() && sourceDirectory.isDirectory()) {
			JarOutputStream jarOut = new JarOutputStream(new FileOutputStream(
					warFileName));
			jarDirectory(sourceDirectory.getAbsolutePath(),
					appViewerDirectory, jarOut);
			jarOut.close();
		}
		logger.info("Directory " + sourceDirectory.getAbsolutePath()
				+ " was compressed to " + warFileName);

	}

	/**
	 * Recursive method to add files into the war.
	 * 
	 * @param sourceDirectoryName -
	 *            the directory where the files and other subdirectories might
	 *            be.
	 * @param appViewerDirectory -
	 *            root directory; entry names are made relative to it
	 * @param jarOut -
	 *            JAR output stream (war file)
	 * @throws Exception
	 */

	private void jarDirectory(String sourceDirectoryName,
			String appViewerDirectory, JarOutputStream jarOut) throws Exception {
		File sourceDirectory = new File(sourceDirectoryName);
		// list returns bare names, so each name is resolved against sourceDirectory.
		String[] dirFileList = sourceDirectory.list();
		byte[] readBuffer = new byte[BUFFER_SIZE];
		int bytesIn = 0;

		for (int i = 0; i < dirFileList.length; i = i + 1) {
			File file = new File(sourceDirectory, dirFileList[i]);
			logger.info("Compressing " + file.getPath());

			// Only files become entries. Directories are walked recursively, so empty directories
			// do not appear in the war.
			if (file.isDirectory()) {
				String filePath = file.getPath();
				jarDirectory(filePath, appViewerDirectory, jarOut);
			} else {
				FileInputStream fileInputStream = null;
				try {
					fileInputStream = new FileInputStream(file);
					// The entry name is the file path with the root path and one separator
					// removed. For example, root "/tmp/app" and file "/tmp/app/WEB-INF/web.xml"
					// give "WEB-INF/web.xml".
					String entryFilePath = file.getPath().trim().substring(
							appViewerDirectory.length() + 1).replace(
							File.separatorChar, '/');

					JarEntry entry = new JarEntry(entryFilePath);
					// putNextEntry closes the previous entry, and jarOut.close in
					// compressToWARFile finishes the last one.
					jarOut.putNextEntry(entry);
					while ((bytesIn = fileInputStream.read(readBuffer)) != -1) {
						jarOut.write(readBuffer, 0, bytesIn);
					}

				} finally {
					fileInputStream.close();

				}

			}

		}

	}

}
