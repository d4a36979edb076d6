package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class ExternalSystemTypeLookup_Gen extends AbstractComponentLookup<ExternalSystemTypeLookup> {

	/**
	 * Constructs a External System Type instance.
	 */
	public ExternalSystemTypeLookup_Gen() {
		super();
	}
	
	/**
	 * Returns the name of field External System Type.
	 */
	@Override
	public String fieldName() {
		return "EXT_SYS_TYP_FLG               ";
	}

	public boolean isModuleConfiguration() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.MODULE_CONFIGURATION);
	}

	public boolean isApplicationWorkbench() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.APPLICATION_WORKBENCH);
	}

	public boolean isOracleHelp() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.ORACLE_HELP);
	}

	public boolean isCustomLookAndFeel() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.CUSTOM_LOOK_AND_FEEL);
	}

	public boolean isGeneralSystemConfiguration() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.GENERAL_SYSTEM_CONFIGURATION);
	}

	public boolean isActivityQueueManagement() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.ACTIVITY_QUEUE_MANAGEMENT);
	}

	public boolean isDatabaseConnectionInformation() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.DATABASE_CONNECTION_INFORMATION);
	}

	public boolean isBiConfiguration() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.BI_CONFIGURATION);
	}

	public boolean isSmsSendConfiguration() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.SMS_SEND_CONFIGURATION);
	}

	public boolean isCustomFormat() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.CUSTOM_FORMAT);
	}

	public boolean isDataMasking() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.DATA_MASKING);
	}

	public boolean isEncryption() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.ENCRYPTION);
	}

	public boolean isEmailConfiguration() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.EMAIL_CONFIGURATION);
	}

	public boolean isSchemaConstants() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.SCHEMA_CONSTANTS);
	}

	public boolean isApplicationContextRoot() {
		return getLookup().equals(ExternalSystemTypeLookup.constants.APPLICATION_CONTEXT_ROOT);
	}

}
