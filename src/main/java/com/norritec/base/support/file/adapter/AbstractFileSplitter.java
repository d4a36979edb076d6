package com.norritec.base.support.file.adapter;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/**
 * This class is used to split the supplied File depending of the File Split Size.
 *
 *
 */
public abstract  class  AbstractFileSplitter<T> implements FileSplit<T> {

	/**
	 * the split file size in MB, read from the application properties.
	 */
	public static final int TEMP_FILE_SIZE_IN_MB = ApplicationProperties.getNumericPropertyValue(
			"com.oracle.ouaf.file.tempstorage.splitfilesize", "Split file size in MB", 50);


	/**
	 * the Temp File store Path, read from the application properties.
	 */
	public static final String TEMP_STORAGE_PATH = ApplicationProperties
			.getNullableProperty("com.oracle.ouaf.file.tempStorage.dir");


	/**
	 * the Logger instance for the AbstractFileSplitter.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AbstractFileSplitter.class);

	/**
	 * size in KB of the buffer used to read the input stream
	 */
	private static final int CHUNK_SIZE_IN_KB = 2;

	/** the temp Storage Path to store the Splitted Files. */
	private String tempStoragePath;

	/** the temp file size. */
	private int tempFileSizeInMb;


	/**
	 * FileSplitter constructor
	 */
	public AbstractFileSplitter() {
		this.tempStoragePath = TEMP_STORAGE_PATH;
		this.tempFileSizeInMb = TEMP_FILE_SIZE_IN_MB;
	}

	/**
	 * FileSplitter constructor.
	 *
	 * @param sizeInMb
	 */
	public AbstractFileSplitter(int sizeInMb) {
		this.tempStoragePath = TEMP_STORAGE_PATH;

		// A size of zero or less falls back to the property default; the two-argument constructor
		// does not check this.
		if (sizeInMb <= 0) {
			this.tempFileSizeInMb = TEMP_FILE_SIZE_IN_MB;
		} else {
			this.tempFileSizeInMb = sizeInMb;
		}
	}

	/**
	 * FileSplitter constructor.
	 *
	 * @param tempPath
	 * @param sizeInMb
	 */
	public AbstractFileSplitter(String tempPath, int sizeInMb) {
		this.tempStoragePath = tempPath;
		this.tempFileSizeInMb = sizeInMb;
	}


	/**
	 * convenience method for calling
	 * {@link AbstractFileSplitter#split(InputStream, String, BlockingQueue, boolean)}.
	 * @param is
	 * @param fileName
	 * @return the split status
	 * @throws IOException
	 */
	@Override
	public int split(InputStream is, String fileName) throws IOException {
		return split(is, fileName, null, true);
	}


	/**
	 * Method split.
	 *
	 * @param is InputStream
	 * @param fileName String
	 * @return the split status
	 *
	 * @throws LoggedException if no temp folder is configured.
	 * @throws IOException
	 */
	@Override
	public int split(InputStream is, String fileName, BlockingQueue<T> tempfilesPathsQueue, boolean repeat)
			throws IOException {
		return split(is, fileName, new ArrayList<T>(), tempfilesPathsQueue, repeat);
	}

	/**
	 * Method split.
	 *
	 * @param is InputStream
	 * @param fileName String
	 * @param tempfilesPathsQueue
	 * @return the split status
	 *
	 * @throws LoggedException if no temp folder is configured.
	 * @throws IOException
	 */
	public int split(InputStream is, String fileName, List<T> fileChunks, BlockingQueue<T> tempfilesPathsQueue,
			boolean repeat) throws IOException {

		// -2 means nothing was queued, 1 means a full part was queued, and 0 means the final part
		// was queued. -1 is set only on the path that rethrows.
		int status = -2;

		FileAdapterUtility.logDebug(logger, "Split filename: " + fileName);
		BufferedOutputStream bos = null;
		boolean bError = false;
		String tempFilePath = null;

		try {

			if (null == tempStoragePath) {
				throw (LoggedException.raised(logger, "No temp folder path is configured"));
			}

			File tempDirectory = new File(tempStoragePath);

			if (!tempDirectory.exists() || !tempDirectory.isDirectory()) {
				throw new FileNotFoundException("Invalid temp folder for saving files");
			}

			String localStoragePath = null;
			if (!tempStoragePath.endsWith(File.separator)) {
				localStoragePath = tempStoragePath + File.separator;
			} else {
				localStoragePath = tempStoragePath;
			}

			byte[] templateByteArray = new byte[1024 * CHUNK_SIZE_IN_KB];
			byte[] b = templateByteArray;
			int actualByteReadCount;
			int tempFileCounter = 0;
			int byteCount = 0;

			// For 50 MB this is 52,428,800 bytes. It is computed in int, so sizes of 2048 MB or
			// more overflow.
			int thresholdByte = (tempFileSizeInMb * 1024 * 1024);// bytes of temp file

			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy--MM-dd--HHmmss.SSS");
			// Part names are timestamp-fileName-counter, with the counter starting at 1.
			String tempfileName = dateFormat.format(new Date()) + "-" + fileName + (++tempFileCounter);
			tempFilePath = localStoragePath + tempfileName;
			File tempFile = new File(tempFilePath);
			FileOutputStream fos = new FileOutputStream(tempFile);

			bos = new BufferedOutputStream(fos);

			while ((actualByteReadCount = is.read(b)) != -1) {
				byteCount += actualByteReadCount;

				bos.write(b, 0, actualByteReadCount);

				// Decide the size for read bytes
				int diffInBytes = thresholdByte - byteCount;

				// Actual chunk size is 2 KB(1024 _ CHUNK_SIZE_IN_KB) but case might differ if
				// left bytes are less then 2 KB.
				if (diffInBytes > 0 && diffInBytes < b.length) {
					b = new byte[diffInBytes];
				} else if (byteCount == thresholdByte) {
					// reset the counters
					thresholdByte = (tempFileSizeInMb * 1024 * 1024);// bytes of temp file
					bos.close();
					// With no queue, parts are still written but never queued, and status stays
					// -2.
					if (tempfilesPathsQueue != null) {
						add(tempfilesPathsQueue, fileChunks, createChunk(tempFilePath));
						status = 1;
						logger.info("File part: " + tempFilePath + " added to queue");
						// Without repeat, the method stops after the first full part; the rest of
						// the stream is left unread and unclosed.
						if (!repeat) {
							return status;
						}
					}
					tempfileName = dateFormat.format(new Date()) + "-" + fileName + (++tempFileCounter);
					tempFilePath = localStoragePath + tempfileName;
					fos = new FileOutputStream(new File(tempFilePath));
					bos = new BufferedOutputStream(fos);
					byteCount = 0;
					b = templateByteArray;
				}
			}

			// close temp file
			bos.close();

			if (null != tempfilesPathsQueue) {
				// this is to cater the last chunk for which there are no data present
				File file = new File(tempFilePath);
				if (file.exists()) {
					add(tempfilesPathsQueue, fileChunks, createChunk(tempFilePath));
					status = 0;
					logger.info("File Part: " + tempFilePath + " added to queue");
				}
			}

		} catch (IOException ioe) {
			bError = true;
			status = -1;
			throw ioe;
		} finally {

			// In repeat mode consumers always get an exit chunk, preceded by an error chunk only
			// when an IOException occurred.
			if (tempfilesPathsQueue != null) {
				// add an error chunk
				if (bError && repeat) {
					logger.error("Error occured while spitting the file in repeat mode");
					tempfilesPathsQueue.add(errorChunk());
				}
				if (repeat) {
					// add exit chunk
					tempfilesPathsQueue.add(exitChunk());
					logger.info("End of file splitter queue");
				}
			}
			// The input stream is closed only in repeat mode; otherwise the caller keeps ownership
			// of it.
			if (repeat && is != null) {
				is.close();
			}
			if (bos != null) {
				bos.close();
			}
			// Only the part being written is deleted; parts already queued are kept.
			if (bError && null != tempFilePath) {
				// This is to delete a file if we encountered any exception while splitting
				File file = new File(tempFilePath);
				if (file.exists()) {
					file.delete();
					logger.error("Failed to Split the file " + fileName + " in FileSplitter");
					logger.info("Dropped the file in FileSplitter: " + file.getName());
				}
			}
		}

		return status;
	}

	/**
	 * enqueue a chunk into the job queue & list of chunks
	 * 
	 * @param tempfilesPathsQueue
	 * @param fileChunks
	 * @param createChunk
	 */
	private void add(BlockingQueue<T> tempfilesPathsQueue, List<T> fileChunks, T createChunk) {
		// Queued before being recorded in the list, so consumers may start on it at once.
		tempfilesPathsQueue.add(createChunk);
		fileChunks.add(createChunk);
		logger.info("Added chunk (" + createChunk + ") in FileSplitter");
	}

	protected abstract T createChunk(String filePath);

	protected abstract T errorChunk();

	protected abstract T exitChunk();
}
