package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Static identity class for entity: F1RemoteMessageLogParameter
 */
public class F1RemoteMessageLogParameter_POJO_Id
	extends
		HibernatePOJOCompositeId {

	/**
	 * Mirrors the entity key with POJO types, holding both the parent object and its id.
	 */
	private F1RemoteMessageLog_POJO _f1RemoteMessageLog;
	private F1RemoteMessageLog_POJO_Id _f1RemoteMessageLogId;
	private BigInteger _messageParameterSequence;

	/**
	 * Getter for _f1RemoteMessageLog.
	 *
	 * @return the _f1RemoteMessageLog
	 */
	public F1RemoteMessageLog_POJO getF1RemoteMessageLog() {
		return _f1RemoteMessageLog;
	}

	/**
	 * Setter for _f1RemoteMessageLog.
	 *
	 * @param aValue the value to set for _f1RemoteMessageLog
	 */
	protected void setF1RemoteMessageLog(F1RemoteMessageLog_POJO aValue) {
		// Setting the parent overwrites the id from it. Null clears both.
		_f1RemoteMessageLog = aValue;
		if (aValue == null) {
			this._f1RemoteMessageLogId = null;
		}
		else {
			this._f1RemoteMessageLogId = aValue.getId();
		}
	}

	/**
	 * Setter for _f1RemoteMessageLogId.
	 *
	 * @param anId the value to set for _f1RemoteMessageLogId
	 */
	protected void setF1RemoteMessageLogId(F1RemoteMessageLog_POJO_Id anId) {
		// Setting the id alone leaves the parent object untouched, so the two can disagree.
		_f1RemoteMessageLogId = anId;
	}

	/**
	 * Getter for _f1RemoteMessageLogId.
	 *
	 * @return the _f1RemoteMessageLogId
	 */
	public F1RemoteMessageLog_POJO_Id getF1RemoteMessageLogId() {
		return _f1RemoteMessageLogId;
	}

	/**
	 * Getter for _messageParameterSequence.
	 *
	 * @return the _messageParameterSequence
	 */
	public BigInteger getMessageParameterSequence() {
		return 	_messageParameterSequence;
	}

	/**
	 * Setter for _messageParameterSequence.
	 *
	 * @param value the value to set for _messageParameterSequence
	 */
	protected void setMessageParameterSequence(BigInteger value) {
		_messageParameterSequence = value;
	}

	@Override
	public String getEntityName() {
		return "f1RemoteMessageLogParameter";
	}

	@Override
	public String[] getManyToOneProperties() {
		// These names must match those returned by F1RemoteMessageLogParameter_Id.
		return new String[] {"f1RemoteMessageLogId"};
	}

	@Override
	public String[] getSimpleProperties() {
		return new String[] {"messageParameterSequence"};
	}
}
