/*
 * Holds a detached set of a table field's values: the key through the inherited id, the version,
 * the column settings and three language texts. The persistent entity fills one in getDTO by
 * copying its own fields and the texts of its current language row, and reads one back in
 * setAbstractDTOValues. The child list sets a key built from the owning table's id before calling
 * newEntity. The Bool flags start FALSE, the sequence at zero and the strings empty, so a newly
 * constructed DTO can be read before any setter runs.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ExtractTranslationLookup;
import com.norritec.base.api.lookup.FieldUsageLookup;
import com.norritec.base.api.lookup.StandardTimeTypeLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import java.math.BigInteger;

/**
 * Detached copy of the values of a TableField, used to create or update the entity.
 */
public class TableField_DTO extends AbstractDataTransferObject<TableField> implements Versioned {

  /**
   * Defaults to 0; the entity copies its own version in, and setAbstractDTOValues passes it on to
   * touchVersion.
   */
  private long version;
  /**
   * Starts at zero, unlike the entity's own sequence field, which has no initial value.
   */
  private BigInteger sequence = BigInteger.ZERO;
  /**
   * All seven Bool flags default to FALSE, so a newly constructed DTO reads as an all-false row
   * until each flag is set.
   */
  private Bool isRequired = Bool.FALSE;
  private Bool isNullable = Bool.FALSE;
  private Bool shouldValidate = Bool.FALSE;
  private Bool isCustomizationAllowed = Bool.FALSE;
  private Bool isAuditDelete = Bool.FALSE;
  private Bool isAuditUpdate = Bool.FALSE;
  private Bool shouldAuditInsert = Bool.FALSE;
  /**
   * Each lookup starts as the instance LookupHelper builds for its own lookup class.
   */
  private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
  private String f1TranslationContext = "";
  private ExtractTranslationLookup f1ExtractTranslation = LookupHelper.getLookupInstance(ExtractTranslationLookup.class, "");
  private StandardTimeTypeLookup standardTimeType = LookupHelper.getLookupInstance(StandardTimeTypeLookup.class, "");
  private FieldUsageLookup fieldUsage = LookupHelper.getLookupInstance(FieldUsageLookup.class, "");
  /**
   * These three texts are not fields of the entity's own row: getDTO fills them from the current
   * language row, or with null when there is none, and completeSetAbstractDTO hands the DTO on to
   * that row.
   */
  private String languageLongLabel = "";
  private String languageLongDescription = "";
  private String languageOverrideLabel = "";

  @Override
  public String entityName() {
    return "tableField";
  }

  @Override
  public TableField_Id getId() {
    // The cast holds while only TableField_Id values are set as the id, as TableFields_Gen.add and
    // TableField_Per.getDTO do.
    return (TableField_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }

  public BigInteger getSequence() {
    return sequence;
  }

  public void setSequence(BigInteger value) {
    this.sequence = value;
  }

  public Bool getIsRequired() {
    return isRequired;
  }

  public void setIsRequired(Bool value) {
    this.isRequired = value;
  }

  public Bool getIsNullable() {
    return isNullable;
  }

  public void setIsNullable(Bool value) {
    this.isNullable = value;
  }

  public Bool getShouldValidate() {
    return shouldValidate;
  }

  public void setShouldValidate(Bool value) {
    this.shouldValidate = value;
  }

  public Bool getIsCustomizationAllowed() {
    return isCustomizationAllowed;
  }

  public void setIsCustomizationAllowed(Bool value) {
    this.isCustomizationAllowed = value;
  }

  public Bool getIsAuditDelete() {
    return isAuditDelete;
  }

  public void setIsAuditDelete(Bool value) {
    this.isAuditDelete = value;
  }

  public Bool getIsAuditUpdate() {
    return isAuditUpdate;
  }

  public void setIsAuditUpdate(Bool value) {
    this.isAuditUpdate = value;
  }

  public Bool getShouldAuditInsert() {
    return shouldAuditInsert;
  }

  public void setShouldAuditInsert(Bool value) {
    this.shouldAuditInsert = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    return customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  public String getF1TranslationContext() {
    return f1TranslationContext;
  }

  public void setF1TranslationContext(String value) {
    this.f1TranslationContext = value;
  }

  public ExtractTranslationLookup getF1ExtractTranslation() {
    return f1ExtractTranslation;
  }

  public void setF1ExtractTranslation(ExtractTranslationLookup value) {
    this.f1ExtractTranslation = value;
  }

  public StandardTimeTypeLookup getStandardTimeType() {
    return standardTimeType;
  }

  public void setStandardTimeType(StandardTimeTypeLookup value) {
    this.standardTimeType = value;
  }

  public FieldUsageLookup getFieldUsage() {
    return fieldUsage;
  }

  public void setFieldUsage(FieldUsageLookup value) {
    this.fieldUsage = value;
  }

  public String getLanguageLongLabel() {
    return languageLongLabel;
  }

  public void setLanguageLongLabel(String value) {
    this.languageLongLabel = value;
  }

  public String getLanguageLongDescription() {
    return languageLongDescription;
  }

  public void setLanguageLongDescription(String value) {
    this.languageLongDescription = value;
  }

  public String getLanguageOverrideLabel() {
    return languageOverrideLabel;
  }

  public void setLanguageOverrideLabel(String value) {
    this.languageOverrideLabel = value;
  }

  @Override
  public TableField newEntity() {
    // Builds the entity from this DTO's values; TableFields_Gen.add sets the id first, so the new
    // child takes its key from the owning table.
    return abstractNewEntity();
  }
}
