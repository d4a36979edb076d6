/*
 * Holds a detached copy of a batch control algorithm's state: its composite key, kept by the base
 * class and read back through getId, plus the algorithm key, the customization owner and a version
 * number. A persistent entity fills one from its own fields. newEntity hands the DTO to the base
 * class to build an entity from it, and fetchAlgorithm turns the stored algorithm key into its
 * entity only when asked.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Entity DTO class for BatchControlAlgorithm entity.
 */
public class BatchControlAlgorithm_DTO extends AbstractDataTransferObject<BatchControlAlgorithm> implements Versioned {

	private long version;
	private Algorithm_Id algorithmId;
	/**
	 * Starts as the lookup for the empty code rather than null, so a fresh DTO already carries a
	 * lookup value before any setter runs.
	 */
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

	@Override
	public String entityName() {
		return "batchControlAlgorithm";
	}

	@Override
	public BatchControlAlgorithm_Id getId() {
		// The cast assumes the id kept by the base class is a BatchControlAlgorithm_Id; an id of
		// any other type there throws ClassCastException.
		return (BatchControlAlgorithm_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public Algorithm_Id getAlgorithmId() {
		return algorithmId;
	}

	public void setAlgorithmId(Algorithm_Id theValue) {
		algorithmId = theValue;
	}

	/**
	 * Returns null both when no id is set and when the id is a null id.
	 */
	public Algorithm fetchAlgorithm() {
		Algorithm_Id id = getAlgorithmId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	@Override
	public BatchControlAlgorithm newEntity() {
		return abstractNewEntity();
	}
}
