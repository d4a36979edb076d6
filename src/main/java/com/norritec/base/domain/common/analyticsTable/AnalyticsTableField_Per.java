/*
 * Persistent analytics table field entity that stores its column values and moves them to and from
 * AnalyticsTableField_DTO. Each value getter calls verifyFreshState before returning, while the
 * setters assign directly. The bucket configuration business object and the override field are
 * kept as ids, with their entities fetched on demand and cached until the id changes; the field
 * reference keeps both the entity and its id. getDTO copies state out, and setAbstractDTOValues
 * copies a DTO in and returns the earlier snapshot for change handling. getOwningLists links the
 * entity to its parent table's field list.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTableField_Per
  extends AnalyticsTableField_Impl 
  implements AnalyticsTableField, FrameworkBusinessEntity<AnalyticsTableField> {

    // implementation fields
    private com.norritec.base.api.lookup.AggregationRuleLookup aggregationRule;
    private com.norritec.base.api.datatypes.Bool degenerate;
    private com.norritec.base.api.lookup.FieldTypeFlagLookup fieldTypeFlag;
    private com.norritec.base.api.datatypes.Bool internal;
    private java.lang.String calculationExpression;
    private com.norritec.base.api.datatypes.Bool hideTime;
    private com.norritec.base.api.lookup.ProcessingOptionLookup processingOption;
    private java.math.BigInteger displaySequence;
    private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
    private java.lang.String elementName;
    private java.lang.String logicalDmName;
    /**
     * Id of the related field, kept next to the entity below; setField keeps the pair in step and
     * setAbstractDTOValues sets them one after the other.
     */
    private com.norritec.base.domain.database.field.Field_Id _id_field;
    private com.norritec.base.domain.database.field.Field field;
    /**
     * Reference stored by id; the _opt_ field after it caches the loaded entity and is null until
     * fetched.
     */
    private BusinessObject_Id bucketConfigurationBOId;
    private BusinessObject _opt_bucketConfigurationBO;
    /**
     * Override field reference stored by id, with its loaded entity cached in the next field.
     */
    private Field_Id overrideFieldNameId;
    private Field _opt_overrideFieldName;

  /**
   * Default constructor.
   */
  public AnalyticsTableField_Per() {
    // Runs in the constructor, before any getter calls verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public AnalyticsTableField_Id getId() {
    // Casts the inherited private id, which is expected to be an AnalyticsTableField_Id.
    return (AnalyticsTableField_Id)getPrivateId();
  }

    /**
     * {@inheritDoc}
     */
    public void setId(AnalyticsTableField_Id newId) {
        // Stores the key through the inherited private id that getId casts back.
        setPrivateId(newId);
    }
  /**
   * Like every value getter here, this checks freshness first; the setters skip that check.
   */
  public com.norritec.base.api.lookup.AggregationRuleLookup getAggregationRule() {
    verifyFreshState();
    return aggregationRule;
  }

  public void setAggregationRule(com.norritec.base.api.lookup.AggregationRuleLookup value) {
    this.aggregationRule = value;
  }

  public com.norritec.base.api.datatypes.Bool getDegenerate() {
    verifyFreshState();
    return degenerate;
  }

  public void setDegenerate(com.norritec.base.api.datatypes.Bool value) {
    this.degenerate = value;
  }

  public com.norritec.base.api.lookup.FieldTypeFlagLookup getFieldTypeFlag() {
    verifyFreshState();
    return fieldTypeFlag;
  }

  public void setFieldTypeFlag(com.norritec.base.api.lookup.FieldTypeFlagLookup value) {
    this.fieldTypeFlag = value;
  }

  public com.norritec.base.api.datatypes.Bool getInternal() {
    verifyFreshState();
    return internal;
  }

  public void setInternal(com.norritec.base.api.datatypes.Bool value) {
    this.internal = value;
  }

  public java.lang.String getCalculationExpression() {
    verifyFreshState();
    return calculationExpression;
  }

  public void setCalculationExpression(java.lang.String value) {
    this.calculationExpression = value;
  }

  public com.norritec.base.api.datatypes.Bool getHideTime() {
    verifyFreshState();
    return hideTime;
  }

  public void setHideTime(com.norritec.base.api.datatypes.Bool value) {
    this.hideTime = value;
  }

  public com.norritec.base.api.lookup.ProcessingOptionLookup getProcessingOption() {
    verifyFreshState();
    return processingOption;
  }

  public void setProcessingOption(com.norritec.base.api.lookup.ProcessingOptionLookup value) {
    this.processingOption = value;
  }

  public java.math.BigInteger getDisplaySequence() {
    verifyFreshState();
    return displaySequence;
  }

  public void setDisplaySequence(java.math.BigInteger value) {
    this.displaySequence = value;
  }

  public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return customizationOwner;
  }

  public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  public java.lang.String getElementName() {
    verifyFreshState();
    return elementName;
  }

  public void setElementName(java.lang.String value) {
    this.elementName = value;
  }

  public java.lang.String getLogicalDmName() {
    verifyFreshState();
    return logicalDmName;
  }

  public void setLogicalDmName(java.lang.String value) {
    this.logicalDmName = value;
  }

    /**
     * {@inheritDoc}
     */
    public com.norritec.base.domain.database.field.Field getField() {
      verifyFreshState();
      return field;
    }
    
    public void setField(com.norritec.base.domain.database.field.Field theValue) {
      field = theValue;
      // A null field also clears its id, so getDTO then passes a null field id.
      if (theValue == null) {
        _id_field = null;
      } else {
        _id_field = theValue.getId();
      }
    }  

  public BusinessObject_Id getBucketConfigurationBOId() {
    verifyFreshState();
    return this.bucketConfigurationBOId;
  }

    /**
     * {@inheritDoc}
     */
    public void setBucketConfigurationBOId(BusinessObject_Id newId) {
        // An id object that reports isNull is stored as Java null, so fetchBucketConfigurationBO
        // will not try to load it.
        if (newId != null && newId.isNull()) {
            this.bucketConfigurationBOId = null;
        } else {
            this.bucketConfigurationBOId = newId;
        }
        // Drops the cached entity, which may belong to the previous id; the next fetch loads it
        // again.
        this._opt_bucketConfigurationBO = null;
    }

    /**
     * {@inheritDoc}
     */
    public BusinessObject fetchBucketConfigurationBO() {
      this.verifyFreshState();
        
        // Loads only when nothing is cached and an id exists; if getEntity returns null, the next
        // call tries again.
        if (this._opt_bucketConfigurationBO == null && this.bucketConfigurationBOId != null) {
      this._opt_bucketConfigurationBO = this.bucketConfigurationBOId.getEntity();
    }
        
    return this._opt_bucketConfigurationBO;
    }

  public Field_Id getOverrideFieldNameId() {
    verifyFreshState();
    return this.overrideFieldNameId;
  }

    /**
     * {@inheritDoc}
     */
    public void setOverrideFieldNameId(Field_Id newId) {
        // An id that reports isNull is kept as Java null so fetchOverrideFieldName skips loading
        // it.
        if (newId != null && newId.isNull()) {
            this.overrideFieldNameId = null;
        } else {
            this.overrideFieldNameId = newId;
        }
        // Clears the cached override field so it is reloaded for the new id.
        this._opt_overrideFieldName = null;
    }

    /**
     * {@inheritDoc}
     */
    public Field fetchOverrideFieldName() {
      this.verifyFreshState();
        
        // Same lazy load as the bucket configuration: load once per id, retry while the result is
        // null.
        if (this._opt_overrideFieldName == null && this.overrideFieldNameId != null) {
      this._opt_overrideFieldName = this.overrideFieldNameId.getEntity();
    }
        
    return this._opt_overrideFieldName;
    }

  public void setDTO(DataTransferObject<AnalyticsTableField> dto) {
    // Passes the DTO to the inherited setDTOEtc.
    this.setDTOEtc(dto);
  }
  
  /**
   * Plain values are read from fields; the two id references go through their getters, which check
   * freshness again.
   */
  public AnalyticsTableField_DTO getDTO() {
    this.verifyFreshState();
    AnalyticsTableField_DTO dto = new AnalyticsTableField_DTO();
    dto.setId(this.getId());
    dto.setAggregationRule(this.aggregationRule);
    dto.setDegenerate(this.degenerate);
    dto.setFieldTypeFlag(this.fieldTypeFlag);
    dto.setInternal(this.internal);
    dto.setCalculationExpression(this.calculationExpression);
    dto.setHideTime(this.hideTime);
    dto.setProcessingOption(this.processingOption);
    dto.setDisplaySequence(this.displaySequence);
    dto.setCustomizationOwner(this.customizationOwner);
    dto.setElementName(this.elementName);
    dto.setLogicalDmName(this.logicalDmName);
    dto.setVersion(this.getVersion());
    dto.setBucketConfigurationBOId(this.getBucketConfigurationBOId());
    dto.setOverrideFieldNameId(this.getOverrideFieldNameId());
    // Only the field's id goes into the DTO, not the field entity.
    dto.setFieldId(_id_field);
    return dto;
  }

  public java.lang.String entityName() {
    return "analyticsTableField";
  }
    /**
         * {@inheritDoc}
     */
    public com.norritec.base.domain.common.analyticsTable.AnalyticsTable fetchIdAnalyticsTable() {
		// Goes through the key's parent lookup, which loads the table on first use.
		return this.getId().getAnalyticsTable();
    }

    /**
         * {@inheritDoc}
     */
    public java.math.BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }


  @Override
  public final List<SimpleEntityList<AnalyticsTableField>> getOwningLists() {
    // collect the lists into which self should be added/removed because of "this" entity
    List<SimpleEntityList<AnalyticsTableField>> owners = new ArrayList<>();
    // The parent comes from the key; its field list is returned so adding or removing this entity
    // updates that list, and with no parent the result is empty.
    AnalyticsTable myAnalyticsTable = this.getId().getAnalyticsTable();
    if(myAnalyticsTable != null){
      owners.add(myAnalyticsTable.getFields());
    }
    return owners;
  }

  public DataTransferObject<AnalyticsTableField> setAbstractDTOValues(DataTransferObject<AnalyticsTableField> newDto) {
    AnalyticsTableField_DTO dto = (AnalyticsTableField_DTO)newDto;
    Id id = getPrivateId();
    // An entity counts as new when it has no id or only a null-valued id.
    boolean beingAdded = ((id == null)||(id.isNull()));
    this.verifyFreshState();
    AnalyticsTableField_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession)getSession();
    // A snapshot is taken only for an existing entity with change handling enabled; otherwise the
    // method returns null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
      oldDTO = this.getDTO();
    PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
    // The inherited middle step gets the NULL key as the placeholder used while adding.
    this.privateSetAbstractDTOValuesMiddle(beingAdded, AnalyticsTableField_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();
    // Only when the persistence strategy asks for it are the DTO's values copied into this entity.
    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed id is stored as Java null.
      if (((proposedId == null)||(proposedId.isNull()))) {
        id = null;
      } else {
        id = proposedId;
      }
      this.setPrivateId(id);
      this.aggregationRule = dto.getAggregationRule();
      this.degenerate = dto.getDegenerate();
      this.fieldTypeFlag = dto.getFieldTypeFlag();
      this.internal = dto.getInternal();
      this.calculationExpression = dto.getCalculationExpression();
      this.hideTime = dto.getHideTime();
      this.processingOption = dto.getProcessingOption();
      this.displaySequence = dto.getDisplaySequence();
      this.customizationOwner = dto.getCustomizationOwner();
      this.elementName = dto.getElementName();
      this.logicalDmName = dto.getLogicalDmName();
      // Goes through the setters so null-valued ids become null and the cached entities are
      // cleared.
      this.setBucketConfigurationBOId(dto.getBucketConfigurationBOId());
      this.setOverrideFieldNameId(dto.getOverrideFieldNameId());
      // The field id is taken and checked with validateForeignKeyExists before the field entity is
      // fetched.
      this._id_field = dto.getFieldId();
      this.validateForeignKeyExists(this._id_field);
      // If the field is archived, the entity reference becomes null while its id stays set.
      try {
          this.field = dto.fetchField();
      } catch (EntityIsArchivedError e) {
          this.field = null;
      }
      // Passes the DTO's version to touchVersion after all values are copied.
      this.touchVersion(dto.getVersion());
    }
    return oldDTO;
  }
}
