/*
 * Hooks into the entity's save cycle. Before an add, it fills in the key's sequence number when
 * none was supplied, and on each save it runs one custom rule. The rule reads the parent insight
 * type's visual structure to decide which icon and header fields must be present. For algorithm
 * output severity settings, it also counts sibling rows to keep severity values unique per insight
 * type. Errors are attached to the sequence or severity property rather than thrown.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.domain.contextualInsights.MessageRepository;

import java.math.BigInteger;

public class InsightTypeVisualSetting_CHandler extends AbstractChangeHandler<InsightTypeVisualSetting> {

    //below method assigns an unique sequence number when creating an entry
    @Override
    public void prepareToAdd(DataTransferObject<InsightTypeVisualSetting> newDTO) {                
        // The cast expects the add to arrive with this entity's DTO class; any other DTO type
        // fails with ClassCastException.
        InsightTypeVisualSetting_DTO dto = (InsightTypeVisualSetting_DTO) newDTO;        
        this.setSequenceNumbers(dto);
    }
    
    @Override
    public ValidationRule[] getValidationRules() {
        // Builds a new array on every call, holding the single custom rule.
        ValidationRule[] rules = { this.validateContextualInsightAlgorithm() };

        return rules;
    }

    public static ValidationRule validateContextualInsightAlgorithm() {
        // Binds the rule name and description to the validation class below through its Class
        // object.
        ValidationRule rule = new CustomRule("InsightTypeVisualSetting : validateRequiredFields",
                "validate if required Visual setting fields are populated for given Visual Structure", InsightTypeVisualSetting_CHandler.ValidateVisualSettingRequiredFields.class);

        return rule;
    }

    /**
     * Validates that the visual setting fields required by the insight type's visual structure are populated
     * and that algorithm output severity values are unique.
     */
    public static class ValidateVisualSettingRequiredFields extends AbstractCustomValidation<InsightTypeVisualSetting> {

        @Override
        public Property[] getValidatedProperties() {
            // Only the sequence property is listed as validated, and the required-field errors are
            // attached to it; the severity error is attached to sevValue instead.
            return new Property[] { InsightTypeVisualSetting.properties.sequence };
        }

        @Override
        public void validateSave(InsightTypeVisualSetting insightVisualSetting,
                ChangeDetail changeDetail) {

            // Skips all checks when there is no entity or when it is being deleted, so deletes
            // never fail on these rules.
            if((insightVisualSetting == null) || this.isBeingDeleted()){
                return;
            }
            InsightVisualStructureLookup visStr = insightVisualSetting.getId().getInsightType().getInsightVisualStructure();
            // Inline, list and card structures all need a display icon and an icon color; a card
            // also needs a header color and a non-blank header category, so a card missing both
            // kinds of fields gets two errors.
            if(visStr.isInlineInsight() || visStr.isListInsight() || visStr.isCardInsight()){
                //All these visual structure requires Icon display, hence checking the fields.
                if(insightVisualSetting.fetchDisplayIcon() == null || insightVisualSetting.fetchIconColorOption() == null){
                    this.addValidationError(MessageRepository.missingIconFieldForVisStr(visStr.toLocalizedString()), InsightTypeVisualSetting.properties.sequence);
                }
            }
            if(visStr.isCardInsight()){
                //These fields are only required on card insights
                if(insightVisualSetting.fetchHeaderColorOption() == null || insightVisualSetting.getInsightHeaderCategory().isBlankLookupValue()){
                    this.addValidationError(MessageRepository.missingHeaderFieldForVisStr(visStr.toLocalizedString()), InsightTypeVisualSetting.properties.sequence);
                }
            }
            // A null severity is skipped. Otherwise, the query counts rows of the same insight
            // type whose type flag equals the constant literal and whose severity equals this one.
            if(insightVisualSetting.getInsightVisualSettingType().isAlgOutputSev() && insightVisualSetting.getSevValue() != null){
                //Unique check for severity is only done for algorithm output severity and not for input severity
                Query query = createQuery("from InsightTypeVisualSetting visSet where visSet.id.insightType = :insightType and visSet.insightVisualSettingType ='F1OS' and visSet.sevValue = :severity",getClass().getSimpleName());
                query.bindBigInteger("severity", insightVisualSetting.getSevValue());
                query.bindEntity("insightType", insightVisualSetting.fetchIdInsightType());
                query.addResult("id", "visSet.id.sequence");
               
                Long size = query.listSize();                
                // Only a count above one is reported: two matching rows with severity 3 give a
                // count of 2 and an error, while a single matching row gives 1 and passes.
                if(size.intValue() > 1 ){
                    this.addValidationError(MessageRepository.severityValuesNotUnique(),InsightTypeVisualSetting.properties.sevValue);
                }                
            }
            return;
        }

    }

    /**
     * The below method will retrieve next sequence number and assign
     */
    private void setSequenceNumbers(InsightTypeVisualSetting_DTO dto) {        
        InsightTypeVisualSetting_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // A null or zero sequence means none was supplied, so the key is rebuilt with the same
        // insight type and the next number; any other sequence is kept as given.
        if (originalSeq == null || originalSeq.equals(BigInteger.ZERO) == true) {
            InsightType_Id id = originalId.getInsightTypeId();            
            BigInteger nextSeq = getNextSequence(id);
            InsightTypeVisualSetting_Id newId = new InsightTypeVisualSetting_Id(id, nextSeq);            
            dto.setId(newId);
        }
    }

    /*
     * The below method will retrieve the maximum sequences in table for unique id and adds one to the max
     */
    private BigInteger getNextSequence(InsightType_Id id) { 
        // Takes the highest sequence among rows of this insight type and adds one, so existing
        // sequences 1, 2 and 5 give 6; when the type has no rows, MAX yields null and the first
        // sequence is 1.
        Query query = createQuery("from InsightTypeVisualSetting visSet where visSet.id.insightType = :id ",getClass().getSimpleName());
        query.bindEntity("id", (SimpleKeyedBusinessEntity) id.getEntity());
        query.addResult("maxValue", "MAX(visSet.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();
        if (result == null){
            return BigInteger.ONE;
        }
        return result.add(BigInteger.ONE);
    }
}
