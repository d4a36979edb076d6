/*
 * Supplies the field name and seven equality-based predicates for the email configuration option
 * lookup, each comparing the held value with the matching shared constant.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Declared abstract, so it cannot be instantiated itself and only a concrete subclass can be
 * created.
 */
public abstract class EmailConfigurationOptionTypeLookup_Gen extends
    AbstractComponentLookup<EmailConfigurationOptionTypeLookup> {

  /**
   * The returned name includes its trailing-space padding.
   */
  public String fieldName() {
    return "F1EM_OPT_TYP_FLG              ";
  }

  /**
   * Gives a correct answer only after the shared constants have been initialized.
   */
  public boolean isDefaultXslLocation() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.DEFAULT_XSL_LOCATION);
  }

  public boolean isNumConcurrentSenders() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.NUM_CONCURRENT_SENDERS);
  }

  public boolean isDeploySpmlInIws() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.DEPLOY_SPML_IN_IWS);
  }

  public boolean isDeployXaiAsIws() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.DEPLOY_XAI_AS_IWS);
  }

  public boolean isDataTypeExceptions() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.DATA_TYPE_EXCEPTIONS);
  }

  public boolean isDefaultSpmlServiceSecurityPolicy() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.DEFAULT_SPML_SERVICE_SECURITY_POLICY);
  }

  public boolean isDefaultSecurityPolicy() {
    return getLookup().equals(EmailConfigurationOptionTypeLookup.constants.DEFAULT_SECURITY_POLICY);
  }

}
