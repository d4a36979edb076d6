/*
 * Declares the SMS send-option lookup with six checks, one per option kind. Each check pairs with
 * a field of the shared Constants instance. All six fields are filled by initialize from
 * LookupHelper, each using its own four-character code, and they are null until that call.
 */
package com.norritec.base.api.lookup;

public interface SmsSendOptionTypeLookup extends com.norritec.base.api.datatypes.Lookup {
	public static final SmsSendOptionTypeLookup.Constants constants = new SmsSendOptionTypeLookup.Constants();
	
	
	public boolean isOperationName();
	
	public boolean isServiceName();
	
	public boolean isPassword();
	
	public boolean isUserName();
	
	public boolean isServerUrl();
	
	public boolean isPortType();

	class Constants {

		/**
		 * Set only by initialize, like every other field in this holder.
		 */
		public SmsSendOptionTypeLookup OPERATION_NAME;
		public SmsSendOptionTypeLookup SERVICE_NAME;
		public SmsSendOptionTypeLookup PASSWORD;
		public SmsSendOptionTypeLookup USER_NAME;
		public SmsSendOptionTypeLookup SERVER_URL;
		public SmsSendOptionTypeLookup PORT_TYPE;
	
		/**
		 * Loads all six constants in one pass. Any check made before this call compares against a
		 * null constant. A repeat call overwrites all six with whatever LookupHelper returns for
		 * the same codes.
		 */
		public void initialize() {
			OPERATION_NAME = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SmsSendOptionTypeLookup.class, "F1OP");
			SERVICE_NAME = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SmsSendOptionTypeLookup.class, "F1SN");
			PASSWORD = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SmsSendOptionTypeLookup.class, "F1PW");
			USER_NAME = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SmsSendOptionTypeLookup.class, "F1UN");
			SERVER_URL = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SmsSendOptionTypeLookup.class, "F1SU");
			PORT_TYPE = com.norritec.base.api.datatypes.LookupHelper.getLookupInstance(SmsSendOptionTypeLookup.class, "F1PT");
		}	
	}	
}
