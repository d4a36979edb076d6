package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Specifies the type of configuration an Email Configuration record is storing.   
 */
public abstract class EmailConfigurationOptionTypeLookup_Gen extends AbstractRootLookup implements EmailConfigurationOptionTypeLookup {
	/**
	 * This method is used by the infrastructure. It must not be used for any other purpose.
	 * 
	 * @deprecated
	 */
	@Deprecated
	protected EmailConfigurationOptionTypeLookup getLookup() {
		// The class is abstract, so this always returns an instance of a concrete subclass.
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
		return "F1EM_OPT_TYP_FLG              ";
	}

	/**
	 * Returns true if this lookup is "NumConcurrentSenders". NumConcurrentSenders
	 */
	public boolean isNumConcurrentSenders() {
		// This is the only value the interface defines.
		return equals(EmailConfigurationOptionTypeLookup.constants.NUM_CONCURRENT_SENDERS);
	}
}
