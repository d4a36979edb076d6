package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

/**
 * Business logic for a Action Method Characteristic.
 */
public class ActionMethodCharacteristic_CHandler
    extends
        AbstractChangeHandler<ActionMethodCharacteristic> {

    /**
     * Default constructor.
     */
    public ActionMethodCharacteristic_CHandler(){
        super();
    }

    /**
     * Add business logic that will be invoked for either an add or change.
     * @param mine the ActionMethodCharacteristic to be changed 
     * @param old the state of the ActionMethodCharacteristic before the changes in mine were made
     */
    @Override
    public void handleAddOrChange(ActionMethodCharacteristic mine, DataTransferObject<ActionMethodCharacteristic> old){
    	// Runs before the search value is updated, so that update sees the adhoc value after any
    	// reformatting.
    	CharacteristicHelper.reformatAdhocValue(mine, old);
    	CharacteristicHelper.updateSearchCharacteristicValue(mine);
    }
    
	/**
	 * Returns the validation rules of this entity.
	 * @return a validation collection.
	 */
	@Override
	public ValidationRule[] getValidationRules(){
		// Only one rule: the characteristic value check for the action method entity.
		return new ValidationRule[]{
			validateCharValue(),
		};
	}

	/**
	 * Generate a new ActionMethodCharacteristic_Id, including the sequence number.
	 * 
	 * The data is checked and will create a new key if the sequence received is null or zero. Otherwise, the key 
	 * passed in will be used.
	 * 
	 * @param newDTO the DTO of the characteristic to be added
	 */
    @SuppressWarnings("unchecked")
    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        ActionMethodCharacteristic_DTO dto = (ActionMethodCharacteristic_DTO) newDTO;
        ActionMethodCharacteristic_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // Zero is treated like null, and both get a generated sequence. Any other value, including
        // a negative one, is kept unchanged.
        if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
            ActionMethod actionMethod = originalId.getActionMethod();
            CharacteristicType charType = originalId.getCharacteristicType();
            // Numbering is per action method and characteristic type. For example, existing
            // sequences 1, 2 and 5 give 6, and gaps are not reused.
            BigInteger nextSeq = getNextSequence(actionMethod, charType);
            ActionMethodCharacteristic_Id newId = new ActionMethodCharacteristic_Id(actionMethod, charType, nextSeq);
            dto.setId(newId);
        }
    }

    /**
	 * Validates the characteristic value for the Action Method characteristic entity.
	 * @return A validation rule.
	 */
	public static final ValidationRule validateCharValue(){
		// Values are checked against the rules of the ACTION_METHOD characteristic entity.
		return RestrictRule.validateCharacteristicValue(ActionMethodCharacteristic.properties, CharacteristicEntityLookup.constants.ACTION_METHOD);
	}
       
    private BigInteger getNextSequence(ActionMethod actionMethod, CharacteristicType charType) {

        Query<?> query = createQuery("from ActionMethodCharacteristic characteristic where "
                + "characteristic.id.actionMethod = :actionMethod and "
                + "characteristic.id.characteristicType = :charType", this.getClass().getSimpleName());
        query.bindEntity("actionMethod", actionMethod);
        query.bindEntity("charType", charType);
        // Only the maximum is fetched, so existing sequences are not read row by row.
        query.addResult("maxValue", "MAX(characteristic.id.sequence)");
        // MAX yields null when no characteristic of this type exists yet for the action method.
        BigInteger result = (BigInteger) query.firstRow();
        if (result == null) {
            // The first characteristic of a type gets sequence 1.
            return BigInteger.ONE;
        }
        else {
            return result.add(BigInteger.ONE);
        }
    }


}
