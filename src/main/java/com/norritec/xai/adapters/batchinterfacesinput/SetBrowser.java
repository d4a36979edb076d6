package com.norritec.xai.adapters.batchinterfacesinput;

import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.schema.ISchemaNode;

import java.util.Vector;

/**
 * Reads a file of records one record at a time and turns the current record into the XML of a
 * request, following the request's schema.
 */
public interface SetBrowser {

	/**
	 * Opens the file, read in the given character encoding.
	 */
	public void open(String pFileName, String pExpectedCharEncoding) throws XAI_Exception;

	/**
	 * Moves to the next record.
	 *
	 * @return false when there are no more records
	 */
	public boolean next() throws XAI_Exception;

	/**
	 * @return true once the end of the file has been reached
	 */
	public boolean getEOF();

	/**
	 * Writes the current record as XML, following the schema from the given node down.
	 *
	 * @param pIndex the occurrence numbers of the repeating elements above the node; empty at the
	 *            root
	 */
	public String visitSchema(ISchemaNode pNode, Vector<Integer> pIndex) throws XAI_Exception;

	/**
	 * Closes the file.
	 */
	public void close();
}
