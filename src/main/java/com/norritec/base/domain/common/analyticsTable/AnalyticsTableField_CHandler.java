/*
 * Prepares and validates analytics table field records. Before an add, prepareToAdd gives the
 * record the next free sequence number within its analytics table and turns null flags into false.
 * getValidationRules hands the framework two custom rules: ValidateFields checks hide time,
 * display sequence, element name uniqueness and aggregation, while
 * ValidatePhysicalAndComputedFields checks the rules that depend on whether the field is physical
 * or computed. Both validators report problems through addValidationError instead of throwing, so
 * one run can collect several errors.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.ConstraintTypeLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class AnalyticsTableField_CHandler extends AbstractChangeHandler<AnalyticsTableField> {
    
    public static final Logger logger = LoggerFactory.getLogger(AnalyticsTableField_CHandler.class);

    /**
     * Replaces the incoming id with one carrying the next sequence, then turns null degenerate,
     * hide-time and internal flags into false so the validators can call isTrue on them without a
     * null check. The inherited preparation runs last, on the completed DTO.
     */
    @Override
    public void prepareToAdd(DataTransferObject<AnalyticsTableField> dto) {
        AnalyticsTableField_DTO newDTO = (AnalyticsTableField_DTO)dto;
        setSequenceNumbers(newDTO);
        if(newDTO.getDegenerate() == null) {
            newDTO.setDegenerate(Bool.FALSE);
        }
        if(newDTO.getHideTime() == null) {
            newDTO.setHideTime(Bool.FALSE);
        }
        if(newDTO.getInternal() == null) {
            newDTO.setInternal(Bool.FALSE);
        }
        super.prepareToAdd(dto);
    }
    
    /**
     * Keeps the analytics table part of the incoming id and drops its sequence, so any sequence a
     * caller supplied is overwritten.
     */
    private void setSequenceNumbers(AnalyticsTableField_DTO newDTO){
        AnalyticsTable_Id analyticsTableId = newDTO.getId().getAnalyticsTableId();
        BigInteger nextSeq = getNextSequence(analyticsTableId);
        AnalyticsTableField_Id newId = new AnalyticsTableField_Id(analyticsTableId, nextSeq);
        newDTO.setId(newId);
    }
    
    /**
     * Reads the highest sequence already stored for the table and adds one. With sequences 1, 2
     * and 7 present it returns 8; for a table with no fields MAX yields null and the result is 1.
     */
    private BigInteger getNextSequence(AnalyticsTable_Id analyticsTableId){
        Query query = 
            createQuery(
                "from AnalyticsTableField biFld where biFld.id.analyticsTable = :analyticsTbl", 
                this.getClass().getSimpleName());
        query.bindEntity("analyticsTbl", (SimpleKeyedBusinessEntity) analyticsTableId.getEntity());
        query.addResult("maxValue", "MAX(biFld.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();
        if(result == null){
          return BigInteger.ONE;  
        }
        return result.add(BigInteger.ONE);
    }
    /**
     * Each call builds a new array holding both custom rules.
     */
    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[]{
                validateCommonFieldRule()
                ,validatePhysicalAndComputedFields()
        };
    }

    /**
     * Each factory wraps a validator class in a CustomRule with a long and a short description;
     * the class is passed by reference, not instantiated here.
     */
    public static final ValidationRule validateCommonFieldRule(){
        return new CustomRule("Analytics Table Field: Common Fields Rules", "Common Fields Rules", ValidateFields.class);
    }
    public static final ValidationRule validatePhysicalAndComputedFields(){
        return new CustomRule("Analytics Table Field: Check for the appropriate physical/computed field rules"
        		, "Check for the appropriate physical/computed field rules"
        		, ValidatePhysicalAndComputedFields.class);
    }
    
    /**
     * Checks that apply to every field type. The framework calls validateAddOrChange; the two
     * private helpers run the queries it needs.
     */
    public static class ValidateFields extends AbstractCustomValidation<AnalyticsTableField> {
        public Property[] getValidatedProperties() {
            return null;
        }

        /**
         * Skips null or empty names. Otherwise it fetches the ids of all fields in the same
         * analytics table with this element name and adds a uniqueness error on elementName for
         * each one whose id differs from this record's, so a record that keeps its own name on
         * change does not clash with itself.
         */
        private void checkDuplicateElementName(AnalyticsTableField_DTO analyticsTableFld){
            String eleName = analyticsTableFld.getElementName();
            if(eleName != null && eleName.isEmpty() == false){
                Query query = 
                    createQuery(
                        "from AnalyticsTableField biFld where biFld.id.analyticsTable = :analyticsTbl and "
                        	+ "biFld.elementName = :eleName",
                        this.getClass().getSimpleName());
                query.bindEntity("analyticsTbl", analyticsTableFld.getId().getAnalyticsTable());
                query.bindStringProperty("eleName", AnalyticsTableField.properties.elementName, eleName);
                query.addResult("analyticsTable", "biFld.id");
                List<AnalyticsTableField_Id> list = query.list();
                if(list.size() > 0){
                    for(Iterator iter = list.iterator(); iter.hasNext();) {
                        AnalyticsTableField_Id id = (AnalyticsTableField_Id)iter.next();
                        if(!id.equals(analyticsTableFld.getId())) {                         
                            BigInteger seqNum = id.getSequence();
                            addValidationError(
                                MessageRepository.elementNameMustBeUnique(eleName), 
                                AnalyticsTableField.properties.elementName
                            );
                        }
                    }
                }
            }
        }

        /**
         * Joins constraints to their constraint fields on the constraint id, limited to this field
         * and to the table behind the analytics table, and returns the constraint type of the
         * first row, or null when the field is in no constraint of that table.
         */
        private ConstraintTypeLookup getKeyTypeOfFld(AnalyticsTableField_DTO analyticsTableFld){
            Query query = 
                createQuery(
                        "from Constraint const, ConstraintField constFld "
                        + "where constFld.fieldId = :fld "
                        + "and const.tableId = :tbl "
                        + "and const.id.constraintId = constFld.id.constraint.id.constraintId", 
                    this.getClass().getSimpleName());
            query.bindId("fld", analyticsTableFld.getFieldId());
            query.bindId("tbl", analyticsTableFld.getId().getAnalyticsTableId().getEntity().getTable().getId());
            query.addResult("keyType", "const.constraintType");
            ConstraintTypeLookup value = (ConstraintTypeLookup)query.firstRow();
            return value;
        }

        /**
         * Errors are collected rather than thrown, so every check below runs even after an earlier
         * one fails.
         */
        public void validateAddOrChange(AnalyticsTableField analyticsTableField,
                DataTransferObject<AnalyticsTableField> oldDTO) {
            AnalyticsTableField_DTO dto = analyticsTableField.getDTO();
            // The data type comes from the base field when the field has one, otherwise from the
            // field itself, so a field with a base field is judged by the base's type.
            Field fld = dto.getFieldId().getEntity();
            DataTypeLookup datatype;
            if(fld.getBaseFieldId() != null) {
                datatype = fld.getBaseFieldId().getEntity().getDataType();
            }else{
                datatype = fld.getDataType();
            }
            // Hide time is only allowed on date/time data types.
            if(!datatype.isDateTime() && dto.getHideTime() == Bool.TRUE){
                addValidationError(MessageRepository.hideDateTimeFldAllowedOnlyForDTTMDataType(), 
                    AnalyticsTableField.properties.hideTime);
            }
            // signum is -1 only for negative values, so zero is accepted: -1 fails, while 0 and 5
            // pass.
            if(dto.getDisplaySequence().signum() == -1){
                addValidationError(
                    MessageRepository.displaySequenceFldMustBeNonNegative(), 
                    AnalyticsTableField.properties.displaySequence);                    
            }
            checkDuplicateElementName(dto);
            // Aggregation checks apply only when a rule is set and is not none; a blank lookup or
            // none skips the whole block.
            if(!dto.getAggregationRule().isBlankLookupValue() && !dto.getAggregationRule().isNone()){
                AnalyticsTable_Id analyticsTableId = dto.getId().getAnalyticsTableId();
                // Aggregation is only allowed on fact tables.
                if(!analyticsTableId.getEntity().getTableTypeFlag().isFact()){
                    addValidationError(
                        MessageRepository.aggregationRuleFldAllowedForFactTypeTable(), 
                        AnalyticsTableField.properties.aggregationRule);
                }
                // A field marked degenerate cannot also carry an aggregation rule.
                if(dto.getDegenerate().isTrue()) {
                    addValidationError(
                            MessageRepository.aggregationFldNotAllowedForDegeneratedDmnFld(), 
                            AnalyticsTableField.properties.degenerate);
                }
                // Primary and foreign key fields cannot be aggregated; a field in no constraint,
                // or whose first constraint row has another type, passes.
                ConstraintTypeLookup keyType = getKeyTypeOfFld(dto);
                if(keyType != null){
                    if(keyType.isPrimaryKey() || keyType.isForeignKey()){
                        addValidationError(
                            MessageRepository.aggregationFldNotAllowedForKeyFld(dto.getFieldId().getTrimmedValue()), 
                            AnalyticsTableField.properties.aggregationRule);
                    }
                }
            }
        }
    }
    
    /**
     * Checks driven by the field type flag: one block for physical fields, one for computed
     * fields, and a final check on the logical dimension name that runs for every type.
     */
    public static class ValidatePhysicalAndComputedFields extends AbstractCustomValidation<AnalyticsTableField> {
        public Property[] getValidatedProperties() {
            return null;
        }
        
        /**
         * Same query as in ValidateFields: the constraint type of the first constraint row for
         * this field in the underlying table, or null.
         */
        private ConstraintTypeLookup getKeyTypeOfFld(AnalyticsTableField_DTO analyticsTableFld){
            Query query = 
                createQuery(
                        "from Constraint const, ConstraintField constFld "
                        + "where constFld.fieldId = :fld "
                        + "and const.tableId = :tbl "
                        + "and const.id.constraintId = constFld.id.constraint.id.constraintId", 
                    this.getClass().getSimpleName());
            query.bindId("fld", analyticsTableFld.getFieldId());
            query.bindId("tbl", analyticsTableFld.getId().getAnalyticsTableId().getEntity().getTable().getId());
            query.addResult("keyType", "const.constraintType");
            ConstraintTypeLookup value = (ConstraintTypeLookup)query.firstRow();
            return value;
        }
        
        public void validateAddOrChange(AnalyticsTableField tableField,
                DataTransferObject<AnalyticsTableField> oldDTO) {
            AnalyticsTableField_DTO dto = tableField.getDTO();
            if(dto.getFieldTypeFlag().isPhysical()){
                // An override field must match the field on active data type, precision, scale,
                // extended data type and signedness; any one difference gives a single error on
                // overrideFieldNameId.
                if(dto.getOverrideFieldNameId() != null){
                    Field ovrFld = dto.getOverrideFieldNameId().getEntity();
                    Field fld = dto.getFieldId().getEntity();
                    if(!ovrFld.getActiveDataType().equals(fld.getActiveDataType()) ||
                            !ovrFld.getActiveFieldPrecision().equals(fld.getActiveFieldPrecision()) ||
                            !ovrFld.getActiveFieldScale().equals(fld.getActiveFieldScale()) ||
                            !ovrFld.getActiveExtendedDataType().equals(fld.getActiveExtendedDataType()) ||
                            !ovrFld.getActiveIsSigned().equals(fld.getActiveIsSigned())){
                        addValidationError(
                            MessageRepository.overridenFldMusthaveBaseFldAsPhyiscalFld(
                                dto.getOverrideFieldNameId().getTrimmedValue(),                                    
                                dto.getFieldId().getTrimmedValue()), 
                            AnalyticsTableField.properties.overrideFieldNameId);                                
                    }
                }
                // A physical field may not have a calculation expression that is neither empty nor
                // blank.
                if(StringUtilities.notEmptyOrBlank(dto.getCalculationExpression())) {
                    addValidationError(MessageRepository.calExpNotAllowedForPhysicalFldType(), 
                        AnalyticsTableField.properties.calculationExpression);
                }
                // A bucket configuration id that does not resolve to an entity is rejected; a null
                // id is allowed.
                if(dto.getBucketConfigurationBOId() != null && 
                        dto.getBucketConfigurationBOId().getEntity() == null){
                    addValidationError(
                        MessageRepository.bucketConfigurationIsNotValid(), 
                        AnalyticsTableField.properties.bucketConfigurationBOId);
                }  
                // A degenerate dimension must sit on a fact table, must not be a primary or
                // foreign key field and must not be internal; each failure adds its own error, and
                // the fact-table error is reported against the table's tableTypeFlag property.
                if(dto.getDegenerate().isTrue()){
                    AnalyticsTable table = tableField.fetchIdAnalyticsTable();
                    if(!table.getTableTypeFlag().isFact()){
                        addValidationError(
                            MessageRepository.degenerateDimensionShouldHaveTableTypeFact(), 
                            AnalyticsTable.properties.tableTypeFlag);    
                    }
                    ConstraintTypeLookup keyType = getKeyTypeOfFld(dto);
                    if(keyType != null){
                        if(keyType.isPrimaryKey() || keyType.isForeignKey()){
                            addValidationError(
                                MessageRepository.degenerateDimensionIsNotApplicableToKeyFields(), 
                                AnalyticsTableField.properties.fieldId);
                        }
                    }
                    if(tableField.getInternal().isTrue()) {
                        addValidationError(
                                MessageRepository.degenerateDimensionShouldNotBeInternal(), 
                                AnalyticsTableField.properties.internal);
                    }
                }
            }
            // Computed fields must be work fields, need a calculation expression and a processing
            // option, and may not have an override field, degenerate flag or bucket configuration.
            // A flag that is neither physical nor computed skips both blocks.
            if(dto.getFieldTypeFlag().isComputed()){
                if(dto.fetchField().getIsWorkField().isFalse()){
                    addValidationError(MessageRepository.computedFieldShouldBeAWorkField(), 
                        AnalyticsTableField.properties.fieldId);
                }
                if(dto.getOverrideFieldNameId() != null){
                    addValidationError(MessageRepository.ovverridenFieldShouldNotBeSpecified(), 
                        AnalyticsTableField.properties.overrideFieldNameId);
                }
                if(StringUtilities.isEmptyOrNull(dto.getCalculationExpression())){
                    addValidationError(MessageRepository.calucationExpressionShouldBeSpecified(), 
                        AnalyticsTableField.properties.calculationExpression);
                }
                if(dto.getProcessingOption().isBlankLookupValue()){
                    addValidationError(MessageRepository.processingOptionIsRequiredForComputedTypeFld(), 
                        AnalyticsTableField.properties.processingOption);
                }
                if(dto.getDegenerate().isTrue()){
                    addValidationError(MessageRepository.degenerateNotAllowedForComputedTypeFld(), 
                        AnalyticsTableField.properties.degenerate);
                }
                if(dto.getBucketConfigurationBOId() != null) {
                    addValidationError(
                        MessageRepository.bucketConfigurationShouldNotBeNull(), 
                        AnalyticsTableField.properties.bucketConfigurationBOId);
                }
            }
            // A logical dimension name is accepted only on a physical field of a fact table.
            if(StringUtilities.notEmptyOrBlank(dto.getLogicalDmName())){
                if((!tableField.fetchIdAnalyticsTable().getTableTypeFlag().isFact() 
                        || !dto.getFieldTypeFlag().isPhysical())){
                    addValidationError(MessageRepository.logicalDimensionNameOnlyAvailableForFactAndPhysical(), 
                        AnalyticsTableField.properties.logicalDmName);
                }
            }
        }
    }
}
