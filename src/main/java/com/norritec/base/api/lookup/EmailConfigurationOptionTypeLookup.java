/*
 * Declares a lookup with seven option types and a shared Constants holder for their instances.
 * Each predicate in the interface pairs with one field of that holder, and the generated class
 * implements the predicates by comparing against those fields.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface EmailConfigurationOptionTypeLookup extends Lookup {
  /**
   * Created once when the interface is initialized and shared by all users.
   */
  public static final Constants constants = new Constants();

  public boolean isDefaultXslLocation();

  public boolean isNumConcurrentSenders();

  public boolean isDeploySpmlInIws();

  public boolean isDeployXaiAsIws();

  public boolean isDataTypeExceptions();

  public boolean isDefaultSpmlServiceSecurityPolicy();

  public boolean isDefaultSecurityPolicy();

  /**
   * The fields are public and not final, so any caller can read them once they are set, and
   * initialize can overwrite them.
   */
  public static class Constants {
    public EmailConfigurationOptionTypeLookup DEFAULT_XSL_LOCATION;

    public EmailConfigurationOptionTypeLookup NUM_CONCURRENT_SENDERS;

    public EmailConfigurationOptionTypeLookup DEPLOY_SPML_IN_IWS;

    public EmailConfigurationOptionTypeLookup DEPLOY_XAI_AS_IWS;

    public EmailConfigurationOptionTypeLookup DATA_TYPE_EXCEPTIONS;

    public EmailConfigurationOptionTypeLookup DEFAULT_SPML_SERVICE_SECURITY_POLICY;

    public EmailConfigurationOptionTypeLookup DEFAULT_SECURITY_POLICY;


    /**
     * Each of the seven assignments passes this interface's class and a distinct four-character
     * code to LookupHelper. The fields read as null until this method has run.
     */
    public void initialize() {
      this.DEFAULT_XSL_LOCATION = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1XL");

      this.NUM_CONCURRENT_SENDERS = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1NS");

      this.DEPLOY_SPML_IN_IWS = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1SI");

      this.DEPLOY_XAI_AS_IWS = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1XD");

      this.DATA_TYPE_EXCEPTIONS = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1JE");

      this.DEFAULT_SPML_SERVICE_SECURITY_POLICY = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1SD");

      this.DEFAULT_SECURITY_POLICY = LookupHelper.getLookupInstance(
          EmailConfigurationOptionTypeLookup.class, "F1DS");

    }
  }
}
