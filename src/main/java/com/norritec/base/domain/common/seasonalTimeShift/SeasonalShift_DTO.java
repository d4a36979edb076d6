/*
 * Carries a seasonal shift's version and its shift in minutes between services and the entity. The
 * id is held by the base class.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the seasonalShift values between a service and the entity.
 */
public class SeasonalShift_DTO extends AbstractDataTransferObject<SeasonalShift> implements Versioned {

	private long version;
	/**
	 * Starts at zero rather than null. The setter stores any BigInteger, null included, unchanged.
	 */
	private java.math.BigInteger shiftInMinute = java.math.BigInteger.ZERO;

	@Override
	public String entityName() {
		return "seasonalShift";
	}

	@Override
	public SeasonalShift_Id getId() {
		return (SeasonalShift_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public java.math.BigInteger getShiftInMinute() {
		return shiftInMinute;
	}

	public void setShiftInMinute(java.math.BigInteger value) {
		this.shiftInMinute = value;
	}

	@Override
	public SeasonalShift newEntity() {
		return abstractNewEntity();
	}
}
