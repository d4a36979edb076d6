/*
 * Key object for a performance target log row, holding the parent performance target, the parent's
 * key and a sequence. setPerfTarget derives the key from the entity, while setPerfTargetId sets
 * the key alone, so getPerfTarget can return null while a key is present. Setters are protected,
 * limiting changes to this package and subclasses.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

import java.math.BigInteger;

/**
 * Performance Target Log Primary Key.
 */
public class PerformanceTargetLog_POJO_Id extends HibernatePOJOCompositeId {

	private PerformanceTarget_POJO _perfTarget;
	private PerformanceTarget_POJO_Id _perfTargetId;
	private BigInteger _sequence;

	public PerformanceTarget_POJO getPerfTarget() {
		return _perfTarget;
	}

	protected void setPerfTarget(PerformanceTarget_POJO aValue) {
		this._perfTarget = aValue;
		if (aValue == null) {
			_perfTargetId = null;
		} else {
			_perfTargetId = aValue.getId();
		}
	}

	protected void setPerfTargetId(PerformanceTarget_POJO_Id anId) {
		_perfTargetId = anId;
	}

	public PerformanceTarget_POJO_Id getPerfTargetId() {
		return _perfTargetId;
	}

	public BigInteger getSequence() {
		return _sequence;
	}

	protected void setSequence(BigInteger value) {
		_sequence = value;
	}

	public String getEntityName() {
		return "performanceTargetLog";
	}

	public String[] getManyToOneProperties() {
		return new String[] { "perfTargetId" };
	}

	public String[] getSimpleProperties() {
		return new String[] { "sequence" };
	}
	
}
