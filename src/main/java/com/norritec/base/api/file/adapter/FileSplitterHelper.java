package com.norritec.base.api.file.adapter;

import com.norritec.base.support.file.adapter.FileSplit;
import com.norritec.base.support.file.adapter.FileSplitter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;

/**
 * This class provides a helper call to split a stream to seperate files.
 * 
 */
public class FileSplitterHelper {

	/**
	 * Split the stream into multiple files.
	 * Splitting of stream is triggered only when stream exceedes file size limit
	 * 
	 * @param inputStream - stream to split to multiple physical files
	 * @param fileURL - text to append to the split filenames so that it can be identified for reference. 
	 * @throws IOException - incase of any file operation error
	 */
	public static void splitFile(InputStream inputStream, String fileURL) throws IOException {
		// A splitter with its default settings. Temp location and size limit are not given here.
		FileSplit<String> fileSplit = new FileSplitter();
		fileSplit.split(inputStream, fileURL);
	}

	/**
	 * Split the stream into multiple files.
	 * Splitting of stream is triggered only when stream exceedes file size limit
	 * 
	 * @param inputStream - stream to split to multiple physical files
	 * @param fileURL - text to append to the split filenames so that it can be identified for reference. 
	 * @param tempPath to store temp files until they assigned to the main record
	 * @param tempFileSizeInMB maximum size of the temp file
	 * @throws IOException - incase of any file operation error
	 */
	public static void splitFile(InputStream inputStream, String fileURL, String tempPath, int tempFileSizeInMB) throws IOException {
		// Both the temp path and the per-file size limit in MB are given to the splitter.
		FileSplit<String> fileSplit = new FileSplitter(tempPath, tempFileSizeInMB);
		fileSplit.split(inputStream, fileURL);
	}

	/**
	 * Split the stream into multiple files.
	 * Splitting of stream is triggered only when stream exceedes file size limit
	 * 
	 * @param inputStream - stream to split to multiple physical files
	 * @param fileURL - text to append to the split filenames so that it can be identified for reference.
	 * @param filePathQueue BlockingQueue to which file paths will be placed 
	 * @param tempPath to store temp files until they assigned to the main record
	 * @param tempFileSizeInMB maximum size of the temp file
	 * @throws IOException - incase of any file operation error
	 */
	public static void splitFile(InputStream inputStream, String fileURL, 
			BlockingQueue<String> filePathQueue, String tempPath, int tempFileSizeInMB) throws IOException {
		// Both the temp path and the size limit go to the constructor here. The file paths produced are placed on
		// filePathQueue, so another thread can take each file as it appears.
		FileSplit<String> fileSplit = new FileSplitter(tempPath, tempFileSizeInMB);
		fileSplit.split(inputStream, fileURL, filePathQueue, true);
	}

}
