package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Environment types are used to group multiple environments and handle them in a
 * consistent and common way.  
 */
public class EnvironmentTypeLookup_Gen extends AbstractRootLookup implements EnvironmentTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EnvironmentTypeLookup getLookup() {
		// Returns this instance, since the lookup object is its own lookup value.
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
		return "ENV_TYPE_FLG                  ";
	}

	/**
	 * Returns true if this lookup is "Siebel Integration Message". Siebel Integration Message 
	 */
	public boolean isSiebelIntegrationMessage() {
		// Each method implements the matching declaration on EnvironmentTypeLookup and checks the
		// constant of the same name.
		return equals(EnvironmentTypeLookup.constants.SIEBEL_INTEGRATION_MESSAGE);
	}

	/**
	 * Returns true if this lookup is "Default Environment". Default Environment 
	 */
	public boolean isDefault() {
		// Checks only the DEFAULT constant. A value is not treated as default unless it is that
		// one.
		return equals(EnvironmentTypeLookup.constants.DEFAULT);
	}

	/**
	 * Returns true if this lookup is "SOAP Envelope Environment". SOAP Envelope Environment 
	 */
	public boolean isSoapEnvelope() {
		return equals(EnvironmentTypeLookup.constants.SOAP_ENVELOPE);
	}

	/**
	 * Returns true if this lookup is "Custom SOAP Envelope Environment". Custom SOAP Envelope Environment 
	 */
	public boolean isCustomSoapEnvelope() {
		// CUSTOM_SOAP_ENVELOPE is separate from SOAP_ENVELOPE, and isSoapEnvelope does not check
		// it.
		return equals(EnvironmentTypeLookup.constants.CUSTOM_SOAP_ENVELOPE);
	}

	/**
	 * Returns true if this lookup is "Siebel VBC". Siebel VBC 
	 */
	public boolean isSiebelVbc() {
		return equals(EnvironmentTypeLookup.constants.SIEBEL_VBC);
	}
}
