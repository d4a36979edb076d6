package com.norritec.base.api.file.reader;

/**
 * An interface defining the common methods to retrieve content from delimited files.
 */
public interface DelimitedRecord {
	/**
	 * Returns the number of data fields in this record which may or may not contain values.
	 * 
	 * @return returns the number of fields in the record. 
	 */
	int size();
}
