package com.norritec.base.api.file.reader;

import com.norritec.base.api.batch.file.csv.CSVRecord;
import com.norritec.base.api.batch.file.csv.StandardCSVRecordReader;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.EOFException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class implements a simple delimited reader and returns the data value in raw formats.
 */
public class DelimitedFileReader extends AbstractFileReader {
	private static final Logger logger = LoggerFactory.getLogger(DelimitedFileReader.class);
	
	// Upper bound on the number of fields per record
	private static final int MAXIMUM_NUMBER_OF_FIELDS=1000;  
	
	StandardCSVRecordReader csvReader;
	
	/**
	 * Instantiates a new comma-delimited file reader.
	 * 
	 * @param readerObject a GenericFileReader instance.
	 */
	public DelimitedFileReader(GenericFileReader readerObject) {
		// Defaults to a comma delimiter.
		this(readerObject, ',');
	}
	
	/**
	 * Instantiates a reader to read delimiter-separated value files.
	 * The double quote character is not accepted as a delimiter.
	 *
	 * @param readerObject instance
	 * @param delim character can be a common (,) comma, (;) semi-colon,or other delimiter
	 */
	public DelimitedFileReader(GenericFileReader readerObject, char delim) {
		super(readerObject);
		// The double quote is the CSV quoting character, so it cannot also serve as the delimiter.
		if ('"'==delim) {
			throw new ApplicationError(MessageRepository.invalidDelimeter(String.valueOf(delim)));
		}
		// The field-count limit is handed to the CSV reader. A NUMBER_OF_FIELDS failure is mapped
		// to a message in getNextRecord.
		csvReader = new StandardCSVRecordReader(delim, MAXIMUM_NUMBER_OF_FIELDS);
	}
	
	/**
	 * This method gets the next record in the data stream.
	 * 
	 * Note that there is no validation of any of the fields, since we don't know anything
	 * about what a "field" should contain.
	 * 
	 * @return Returns a simple delimited record, or null if there is no further record.
	 */
	public SimpleDelimitedRecord getNextRecord() {
		try {
			List<Object> listOfValues = getListOfValues();
			// End of input and a record with no fields both end reading with null.
			if (null==listOfValues || listOfValues.isEmpty()) {
				return null;
			}
			return new SimpleDelimitedRecord(listOfValues);
		} catch (LimitCheckException e) {
			// Each known limit type maps to its own message. Any other type is treated as an
			// internal error below.
			if (e.getLimitExceededType()==LimitCheckException.LimitCheckType.NUMBER_OF_FIELDS) {
				throw new FileReaderException(e, MessageRepository.tooManyFields(this.getFileName()));
			} else if (e.getLimitExceededType()==LimitCheckException.LimitCheckType.SIZE_OF_RECORD) {
				throw new FileReaderException(e, MessageRepository.dataValueTooLarge(this.getFileName()));
			}
			throw LoggedException.raised(logger, "Unknown limit check type");
		} catch (StreamCorruptedException e) {
			// These catches must stay ahead of the IOException catch. Both are IOException
			// subclasses, and Java rejects a catch placed after its supertype.
			throw new FileReaderException(e, MessageRepository.fileContentError(this.getFileName()));
		} catch (EOFException e) {
			// Reported the same way as corrupted content
			throw new FileReaderException(e, MessageRepository.fileContentError(this.getFileName()));
		} catch (IOException e) {
			throw new FileReaderException(e, 
					MessageRepository.ioErrorInReader(getClass(), 
							"getNextRecord()", this.getFileName()));
		}
	}
	
	/**
	 * This method reads the next record and returns the values in the
	 * record as a list.
	 * 
	 * @return returns the list of values if it is a non-empty non-null record, otherwise null.
	 */
	private List<Object> getListOfValues() throws IOException {
		// getBufferedReader throws if the file is not open, so a closed reader fails here rather
		// than returning null.
		CSVRecord csvRecord = csvReader.read(getBufferedReader()); 
		if (null==csvRecord) {
			return null;
		}
		int numFields = csvRecord.getNumberOfColumns();
		// A record with zero columns is reported as no record.
		if (0>=numFields) {
			return null;
		}
		List<Object> record = new ArrayList<>();
		for ( int i=0; i<numFields; i++) {
			// Values are kept as strings, with no conversion or validation.
			record.add(csvRecord.getString(i));
		}
		return record;
	}

	/**
	 * This reads the next line in the file and returns the content using the
	 * header record that corresponds to column names.
	 * 
	 * The header record length should be the same as the data record
	 * @param  headerRecord the first record of the file
	 * @return the next record read
	 * @throws IOException 
	 */
	public HeaderDelimitedRecord getNextRecord(SimpleDelimitedRecord headerRecord) throws IOException {

		// A null header is rejected before any data is read, so no record is consumed.
		if (null == headerRecord) {
			throw new FileReaderException(MessageRepository.invalidHeaderRecord(headerRecord, this.getFileName()));
		}
		List<Object> dataRecord;
		try {
			dataRecord = getListOfValues();
			// End of input returns null before the length check runs.
			if (null == dataRecord) {
				return null;
			}
		} catch (LimitCheckException e) {
			if (e.getLimitExceededType()==LimitCheckException.LimitCheckType.NUMBER_OF_FIELDS) {
				throw new FileReaderException(e, MessageRepository.tooManyFields(this.getFileName()));
			} else if (e.getLimitExceededType()==LimitCheckException.LimitCheckType.SIZE_OF_RECORD) {
				throw new FileReaderException(e, MessageRepository.dataValueTooLarge(this.getFileName()));
			}
			throw LoggedException.raised(logger, "Unknown limit check type");
		} catch (StreamCorruptedException e) {
			throw new FileReaderException(e, MessageRepository.fileContentError(this.getFileName()));
		} catch (EOFException e) {
			// Reported the same way as corrupted content
			throw new FileReaderException(e, MessageRepository.fileContentError(this.getFileName()));
		} catch (IOException e) {
			throw new FileReaderException(e, 
					MessageRepository.ioErrorInReader(getClass(), 
							"getNextRecord()", this.getFileName()));
		}

		// Check for valid lengths
		int numValues = headerRecord.size();
		// Field counts must match exactly. Example: 3 header fields and a 4-field data line fail,
		// with both counts in the message.
		if (dataRecord.size()!=numValues) {
			throw new FileReaderException(MessageRepository.recordSizeDoesntMatch(
					dataRecord.size(), numValues, this.getFileName()));
		}

		try {
			// Any LoggedException while pairing header and data is reported as an invalid header
			// record.
			return new HeaderDelimitedRecord(headerRecord, dataRecord);
		} catch (LoggedException e) {
			throw new FileReaderException(MessageRepository.invalidHeaderRecord(headerRecord, this.getFileName()));
		}
	}
	
	/**
	 * Returns the name of the File referenced
	 * 
	 * @return returns the name of the file
	 */
	@Override
	public String getFileName() {
		return super.getFileName();
	}
}
