package com.norritec.xai.adapters.LDAPImport;

import java.util.HashMap;

class UserGroupXAIRequestMetaData implements ICDXEntityXAIRequestMetaData {

  private  HashMap oHeaderFieldsMap;
  private  HashMap oListsRowNameMap;

  protected UserGroupXAIRequestMetaData() {
    // It's map to know header fields of IXAIRequest only.
    oHeaderFieldsMap = new HashMap();
    // Only key presence is checked by isHeaderField(), so the values stay null. A field missing
    // here is treated as a list field.
    oHeaderFieldsMap.put("UserGroup", null);
    oHeaderFieldsMap.put("CopyToUsrGrpID", null);
    oHeaderFieldsMap.put("AppServiceDescription", null);
    oHeaderFieldsMap.put("IncludeUsersSwitch", null);

    // It's map to know the name of the row for IXAIRequest data fields.
    // Map doesn't contain mapped values to header fields.
    oListsRowNameMap = new HashMap();
    // Maps a list name to the name of its row element. getRowName() returns null for any name not
    // listed, including header fields.
    oListsRowNameMap.put("Ugp", "UgpRow");
    oListsRowNameMap.put("Asc", "AscRow");
    oListsRowNameMap.put("Ugs", "UgsRow");
    oListsRowNameMap.put("Ugu", "UguRow");
    oListsRowNameMap.put("Usa", "UsaRow");
  }

  @Override
  public String getServiceName() {
    return "CDxUserGroupMaintenance";
  }

  @Override
  public String getPageName() {
    return "CDxUserGroupMaintenanceService";
  }

  @Override
  public String getHeaderName() {
    return "CDxUserGroupMaintenanceHeader";
  }

  @Override
  public String getPageBodyName() {
    return "CDxUserGroupMaintenanceDetails";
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
