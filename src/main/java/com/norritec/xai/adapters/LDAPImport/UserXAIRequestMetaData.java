package com.norritec.xai.adapters.LDAPImport;

import java.util.HashMap;

class UserXAIRequestMetaData implements ICDXEntityXAIRequestMetaData {

  private  HashMap oHeaderFieldsMap;
  private  HashMap oListsRowNameMap;

  protected UserXAIRequestMetaData() {
    // It's map to know header fields of IXAIRequest only.
    oHeaderFieldsMap = new HashMap();
    // Only these keys count as header fields; the null values are never read.
    oHeaderFieldsMap.put("User", null);
    oHeaderFieldsMap.put("CopyToUserID", null);

    // It's map to know the name of the row for IXAIRequest data fields.
    // Map doesn't contain mapped values to header fields.
    oListsRowNameMap = new HashMap();
    // This is the only list, so getRowName() returns null for every other list name.
    oListsRowNameMap.put("UserUsrGrp", "UserUsrGrpRow");
  }

  @Override
  public String getServiceName() {
    return "CDxUserMaintenance";
  }

  @Override
  public String getPageName() {
    return "CDxUserMaintenanceService";
  }

  @Override
  public String getHeaderName() {
    return "CDxUserMaintenanceHeader";
  }

  @Override
  public String getPageBodyName() {
    return "CDxUserMaintenanceDetails";
  }

  @Override
  public boolean isHeaderField(String pFieldName) {
    return oHeaderFieldsMap.containsKey(pFieldName);
  }

  @Override
  public String getRowName(String pListName) {
    // If scheme attribute isn't list documents, row name hasn't default value.
    return (String) oListsRowNameMap.get(pListName);
  }

}
