/*
 * Names one user for import, passing 1 to the base constructor.
 */
package com.norritec.xai.adapters.LDAPImport;

class UserImportInfo extends CDXEntityImportInfo {

  protected UserImportInfo(String pUserName) {
    super(1);
    setName(pUserName);
  }

}
