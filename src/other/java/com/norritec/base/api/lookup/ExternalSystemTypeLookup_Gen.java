/*
 * Lookup value for EXT_SYS_TYP_FLG with one predicate per external system type, fifteen in all,
 * each true when this object equals the matching constant. The predicates never call each other,
 * so each new type gets its own method comparing against its own constant, as the others do.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class ExternalSystemTypeLookup_Gen  extends AbstractRootLookup implements ExternalSystemTypeLookup {

    /**
     * Deprecated accessor that returns this object typed as ExternalSystemTypeLookup; callers can
     * use the object directly.
     */
    @Deprecated
    protected ExternalSystemTypeLookup getLookup(){
        return this;
    }

    public String fieldName() {
        // The literal keeps its trailing blanks, and the NON-NLS marker keeps it out of string
        // externalization.
        return "EXT_SYS_TYP_FLG               "; //$NON-NLS-1$
    }

    /**
     * Each predicate relies on equals, so the result follows the lookup's equality rule, not
     * object identity.
     */
    public boolean isDataMasking() {
        return this.equals(constants.DATA_MASKING);
    }

    public boolean isBiConfiguration() {
        return this.equals(constants.BI_CONFIGURATION);
    }

    public boolean isCustomFormat() {
        return this.equals(constants.CUSTOM_FORMAT);
    }

    public boolean isEncryption() {
        return this.equals(constants.ENCRYPTION);
    }

    public boolean isEmailConfiguration() {
        return this.equals(constants.EMAIL_CONFIGURATION);
    }

    public boolean isApplicationWorkbench() {
        return this.equals(constants.APPLICATION_WORKBENCH);
    }

    public boolean isModuleConfiguration() {
        return this.equals(constants.MODULE_CONFIGURATION);
    }

    public boolean isSmsSendConfiguration() {
        return this.equals(constants.SMS_SEND_CONFIGURATION);
    }

    public boolean isActivityQueueManagement() {
        return this.equals(constants.ACTIVITY_QUEUE_MANAGEMENT);
    }

    public boolean isOracleHelp() {
        return this.equals(constants.ORACLE_HELP);
    }

    public boolean isApplicationContextRoot() {
        return this.equals(constants.APPLICATION_CONTEXT_ROOT);
    }

    public boolean isCustomLookAndFeel() {
        return this.equals(constants.CUSTOM_LOOK_AND_FEEL);
    }

    public boolean isDatabaseConnectionInformation() {
        return this.equals(constants.DATABASE_CONNECTION_INFORMATION);
    }

    public boolean isSchemaConstants() {
        return this.equals(constants.SCHEMA_CONSTANTS);
    }

    public boolean isGeneralSystemConfiguration() {
        return this.equals(constants.GENERAL_SYSTEM_CONFIGURATION);
    }
}
