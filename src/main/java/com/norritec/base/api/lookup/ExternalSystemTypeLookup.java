/*
 * Declares the typed lookup for external system types, with fifteen is-checks and fifteen matching
 * constants. Each check is implemented in the generated class as an equals comparison between the
 * current lookup and one constant. The constants are fetched from LookupHelper by four-character
 * code in initialize, so they hold no values until that method has run. The interface class itself
 * is passed with each code, tying every instance to this lookup type.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExternalSystemTypeLookup extends Lookup {

	/**
	 * As an interface field this reference is implicitly public, static and final, so it is never
	 * replaced, yet the fields inside it are public and any caller can write them.
	 */
	public static Constants constants = new Constants();

	public boolean isModuleConfiguration();

	public boolean isApplicationWorkbench();

	public boolean isOracleHelp();

	public boolean isCustomLookAndFeel();

	public boolean isGeneralSystemConfiguration();

	public boolean isActivityQueueManagement();

	public boolean isDatabaseConnectionInformation();

	public boolean isBiConfiguration();

	public boolean isSmsSendConfiguration();

	public boolean isCustomFormat();

	public boolean isDataMasking();

	public boolean isEncryption();

	public boolean isEmailConfiguration();

	public boolean isSchemaConstants();

	public boolean isApplicationContextRoot();

	public class Constants {

		public ExternalSystemTypeLookup MODULE_CONFIGURATION;

		public ExternalSystemTypeLookup APPLICATION_WORKBENCH;

		public ExternalSystemTypeLookup ORACLE_HELP;

		public ExternalSystemTypeLookup CUSTOM_LOOK_AND_FEEL;

		public ExternalSystemTypeLookup GENERAL_SYSTEM_CONFIGURATION;

		public ExternalSystemTypeLookup ACTIVITY_QUEUE_MANAGEMENT;

		public ExternalSystemTypeLookup DATABASE_CONNECTION_INFORMATION;

		public ExternalSystemTypeLookup BI_CONFIGURATION;

		public ExternalSystemTypeLookup SMS_SEND_CONFIGURATION;

		public ExternalSystemTypeLookup CUSTOM_FORMAT;

		public ExternalSystemTypeLookup DATA_MASKING;

		public ExternalSystemTypeLookup ENCRYPTION;

		public ExternalSystemTypeLookup EMAIL_CONFIGURATION;

		public ExternalSystemTypeLookup SCHEMA_CONSTANTS;

		public ExternalSystemTypeLookup APPLICATION_CONTEXT_ROOT;

		/**
		 * Assigns all fifteen fields in one pass, each by its own getLookupInstance call, so
		 * calling this again replaces every field with whatever those calls then return.
		 */
		public void initialize() {
			// Every code here is four characters starting with F1 and needs no padding, unlike
			// codes such as "SW  " elsewhere in this package.
			MODULE_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1MD");
			APPLICATION_WORKBENCH = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1AW");
			ORACLE_HELP = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1OH");
			CUSTOM_LOOK_AND_FEEL = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1LF");
			GENERAL_SYSTEM_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1GC");
			ACTIVITY_QUEUE_MANAGEMENT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1QM");
			DATABASE_CONNECTION_INFORMATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1DB");
			BI_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1BC");
			SMS_SEND_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1SS");
			CUSTOM_FORMAT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1CF");
			DATA_MASKING = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1MS");
			ENCRYPTION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1EN");
			EMAIL_CONFIGURATION = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1EM");
			SCHEMA_CONSTANTS = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1CN");
			APPLICATION_CONTEXT_ROOT = LookupHelper.getLookupInstance(ExternalSystemTypeLookup.class, "F1CR");
		}
	}
}
