/*
 * Holds the two-part key of a log parameter row for the Hibernate POJO layer: the owning log (or
 * only its ID) plus a message parameter sequence. The protected setters keep the parent object and
 * the parent ID in step when the parent object is set, and the getters only return what was
 * stored. The property-name arrays tell the base class which properties make up the key.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

public class DataExportControlLogParameter_POJO_Id extends HibernatePOJOCompositeId {

	private DataExportControlLog_POJO _dataExportControlLog;
	private DataExportControlLog_POJO_Id _dataExportControlLogId;
	private BigInteger _messageParameterSequence;

	public DataExportControlLogParameter_POJO_Id() {
		super();
	}

	/**
* Returns the related <code>DataExportControlLog_POJO</code> instance.
*
*/
	public DataExportControlLog_POJO getDataExportControlLog() {
		return _dataExportControlLog;
	}

	protected void setDataExportControlLog(DataExportControlLog_POJO value) {
		_dataExportControlLog = value;
		
		// A null parent also clears the stored parent ID, so this setter never leaves behind an ID
		// from an earlier parent.
		if (value == null) {
			_dataExportControlLogId = null;
		} else {
			_dataExportControlLogId = value.getId();
		}
	}

	protected void setDataExportControlLogId(DataExportControlLog_POJO_Id value) {
		_dataExportControlLogId = value;
	}

	/**
* Returns the ID of the related <code>DataExportControlLog</code> instance.
*
*/
	public DataExportControlLog_POJO_Id getDataExportControlLogId() {
		return _dataExportControlLogId;
	}

	/**
* Returns the <code>messageParameterSequence</code> field.
*
*/
	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	protected void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	/**
* Returns the name of the entity for this ID.
*
*/
	public String getEntityName() {
		return "dataExportControlLogParameter";
	}

	public String[] getManyToOneProperties() {
		return new String[]{"dataExportControlLogId"};
	}

	public String[] getSimpleProperties() {
		return new String[]{"messageParameterSequence"};
	}
}
