package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Generated class for access to the lookup field:
 * FieldSourceType.
 *
 */
public class FieldSourceTypeLookup_Gen extends AbstractComponentLookup<FieldSourceTypeLookup> {

  /**
   * Field name. The field is referenced by programmers as ic:REDACT_SRC_TYPE_FLG.
   */
  @Override
  public String fieldName() {
    // The stored field is REDACT_SRC_TYPE_FLG. It is padded to 30 characters: 19 name characters
    // plus 11 trailing spaces.
    return "REDACT_SRC_TYPE_FLG           ";
  }

  /**
   * <b>ic:REDACT_SRC_TYPE_FLG</b> Extension <b>F1RF</b><br/>
   * Checks for a value view of: ic:REDACT_SRC_TYPE_FLG == REFERENCE_FIELD.
   * 
   */
  public boolean isReferenceField() {

    // Compares against one shared constant. Call this only after Constants.initialize() has
    // assigned it.
    return this.getLookup().equals(FieldSourceTypeLookup.constants.REFERENCE_FIELD);
  }

  /**
   * <b>ic:REDACT_SRC_TYPE_FLG</b> Extension <b>F1XM</b><br/>
   * Checks for a value view of: ic:REDACT_SRC_TYPE_FLG == XML_STORAGE.
   * 
   */
  public boolean isXmlStorage() {

    return this.getLookup().equals(FieldSourceTypeLookup.constants.XML_STORAGE);
  }

  /**
   * <b>ic:REDACT_SRC_TYPE_FLG</b> Extension <b>F1TF</b><br/>
   * Checks for a value view of: ic:REDACT_SRC_TYPE_FLG == PHYSICAL_FIELD.
   * 
   */
  public boolean isPhysicalField() {

    return this.getLookup().equals(FieldSourceTypeLookup.constants.PHYSICAL_FIELD);
  }
}
