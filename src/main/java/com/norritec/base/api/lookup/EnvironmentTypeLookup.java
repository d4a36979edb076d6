package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EnvironmentTypeLookup extends Lookup {

	/**
	 * A single shared holder is created with the interface. All its fields stay null until
	 * initialize() runs.
	 */
	public static final EnvironmentTypeLookup.Constants constants = new EnvironmentTypeLookup.Constants();

	public static class Constants {
		
		/**
		 * The fields are public and not final, so any code holding constants can reassign them.
		 */
		public EnvironmentTypeLookup SIEBEL_INTEGRATION_MESSAGE;
		public EnvironmentTypeLookup DEFAULT;
		public EnvironmentTypeLookup SOAP_ENVELOPE;
		public EnvironmentTypeLookup CUSTOM_SOAP_ENVELOPE;
		public EnvironmentTypeLookup SIEBEL_VBC;

		/**
		 * Until this runs, every value is null and each is-method compares against null. Every
		 * call fetches all five values again.
		 */
		public void initialize() {
	
			// Each value is fetched from LookupHelper by its four-character code, in declaration
			// order.
			SIEBEL_INTEGRATION_MESSAGE = LookupHelper.getLookupInstance(EnvironmentTypeLookup.class, "SMSG");
			DEFAULT = LookupHelper.getLookupInstance(EnvironmentTypeLookup.class, "DFLT");
			SOAP_ENVELOPE = LookupHelper.getLookupInstance(EnvironmentTypeLookup.class, "SOAP");
			CUSTOM_SOAP_ENVELOPE = LookupHelper.getLookupInstance(EnvironmentTypeLookup.class, "CUST");
			SIEBEL_VBC = LookupHelper.getLookupInstance(EnvironmentTypeLookup.class, "SVBC");
		
		}

	}

	/**
	 * Returns true if this lookup is "Siebel Integration Message". Siebel Integration Message 
	 */
	public boolean isSiebelIntegrationMessage();


	/**
	 * Returns true if this lookup is "Default Environment". Default Environment
	 */
	public boolean isDefault();


	/**
	 * Returns true if this lookup is "SOAP Envelope Environment". SOAP Envelope Environment  
	 */
	public boolean isSoapEnvelope();


	/**
	 * Returns true if this lookup is "Custom SOAP Envelope Environment". Custom SOAP Envelope Environment  
	 */
	public boolean isCustomSoapEnvelope();


	/**
	 * Returns true if this lookup is "Siebel VBC". Siebel VBC 
	 */
	public boolean isSiebelVbc();


}
