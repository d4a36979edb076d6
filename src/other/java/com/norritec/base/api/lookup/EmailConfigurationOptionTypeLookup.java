/*
 * Defines a lookup type with a single value, kept on one shared static Constants object whose
 * field is filled only when initialize is called.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EmailConfigurationOptionTypeLookup extends Lookup {

	public static final EmailConfigurationOptionTypeLookup.Constants constants = new EmailConfigurationOptionTypeLookup.Constants();

	public static class Constants {
		
		public EmailConfigurationOptionTypeLookup NUM_CONCURRENT_SENDERS;

		/**
		 * NUM_CONCURRENT_SENDERS stays null until this method runs.
		 */
		public void initialize() {
	
			NUM_CONCURRENT_SENDERS = LookupHelper.getLookupInstance(EmailConfigurationOptionTypeLookup.class, "F1NS");
		
		}

	}

	/**
	 * Returns true if this lookup is "Num Concurrent Senders". 
	 */
	public boolean isNumConcurrentSenders();

}
