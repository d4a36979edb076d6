/*
 * Supplies the algorithm version entity's base, in which the id, its algorithm and effective-date
 * parts, the customization owner, the parameter list, the DTO conversions and the owning lists
 * each throw UnsupportedOperationException until overridden. AlgorithmVersion_Impl builds its
 * parameter lookups on getParameters and fetchIdAlgorithm, so those depend on the persistent
 * subclass supplying them.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base class whose accessors all throw. AlgorithmVersion_Per overrides them with the persistent
 * behaviour.
 */
public abstract class AlgorithmVersion_Gen extends AbstractBusinessEntity<AlgorithmVersion> {

	/**
	 * The cast holds only when the runtime object also implements AlgorithmVersion; otherwise the
	 * call throws ClassCastException.
	 */
	protected AlgorithmVersion thisEntity() {
		return (AlgorithmVersion) this;
	}

	public AlgorithmVersion_Id getId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Algorithm fetchIdAlgorithm() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Date fetchIdEffectiveDate() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AlgorithmVersionParameters getParameters() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This is an overload, not an override, of the generic setDTO below. A call whose argument is
	 * statically an AlgorithmVersion_DTO binds here rather than to the generic form.
	 */
	public void setDTO(AlgorithmVersion_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AlgorithmVersion_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public void setDTO(DataTransferObject<AlgorithmVersion> dto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public List<SimpleEntityList<AlgorithmVersion>> getOwningLists() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
