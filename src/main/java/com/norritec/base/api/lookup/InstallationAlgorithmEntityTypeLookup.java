/*
 * Declares a lookup type listing fourteen kinds of installation algorithm entity, with one check
 * per kind and a shared holder of matching constants. The holder is created when the interface
 * loads, but its fourteen fields stay null until initialize asks LookupHelper for each value,
 * passing this interface's class and a four-character code. The checks in
 * InstallationAlgorithmEntityTypeLookup_Gen compare against those fields, so initialize must run
 * before they are used.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InstallationAlgorithmEntityTypeLookup_Gen
 */
public interface InstallationAlgorithmEntityTypeLookup extends Lookup {

  /**
   * Interface fields are implicitly public, static and final, so one holder is shared by all
   * callers, while its own fields stay writable and are replaced whenever initialize runs.
   */
  public static final Constants constants = new Constants();

  boolean isToDoPreCreation();

  boolean isGeocodingService();

  boolean isToDoInformation();

  boolean isValidateAttachment();

  boolean isNextToDoAssignment();

  boolean isLdapImport();

  boolean isGuaranteedDelivery();

  boolean isGlobalContextCompleter();

  boolean isAttachmentMalwareScanner();

  boolean isHealthCheck();

  boolean isReportingTool();

  boolean isSmsSendService();

  boolean isSmsReceiveService();

  boolean isLdapImportPreprocess();

  /**
   * A member type of an interface is implicitly public and static, so other code can create its
   * own Constants instances; the checks read only the instance held in constants.
   */
  static class Constants {

    public InstallationAlgorithmEntityTypeLookup TO_DO_PRE_CREATION;

    public InstallationAlgorithmEntityTypeLookup GEOCODING_SERVICE;

    public InstallationAlgorithmEntityTypeLookup TO_DO_INFORMATION;

    public InstallationAlgorithmEntityTypeLookup VALIDATE_ATTACHMENT;

    public InstallationAlgorithmEntityTypeLookup NEXT_TO_DO_ASSIGNMENT;

    public InstallationAlgorithmEntityTypeLookup LDAP_IMPORT;

    public InstallationAlgorithmEntityTypeLookup GUARANTEED_DELIVERY;

    public InstallationAlgorithmEntityTypeLookup GLOBAL_CONTEXT_COMPLETER;

    public InstallationAlgorithmEntityTypeLookup ATTACHMENT_MALWARE_SCANNER;

    public InstallationAlgorithmEntityTypeLookup HEALTH_CHECK;

    public InstallationAlgorithmEntityTypeLookup REPORTING_TOOL;

    public InstallationAlgorithmEntityTypeLookup SMS_SEND_SERVICE;

    public InstallationAlgorithmEntityTypeLookup SMS_RECEIVE_SERVICE;

    public InstallationAlgorithmEntityTypeLookup LDAP_IMPORT_PREPROCESS;

    /**
     * Assignments run in the order written; if LookupHelper throws on one code, the fields after
     * it keep their previous values, which are null on a first call.
     */
    public void initialize() {

      TO_DO_PRE_CREATION =
          LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, "TDCR");
      GEOCODING_SERVICE =
          LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, "F1GS");
      TO_DO_INFORMATION =
          LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, "CTDI");
      VALIDATE_ATTACHMENT =
          LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, "F1ES");
      NEXT_TO_DO_ASSIGNMENT =
          LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class, "F1NA");
      // LDAP_IMPORT and LDAP_IMPORT_PREPROCESS are fetched with different codes and held in
      // separate fields, and each is tested by its own check.
      LDAP_IMPORT = LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class,
          "F1LD");
      GUARANTEED_DELIVERY = LookupHelper.getLookupInstance(
          InstallationAlgorithmEntityTypeLookup.class, "F1GD");
      GLOBAL_CONTEXT_COMPLETER = LookupHelper.getLookupInstance(
          InstallationAlgorithmEntityTypeLookup.class, "F1GC");
      ATTACHMENT_MALWARE_SCANNER = LookupHelper.getLookupInstance(
          InstallationAlgorithmEntityTypeLookup.class, "F1WS");
      HEALTH_CHECK = LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class,
          "F1HC");
      REPORTING_TOOL = LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class,
          "RPTE");
      SMS_SEND_SERVICE = LookupHelper.getLookupInstance(InstallationAlgorithmEntityTypeLookup.class,
          "F1SS");
      SMS_RECEIVE_SERVICE = LookupHelper.getLookupInstance(
          InstallationAlgorithmEntityTypeLookup.class, "F1SR");
      LDAP_IMPORT_PREPROCESS = LookupHelper.getLookupInstance(
          InstallationAlgorithmEntityTypeLookup.class, "F1LP");

    }

  }

}
