/*
 * Holds one foreign-key lookup's settings: an optional external system code, a reference view
 * type, and an optional prime-key field name and value set after construction. convertId picks the
 * conversion path. With an external system code it delegates to MasterDataSynchConfigurationCache.
 * Without one, the FK reference's table decides: conversion staging tables with key generation go
 * through ConversionStagingKeyHelper, and any other table yields FK_REF_DOES_NOT_NEED_CONVERSION.
 * isPKField tests a schema field's mapping against the prime-key field name.
 */
package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMD;
import com.norritec.base.api.foreignKeyReference.ForeignKeyReferenceMDCache;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyKeyMappingResult;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyMappingResultType;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.SynchViewType;
import com.norritec.base.domain.conversion.ConversionTableMD;
import com.norritec.base.domain.conversion.ConversionTableMDCache;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.mapping.SchemaFieldMapping;

import net.jcip.annotations.ThreadSafe;

/**
 * Class to encapsulate the lookup mapping and it's additional parameters
 * if defined.
 */
@ThreadSafe
public final class SyncFKMapping {

  /**
   * A null value selects the conversion-table path in convertId instead of the external-system
   * lookup.
   */
  private String externalSystem;

  private SynchViewType referenceView;

  private String primeKeyField;

  private String primeKeyFieldValue;

  /**
   * Constructor for the object.
   * 
   * @param externalSystem the key for the External System this mapping uses
   * @param referenceView the reference view type
   */
  public SyncFKMapping(final String externalSystem, final SynchViewType referenceView) {
    this.externalSystem = externalSystem;
    this.referenceView = referenceView;
  }

  /**
   * @param primeKeyField Parameter #1 = Field Name
   */
  public void setPrimeKeyField(final String primeKeyField) {
    this.primeKeyField = primeKeyField;
  }

  /**
   * @param primeKeyFieldValue Parameter #2 = Field Value
   */
  public void setPrimeKeyFieldValue(final String primeKeyFieldValue) {
    this.primeKeyFieldValue = primeKeyFieldValue;
  }

  /**
   * Get the prime key field if defined.
   */
  public String getPrimeKeyField() {
    return primeKeyField;
  }

  /**
   * Get the prime key field value if defined.
   */
  public String getPrimeKeyFieldValue() {
    return primeKeyFieldValue;
  }

  /**
   * Never returns null itself; the result always comes from one of the three branches.
   */
  public LegacyKeyMappingResult convertId(final ForeignKeyReference fkRef, final String legacyId) {
    LegacyKeyMappingResult result = null;
    if (externalSystem != null) {
      result = MasterDataSynchConfigurationCache.convertId(fkRef, legacyId, externalSystem, referenceView);
    } else {
      ForeignKeyReferenceMD fkRefMD = ForeignKeyReferenceMDCache.getForeignKeyReferenceMD(fkRef.getId());
      Table_Id tblId = fkRefMD.getTableId();
      ConversionTableMD cnvTblMD = ConversionTableMDCache.getConversionTableMD(tblId);
      // Only tables whose data conversion role is a conversion staging table with key generation
      // get a converted id. Other tables report that no conversion is needed.
      if (cnvTblMD.getDataConversionRole().isConversionTableSwithKeyGen()) {
        result = ConversionStagingKeyHelper.convertId(tblId, legacyId);
      } else {
        result = new LegacyKeyMappingResult(LegacyMappingResultType.FK_REF_DOES_NOT_NEED_CONVERSION);
      }
    }

    return result;
  }

  /**
   * Returns false for an unmapped field. Otherwise the field's mapping value is compared to the
   * prime-key field name. While primeKeyField is unset, equals(null) is false by the equals
   * contract, so no mapped field matches.
   */
  public boolean isPKField(final SchemaFieldMD field) {
    SchemaFieldMapping fieldMap = field.getMapping();
    if (fieldMap == null) {
      return false;
    }
    return fieldMap.getMapValue().equals(getPrimeKeyField());
  }
}
