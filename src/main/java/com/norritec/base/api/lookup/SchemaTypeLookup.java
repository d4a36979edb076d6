/*
 * Describes schema types with six shared constant slots filled by Constants.initialize() from
 * their codes, one is* test for each, and four further methods that relate a schema to its owning
 * entity. SchemaTypeLookup_Gen implements the is* tests; the owning-entity methods are left to
 * implementations.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.StringId;

public interface SchemaTypeLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public SchemaTypeLookup UI_MAP;
    public SchemaTypeLookup BUSINESS_SERVICE;
    public SchemaTypeLookup SERVICE_SCRIPT;
    public SchemaTypeLookup BPA_SCRIPT;
    public SchemaTypeLookup BUSINESS_OBJECT;
    public SchemaTypeLookup DATA_AREA;

    public void initialize() {
      UI_MAP = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "F1MP");
      BUSINESS_SERVICE = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "F1BS");
      SERVICE_SCRIPT = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "F1SC");
      BPA_SCRIPT = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "F1BP");
      BUSINESS_OBJECT = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "F1BO");
      DATA_AREA = LookupHelper.getLookupInstance(SchemaTypeLookup.class, "F1DA");
    }
  }

  boolean isUiMap();

  boolean isBusinessService();

  boolean isServiceScript();

  boolean isBpaScript();

  boolean isBusinessObject();

  boolean isDataArea();

  /**
   * Takes the owning entity name as an argument, unlike the parameterless getOwningEntityName()
   * below.
   */
  StringId getOwningId(String owningEntityName);

  String includeElementName();

  String getOwningEntityName();

  String getOwningEntityLanguageName();
}
