/*
 * Declares three schema view types as shared slots filled by Constants.initialize() from their
 * codes; SchemaViewTypeLookup_Gen compares the current value against them.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SchemaViewTypeLookup extends Lookup {
  static Constants constants = new Constants();

  public static class Constants {

    public SchemaViewTypeLookup SERVICE;
    public SchemaViewTypeLookup MAINTENANCE_OBJECT;
    public SchemaViewTypeLookup EXPANDED_SCHEMA;

    /**
     * Each slot stays null until this runs, and running it again reassigns all three from
     * LookupHelper.
     */
    public void initialize() {
      SERVICE = LookupHelper.getLookupInstance(SchemaViewTypeLookup.class, "F1SV");
      MAINTENANCE_OBJECT = LookupHelper.getLookupInstance(SchemaViewTypeLookup.class, "F1MO");
      EXPANDED_SCHEMA = LookupHelper.getLookupInstance(SchemaViewTypeLookup.class, "F1XS");
    }
  }

  boolean isService();

  boolean isMaintenanceObject();

  boolean isExpandedSchema();
}
