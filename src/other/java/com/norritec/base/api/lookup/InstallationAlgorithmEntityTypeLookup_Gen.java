package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Business Component Generated Lookup class InstallationAlgorithmEntityTypeLookup_Gen.
 */
public abstract class InstallationAlgorithmEntityTypeLookup_Gen extends AbstractRootLookup implements InstallationAlgorithmEntityTypeLookup {
  
  /**
   * The class is abstract; a concrete subclass supplies the instance this returns.
   */
  @Deprecated
  protected InstallationAlgorithmEntityTypeLookup getLookup() {
    return this;
  }
  
  /**
   * Return the field type that utilizes this Lookup.
   */
  public String fieldName() {
    // Trailing blanks pad the name to 30 characters.
    return "INS_ALG_ENTITY_FLG            ";
  }
  
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.REPORTING_TOOL.
   * 
   */
  public boolean isReportingTool() {
    // Every check below is a plain equals against one constant from
    // InstallationAlgorithmEntityTypeLookup.constants, and all return false until those constants
    // are initialized.
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.REPORTING_TOOL);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.LDAP_IMPORT.
   * 
   */
  public boolean isLdapImport() {
    // LDAP_IMPORT and LDAP_IMPORT_PREPROCESS are separate values, so this check is false for the
    // preprocess type.
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.LDAP_IMPORT);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.VALIDATE_ATTACHMENT.
   * 
   */
  public boolean isValidateAttachment() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.VALIDATE_ATTACHMENT);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.TO_DO_INFORMATION.
   * 
   */
  public boolean isToDoInformation() {
    // TO_DO_INFORMATION, NEXT_TO_DO_ASSIGNMENT and TO_DO_PRE_CREATION are distinct values, so each
    // of these three checks matches only its own.
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.TO_DO_INFORMATION);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.NEXT_TO_DO_ASSIGNMENT.
   * 
   */
  public boolean isNextToDoAssignment() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.NEXT_TO_DO_ASSIGNMENT);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.TO_DO_PRE_CREATION.
   * 
   */
  public boolean isToDoPreCreation() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.TO_DO_PRE_CREATION);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.GEOCODING_SERVICE.
   * 
   */
  public boolean isGeocodingService() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.GEOCODING_SERVICE);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.GLOBAL_CONTEXT_COMPLETER.
   * 
   */
  public boolean isGlobalContextCompleter() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.GLOBAL_CONTEXT_COMPLETER);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.SMS_SEND_SERVICE.
   * 
   */
  public boolean isSmsSendService() {
    // SMS_SEND_SERVICE and SMS_RECEIVE_SERVICE are separate values, so sending and receiving are
    // tested independently.
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.SMS_SEND_SERVICE);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.LDAP_IMPORT_PREPROCESS.
   * 
   */
  public boolean isLdapImportPreprocess() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.LDAP_IMPORT_PREPROCESS);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.GUARANTEED_DELIVERY.
   * 
   */
  public boolean isGuaranteedDelivery() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.GUARANTEED_DELIVERY);
  }
  /**
   * Returns true if this instance is equal to InstallationAlgorithmEntityTypeLookup.Constants.SMS_RECEIVE_SERVICE.
   * 
   */
  public boolean isSmsReceiveService() {
    return this.equals(InstallationAlgorithmEntityTypeLookup.constants.SMS_RECEIVE_SERVICE);
  }

}
