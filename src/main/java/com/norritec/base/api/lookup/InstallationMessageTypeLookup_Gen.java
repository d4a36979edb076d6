/*
 * Component lookup whose two checks compare the inherited getLookup value with the
 * InstallationMessageTypeLookup constants by equals, reading them at call time, so initialize must
 * come first; fieldName returns a space-padded name.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class InstallationMessageTypeLookup_Gen
    extends AbstractComponentLookup<InstallationMessageTypeLookup> {

  public String fieldName() {
    return "INST_MSG_TYPE_FLG             ";
  }

  public boolean isCompanyTitleForReport() {
    return this.getLookup().equals(InstallationMessageTypeLookup.constants.COMPANY_TITLE_FOR_REPORT);
  }

  public boolean isDomainName() {
    return this.getLookup().equals(InstallationMessageTypeLookup.constants.DOMAIN_NAME);
  }

}
