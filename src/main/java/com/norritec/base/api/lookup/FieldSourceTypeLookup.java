package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * Generated interface for access to the Lookup field: FieldSourceType.
 *
 */
public interface FieldSourceTypeLookup extends Lookup {

  /**
   * One shared instance serves every caller. Its three fields are null until initialize() runs.
   */
  public static final Constants constants = new Constants();

  /**
   * These constants belong to the field REDACT_SRC_TYPE_FLG, whose name does not follow this
   * interface's name.
   */
  public static class Constants {

    /**
     * <b>ic:REDACT_SRC_TYPE_FLG</b> Extension <b>F1RF</b>
     * 
     */
    public FieldSourceTypeLookup REFERENCE_FIELD;

    /**
     * <b>ic:REDACT_SRC_TYPE_FLG</b> Extension <b>F1XM</b>
     * 
     */
    public FieldSourceTypeLookup XML_STORAGE;

    /**
     * <b>ic:REDACT_SRC_TYPE_FLG</b> Extension <b>F1TF</b>
     * 
     */
    public FieldSourceTypeLookup PHYSICAL_FIELD;

    /**
     * F1RF, F1XM and F1TF go one each to REFERENCE_FIELD, XML_STORAGE and PHYSICAL_FIELD. Keep
     * each code with its own field.
     */
    public void initialize() {
      REFERENCE_FIELD = LookupHelper.getLookupInstance(FieldSourceTypeLookup.class, "F1RF");
      XML_STORAGE = LookupHelper.getLookupInstance(FieldSourceTypeLookup.class, "F1XM");
      PHYSICAL_FIELD = LookupHelper.getLookupInstance(FieldSourceTypeLookup.class, "F1TF");
    }
  }

  /**
   * Checks for a value view of: ic:REDACT_SRC_TYPE_FLG == REFERENCE_FIELD.
   * 
   */
  public boolean isReferenceField();

  /**
   * Checks for a value view of: ic:REDACT_SRC_TYPE_FLG == XML_STORAGE.
   * 
   */
  public boolean isXmlStorage();

  /**
   * Checks for a value view of: ic:REDACT_SRC_TYPE_FLG == PHYSICAL_FIELD.
   * 
   */
  public boolean isPhysicalField();
}
