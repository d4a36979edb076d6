/*
 * Adapts a CSVFileBrowser to the uploaded-request source interface. init opens the file and resets
 * the lookahead and record count. hasNext advances the browser at most once and caches the answer.
 * next consumes that answer and builds the current line's request XML from the request schema.
 * Browser failures become UploadedXMLRequestSourceException; a failure while building a record
 * also carries an UploadError element with its record number.
 */
package com.norritec.xai.adapters.batchinterfacesinput;

import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.schema.ISchemaNode;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.stagingtable.IUploadedXMLRequestSource;
import com.norritec.xai.stagingtable.UploadedXMLRequestSourceException;
import com.norritec.xai.util.xml.XMLUtilSupport;

import java.util.HashMap;
import java.util.Vector;

/**
 * The requests of a CSV (comma separated) upload file: each line is one request, whose XML is
 * built by a {@link CSVFileBrowser} from the request schema, the columns filling the schema's
 * values in order.
 */
public class CSVFileRequestSource implements IUploadedXMLRequestSource {

	private final ServerUtil oServerUtil;
	private final ISchemaNode oRequestSchemaRoot;
	private final ISchemaNode oResponseSchemaRoot;
	private final HashMap oRequestMap;
	private final String oFileType;
	private final String oCharEncoding;

	private CSVFileBrowser oBrowser;
	/**
	 * Null means the browser has not advanced since the last record was taken, so repeated hasNext
	 * calls do not skip lines.
	 */
	private Boolean oHasNext;
	private long oRecordNumber;

	/**
	 * @param pRequestMap default values by field path, or null
	 * @param pCharEncoding the file's encoding; null for UTF-8
	 */
	public CSVFileRequestSource(ServerUtil pServerUtil, ISchemaNode pRequestSchemaRoot,
			ISchemaNode pResponseSchemaRoot, HashMap pRequestMap, String pFileType, String pCharEncoding) {
		oServerUtil = pServerUtil;
		oRequestSchemaRoot = pRequestSchemaRoot;
		oResponseSchemaRoot = pResponseSchemaRoot;
		oRequestMap = pRequestMap;
		oFileType = pFileType;
		oCharEncoding = pCharEncoding;
	}

	@Override
	public void init(String pFileName) throws UploadedXMLRequestSourceException {
		try {
			oBrowser = new CSVFileBrowser(oServerUtil, oRequestSchemaRoot, oResponseSchemaRoot, oRequestMap, oFileType);
			oBrowser.open(pFileName, oCharEncoding);
		} catch (XAI_Exception e) {
			throw new UploadedXMLRequestSourceException(e.getMessage(), e.getCorDaptixMessage(), null);
		}
		// Clearing the cache here makes the first hasNext read the first line.
		oHasNext = null;
		oRecordNumber = 0;
	}

	@Override
	public boolean hasNext() throws UploadedXMLRequestSourceException {
		if (oHasNext == null) {
			try {
				oHasNext = oBrowser.next();
			} catch (XAI_Exception e) {
				throw new UploadedXMLRequestSourceException(e.getMessage(), e.getCorDaptixMessage(), null);
			}
		}
		return oHasNext;
	}

	@Override
	public String next() throws UploadedXMLRequestSourceException {
		if (!hasNext()) {
			throw new UploadedXMLRequestSourceException("No more records", null, null);
		}
		// Cleared before building, so the following hasNext moves on even when this record fails.
		oHasNext = null;
		// Counted before building so a failure reports its own record, e.g. the third next gives
		// record="3".
		oRecordNumber++;
		try {
			// An empty index marks the root, which has no repeating elements above it.
			return oBrowser.visitSchema(oRequestSchemaRoot, new Vector<Integer>());
		} catch (XAI_Exception e) {
			throw new UploadedXMLRequestSourceException(e.getMessage(), e.getCorDaptixMessage(),
					"<UploadError record=\"" + oRecordNumber + "\" message=\""
							+ XMLUtilSupport.convertXMLSpecialCharacters(e.getMessage()) + "\"/>");
		}
	}

	@Override
	public void close() {
		// Null when init was never called or the browser could not be created.
		if (oBrowser != null) {
			oBrowser.close();
		}
	}
}
