package com.norritec.base.api.file.reader;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;

/**
 * Defines common functionality for file readers.
 */
public abstract class AbstractFileReader {
	private static final Logger logger = LoggerFactory.getLogger(AbstractFileReader.class);
	/**
	 * The reader instance to which this reader delegates calls.
	 */
	protected final GenericFileReader fileReaderObject;

	/**
	 * Create an instance bound to the given reader.
	 * Subclasses must explicitly invoke the super constructor and supply a valid reader.
	 * @param readerObject a GenericFileReader instance.
	 */
	AbstractFileReader( GenericFileReader readerObject ) {
		// The field is set before hardenReaderType is called. That call runs during super
		// construction, so it sees this object before any subclass fields are initialized.
		fileReaderObject = readerObject; 
		fileReaderObject.hardenReaderType(this);
	}

	/**
	 * returns the buffered data reader instance which has been opened previously
	 * throws exception if the file has not been opened
	 * or closed already before hand
	 * 
	 * @return returns the reader instance
	 */
	protected BufferedReader getBufferedReader() {
		BufferedReader bufferedReader = fileReaderObject.getBufferedReader();
		// A null reader means the file was never opened or has already been closed.
		if (null == bufferedReader) {
			throw LoggedException.raised(logger, "Reader is not open.");
		}
		return bufferedReader;
	}

	/**
	 * gets the file name
	 * 
	 * @return returns file name
	 */
	public String getFileName() {
		return fileReaderObject.getFileName();
	}

	/**
	 * Called when the file reader is shutting down.
	 * Can be overridden in subclasses if in reader hierarchy to perform any resource cleanup
	 * that is specific to the subclass.
	 */
	void close() {
	}
}
