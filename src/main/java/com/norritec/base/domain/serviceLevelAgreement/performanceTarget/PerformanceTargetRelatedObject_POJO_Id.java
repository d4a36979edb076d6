/*
 * Hibernate-facing plain form of the related object key. It holds the same three parts as
 * PerformanceTargetRelatedObject_Id, but as POJO types and a raw HibernatePOJOLookup. It has no
 * lazy loading, no map conversion and no lookup conversion. Its setters are protected.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/**
 * POJO class for key for performance target related object.
 */
public class PerformanceTargetRelatedObject_POJO_Id extends
		HibernatePOJOCompositeId {

	// The elements of the ID.
	private PerformanceTarget_POJO _perfTarget;
	/**
	 * Stored next to the POJO entity. setPerfTarget keeps the two in step, but setPerfTargetId
	 * changes only this field.
	 */
	private PerformanceTarget_POJO_Id _perfTargetId;
	private HibernatePOJOLookup _performanceTargetRelatedObjectType;
	private BigInteger _sequence;

	// Accessors for corresponding entity
	public PerformanceTarget_POJO getPerfTarget() {
		return _perfTarget;
	}
	
	protected void setPerfTarget(PerformanceTarget_POJO aValue) {
		// Setting the target also sets or clears its id, the same way
		// PerformanceTargetRelatedObject_Id does.
		_perfTarget = aValue;
		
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

	// Accessors
	public HibernatePOJOLookup getPerformanceTargetRelatedObjectType() {
		return _performanceTargetRelatedObjectType;
	}
	
	protected void setPerformanceTargetRelatedObjectType(HibernatePOJOLookup lookup) {
		// Stored as given, unlike the entity id class, which converts through LookupHelper.
		_performanceTargetRelatedObjectType = lookup;
	}
	
	public BigInteger getSequence() {
		return _sequence;
	}
	
	protected void setSequence(BigInteger value) {
		_sequence = value;
	}
	
	
	// Methods required by superclass.
	public String getEntityName() {
		return "performanceTargetRelatedObject";
	}

	//Many properties developed to one property in MO.
	public String[] getManyToOneProperties() {
		// These property names are the same as in PerformanceTargetRelatedObject_Id.
		return new String[]{
			"perfTargetId",
		};
	}

	public String[] getSimpleProperties() {
		return new String[]{
			"performanceTargetRelatedObjectType",
			"sequence",
		};
	}
}
