package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * POJO for the entity ID.
 */
public class PerformanceTargetLogParameter_POJO_Id extends HibernatePOJOCompositeId {


	/**
	 * A reference to a PerformanceTargetLog POJO object.
	 */
	private PerformanceTargetLog_POJO _performanceTargetLog;

	/**
	 * A foreign key ID of the type PerformanceTargetLog_POJO_Id
	 */
	private PerformanceTargetLog_POJO_Id _performanceTargetLogId;





	private BigInteger _messageParameterSequence;




	public PerformanceTargetLog_POJO getPerformanceTargetLog() {
		return _performanceTargetLog;
	}

	/**
	 * Sets the referenced log and its foreign key ID.
	 * @param value
	 */
	protected void setPerformanceTargetLog(PerformanceTargetLog_POJO value) {
		// As in the entity id, setting the log also sets or clears its foreign key id so that both
		// stay in step.
		this._performanceTargetLog = value;
		if (value == null) {
			_performanceTargetLogId = null;
		} 
		else {
			_performanceTargetLogId = value.getId();
		}
	}


	/**
	 * Only the key is set and the referenced POJO is left as it was. Until setPerformanceTargetLog
	 * is called, the two can refer to different logs.
	 */
	protected void setPerformanceTargetLogId(PerformanceTargetLog_POJO_Id anId) {
		_performanceTargetLogId = anId;
	}

	public PerformanceTargetLog_POJO_Id getPerformanceTargetLogId() {
		return _performanceTargetLogId;
	}
		


	public BigInteger getMessageParameterSequence() {
		return _messageParameterSequence;
	}

	protected void setMessageParameterSequence(BigInteger value) {
		this._messageParameterSequence = value;
	}



	/**
	 * Returns the entity name.
	 */
	@Override
	public String getEntityName() {
		return "performanceTargetLogParameter";
	}

	/**
	 * Returns the many to One properties.
	 * @return String[].
	 */
	@Override
	public String[] getManyToOneProperties(){
		// These names must match the property accessors of this class, performanceTargetLogId and
		// messageParameterSequence.
		return new String[]{"performanceTargetLogId"};
	}

	/**
	 * Returns the simple properties.
	 * @return String[].
	 */
	@Override
	public String[] getSimpleProperties(){
		return new String[]{"messageParameterSequence"};
	}


} //EOC
