/*
 * Holds the editable values of one analytics table field and its id for the framework to persist
 * and validate. Lookups start as blank lookups, flags as false, strings as empty and the display
 * sequence as zero, so a new DTO holds no nulls except the three reference ids. Three string
 * setters pass values through modifyVarCharString with a column length, and the fetch methods turn
 * reference ids into entities, returning null when no id is set.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.AggregationRuleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FieldTypeFlagLookup;
import com.norritec.base.api.lookup.ProcessingOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

public class AnalyticsTableField_DTO extends AbstractDataTransferObject<AnalyticsTableField> implements Versioned {

    /**
     * Kept for the Versioned interface; only setVersion changes it.
     */
    private long version;
    /**
     * Lookups built from an empty code are blank values, which validators test with
     * isBlankLookupValue instead of a null check.
     */
    private AggregationRuleLookup aggregationRule = LookupHelper.getLookupInstance(AggregationRuleLookup.class, "");
    private Bool degenerate = Bool.FALSE;
    private FieldTypeFlagLookup fieldTypeFlag = LookupHelper.getLookupInstance(FieldTypeFlagLookup.class, "");
    private Bool internal = Bool.FALSE;
    private String calculationExpression = "";
    private Bool hideTime = Bool.FALSE;
    private ProcessingOptionLookup processingOption = LookupHelper.getLookupInstance(ProcessingOptionLookup.class, "");
    private BigInteger displaySequence = BigInteger.ZERO;
    private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
    private String elementName = "";
    private String logicalDmName = "";
    /**
     * Reference ids start null; fetchField, fetchBucketConfigurationBO and fetchOverrideFieldName
     * resolve them to entities.
     */
    private Field_Id fieldId;
    private BusinessObject_Id bucketConfigurationBOId;
    private Field_Id overrideFieldNameId;
    
    public String entityName() {
        return "analyticsTableField";
    }

    /**
     * Narrows the untyped id held by the base class; the cast assumes the id was set as an
     * AnalyticsTableField_Id.
     */
    public AnalyticsTableField_Id getId() { 
        return (AnalyticsTableField_Id)getAbstractId();       
    }
    
    public long getVersion() {
        return version;        
    }
    
    public void setVersion(long newVersion) {
        version = newVersion;
    }

    // Property setters and getters
    
    public AggregationRuleLookup getAggregationRule() {
        return aggregationRule;       
    }
    
    public void setAggregationRule(AggregationRuleLookup value) {
        aggregationRule = value;
    }

    public Bool getDegenerate() {
        return degenerate;       
    }
    
    /**
     * Setters store null as given; on add, the change handler's prepareToAdd puts false back for
     * the degenerate, hide-time and internal flags.
     */
    public void setDegenerate(Bool value) {
        degenerate = value;
    }

    public FieldTypeFlagLookup getFieldTypeFlag() {
        return fieldTypeFlag;       
    }
    
    public void setFieldTypeFlag(FieldTypeFlagLookup value) {
        fieldTypeFlag = value;
    }

    public Bool getInternal() {
        return internal;       
    }
    
    public void setInternal(Bool value) {
        internal = value;
    }

    public String getCalculationExpression() {
        return calculationExpression;       
    }
    
    public void setCalculationExpression(String value) {
        // The limit is 4000 for the expression; the element and logical dimension names use 60.
        calculationExpression = modifyVarCharString("calculationExpression", value, 4000);
    }

    public Bool getHideTime() {
        return hideTime;       
    }
    
    public void setHideTime(Bool value) {
        hideTime = value;
    }

    public ProcessingOptionLookup getProcessingOption() {
        return processingOption;       
    }
    
    public void setProcessingOption(ProcessingOptionLookup value) {
        processingOption = value;
    }

    public BigInteger getDisplaySequence() {
        return displaySequence;       
    }
    
    public void setDisplaySequence(BigInteger value) {
        displaySequence = value;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
        return customizationOwner;       
    }
    
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        customizationOwner = value;
    }

    public String getElementName() {
        return elementName;       
    }
    
    public void setElementName(String value) {
        elementName = modifyVarCharString("elementName", value, 60);
    }

    public String getLogicalDmName() {
        return logicalDmName;       
    }
    
    public void setLogicalDmName(String value) {
        logicalDmName = modifyVarCharString("logicalDmName", value, 60);
    }

    public Field_Id getFieldId() {
        return fieldId;       
    }
    
    public void setFieldId(Field_Id theValue) {
        fieldId = theValue;
    }
    
    /**
     * Returns null both when the id is null and when it reports isNull; otherwise it returns the
     * entity the id resolves to.
     */
    public Field fetchField() {
        Field_Id id = getFieldId();
        if(id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    public BusinessObject_Id getBucketConfigurationBOId() {
        return bucketConfigurationBOId;       
    }
    
    public void setBucketConfigurationBOId(BusinessObject_Id theValue) {
        bucketConfigurationBOId = theValue;
    }
    
    public BusinessObject fetchBucketConfigurationBO() {
        BusinessObject_Id id = getBucketConfigurationBOId();
        if(id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    public Field_Id getOverrideFieldNameId() {
        return overrideFieldNameId;       
    }
    
    public void setOverrideFieldNameId(Field_Id theValue) {
        overrideFieldNameId = theValue;
    }
    
    public Field fetchOverrideFieldName() {
        Field_Id id = getOverrideFieldNameId();
        if(id != null && !id.isNull()) {
            return id.getEntity();
        }
        return null;
    }

    /**
     *  Create a new entity object of this DTO's 'type'.
     */
    public AnalyticsTableField newEntity() {
        return abstractNewEntity();
    }
    
}
