/*
 * Abstract component lookup holding fourteen checks, one per InstallationAlgorithmEntityTypeLookup
 * constant; each compares the value from the inherited getLookup with that constant through
 * equals. Being abstract, it can only be used through a subclass. The constants are read from the
 * shared holder on every call rather than cached, so results follow whatever initialize last
 * assigned.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public abstract class InstallationAlgorithmEntityTypeLookup_Gen
    extends AbstractComponentLookup<InstallationAlgorithmEntityTypeLookup> {

  /**
   * The name comes back with trailing spaces; callers comparing it must keep them, since
   * String.equals matches exactly.
   */
  public String fieldName() {
    return "INS_ALG_ENTITY_FLG            ";
  }

  public boolean isToDoPreCreation() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.TO_DO_PRE_CREATION);
  }

  public boolean isGeocodingService() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.GEOCODING_SERVICE);
  }

  public boolean isToDoInformation() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.TO_DO_INFORMATION);
  }

  public boolean isValidateAttachment() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.VALIDATE_ATTACHMENT);
  }

  public boolean isNextToDoAssignment() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.NEXT_TO_DO_ASSIGNMENT);
  }

  public boolean isLdapImport() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.LDAP_IMPORT);
  }

  public boolean isGuaranteedDelivery() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.GUARANTEED_DELIVERY);
  }

  public boolean isGlobalContextCompleter() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.GLOBAL_CONTEXT_COMPLETER);
  }

  public boolean isAttachmentMalwareScanner() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.ATTACHMENT_MALWARE_SCANNER);
  }

  public boolean isHealthCheck() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.HEALTH_CHECK);
  }

  public boolean isReportingTool() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.REPORTING_TOOL);
  }

  public boolean isSmsSendService() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.SMS_SEND_SERVICE);
  }

  public boolean isSmsReceiveService() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.SMS_RECEIVE_SERVICE);
  }

  /**
   * Adding a kind takes a new field and initialize line in
   * InstallationAlgorithmEntityTypeLookup.Constants, a declared check in that interface, and a
   * matching method here.
   */
  public boolean isLdapImportPreprocess() {
    return this.getLookup()
        .equals(InstallationAlgorithmEntityTypeLookup.constants.LDAP_IMPORT_PREPROCESS);
  }

}
