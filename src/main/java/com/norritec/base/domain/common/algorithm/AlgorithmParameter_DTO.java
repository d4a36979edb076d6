/*
 * Holds a detached copy of an algorithm parameter's version number, value and customization owner,
 * and turns it back into an entity through newEntity.
 */
package com.norritec.base.domain.common.algorithm;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings({ "deprecation" })
public class AlgorithmParameter_DTO extends AbstractDataTransferObject<AlgorithmParameter> 
		implements Versioned{
	private long version;
	// Both fields start non-null, so the getters return an object before any setter has run.
	private String value = "";
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");

	public String entityName() { return "algorithmParameter"; }
	public AlgorithmParameter_Id getId() { return (AlgorithmParameter_Id) getAbstractId(); }
	public long getVersion() { return version; }
	public void setVersion(long newVersion) { this.version = newVersion; }

	public String getValue() { return value; }
	// The text goes through modifyVarCharString with the property name and 32767, the same figure
	// as the value column's metadata in AlgorithmParameter.
	public void setValue(String value) { this.value = modifyVarCharString("value", value, 32767); }
	public CustomizationOwnerLookup getCustomizationOwner() { return customizationOwner; }
	// Stored as given, with no check on the lookup passed in.
	public void setCustomizationOwner(CustomizationOwnerLookup value) { this.customizationOwner = value;  }

	public AlgorithmParameter newEntity() { return (AlgorithmParameter) abstractNewEntity(); }
}
