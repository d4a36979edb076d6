package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Domain of values to indicate the type of destination for changes during processing.  
 */
public abstract class DestinationFieldTypeLookup_Gen extends AbstractRootLookup implements DestinationFieldTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected DestinationFieldTypeLookup getLookup() {
		// The class is abstract, so this always returns an instance of a concrete subclass. This
		// class cannot be instantiated directly.
		return this;
	}

	/**
	 * Returns the name of the field corresponding to the description of the lookup value.
	 * 
	 * This method may be used if needed, such as to create dynamic queries.   
	 *
	 */
	public String fieldName() {
		// Blank-padded to 30 characters, so the trailing spaces are part of the returned name.
		return "DEST_FLD_TYPE_FLG             ";
	}

	/**
	 * Returns true if this lookup is "Global Context". 
	 */
	public boolean isGlobalContext() {
		return equals(DestinationFieldTypeLookup.constants.GLOBAL_CONTEXT);
	}

	/**
	 * Returns true if this lookup is "Context Variable". 
	 */
	public boolean isContextVariable() {
		return equals(DestinationFieldTypeLookup.constants.CONTEXT_VARIABLE);
	}

	/**
	 * Returns true if this lookup is "Data Area". 
	 */
	public boolean isDataArea() {
		return equals(DestinationFieldTypeLookup.constants.DATA_AREA);
	}

	/**
	 * Returns true if this lookup is "Evaluate Variable". 
	 */
	public boolean isEvaluateVariable() {
		// EVALUATE_VARIABLE and EVALUATE_PATH are separate constants, and each method checks only
		// its own.
		return equals(DestinationFieldTypeLookup.constants.EVALUATE_VARIABLE);
	}

	/**
	 * Returns true if this lookup is "Page Data Model". 
	 */
	public boolean isPageDataModel() {
		return equals(DestinationFieldTypeLookup.constants.PAGE_DATA_MODEL);
	}

	/**
	 * Returns true if this lookup is "Evaluate Path". 
	 */
	public boolean isEvaluatePath() {
		return equals(DestinationFieldTypeLookup.constants.EVALUATE_PATH);
	}

	/**
	 * Returns true if this lookup is "Cordaptix User Interface". 
	 */
	public boolean isCordaptixUserInterface() {
		// The constant name is used as it stands, and the method checks only that one value.
		return equals(DestinationFieldTypeLookup.constants.CORDAPTIX_USER_INTERFACE);
	}

	/**
	 * Returns true if this lookup is "Temporary Storage". 
	 */
	public boolean isTemporaryStorage() {
		return equals(DestinationFieldTypeLookup.constants.TEMPORARY_STORAGE);
	}

	/**
	 * Returns true if this lookup is "Portal Context". 
	 */
	public boolean isPortalContext() {
		// PORTAL_CONTEXT is distinct from GLOBAL_CONTEXT and CONTEXT_VARIABLE, and no method
		// checks more than one of them.
		return equals(DestinationFieldTypeLookup.constants.PORTAL_CONTEXT);
	}
}
