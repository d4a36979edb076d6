/*
 * Declares a lookup type with two installation message values, company title for report and domain
 * name, held in a shared holder that initialize fills from LookupHelper by class and
 * four-character code; until then both fields are null.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @see  InstallationMessageTypeLookup_Gen
 */
public interface InstallationMessageTypeLookup extends Lookup {

  public static final Constants constants = new Constants();

  boolean isCompanyTitleForReport();

  boolean isDomainName();

  static class Constants {

    public InstallationMessageTypeLookup COMPANY_TITLE_FOR_REPORT;

    public InstallationMessageTypeLookup DOMAIN_NAME;

    public void initialize() {

      COMPANY_TITLE_FOR_REPORT =
          LookupHelper.getLookupInstance(InstallationMessageTypeLookup.class, "RPTC");
      DOMAIN_NAME = LookupHelper.getLookupInstance(InstallationMessageTypeLookup.class, "F1DN");

    }

  }

}
