/*
 * Base class for the AnalyticsTableField entity, declaring the property getters, DTO accessors and
 * owning-list lookup that the entity exposes. Every method except thisEntity throws
 * UnsupportedOperationException, so each must be overridden before use, and calling one that is
 * not overridden fails at run time. thisEntity gives subclasses a typed reference to themselves.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;

/**
 * The generic parameter ties the base entity to AnalyticsTableField, which is the type thisEntity
 * casts to.
 */
public abstract class AnalyticsTableField_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<AnalyticsTableField> {
    
    /**
     * Casts this to AnalyticsTableField; an instance of any other subclass would throw
     * ClassCastException.
     */
    protected com.norritec.base.domain.common.analyticsTable.AnalyticsTableField thisEntity() {
        return (com.norritec.base.domain.common.analyticsTable.AnalyticsTableField) this;
    }
    
    // Property retrieval methods
    
    public com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_Id getId() {
        // Every getter below has this same body: it throws until a subclass overrides it.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    public com.norritec.base.api.lookup.AggregationRuleLookup getAggregationRule() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.datatypes.Bool getDegenerate() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.lookup.FieldTypeFlagLookup getFieldTypeFlag() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.datatypes.Bool getInternal() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getCalculationExpression() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.datatypes.Bool getHideTime() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.lookup.ProcessingOptionLookup getProcessingOption() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.math.BigInteger getDisplaySequence() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getElementName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public java.lang.String getLogicalDmName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    /**
     * Unlike the DTO, which holds a field id and offers fetchField, this returns the Field itself.
     */
    public com.norritec.base.domain.database.field.Field getField() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.domain.common.businessObject.BusinessObject_Id getBucketConfigurationBOId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.domain.common.businessObject.BusinessObject fetchBucketConfigurationBO() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.domain.database.field.Field_Id getOverrideFieldNameId() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public com.norritec.base.domain.database.field.Field fetchOverrideFieldName() {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    // Setter for a single DTO
    public void setDTO(com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_DTO lowestDto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    // Getter for a single DTO
    public com.norritec.base.domain.common.analyticsTable.AnalyticsTableField_DTO getDTO() {
        // The change handler's validators read every value through getDTO, so validation cannot
        // run until this is overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }

    public void setDTO(DataTransferObject<AnalyticsTableField> dto) {
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    // Get the lists that this instance may be a member of
    public java.util.List<SimpleEntityList <AnalyticsTableField>> getOwningLists() {
        // Meant to return the lists this entity belongs to; like the rest, it throws until
        // overridden.
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
}
