/*
 * Handles changes to mobile data terminal type characteristic rows. On add or change it has
 * CharacteristicHelper reformat the adhoc value and refresh the search value. Its single
 * validation rule checks the value against the mobile data terminal type entity lookup. Before an
 * add, a missing or zero sequence is replaced by one more than the highest sequence already stored
 * for the same parent type and characteristic type.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class F1MobileDataTerminalTypeCharacteristic_CHandler extends AbstractChangeHandler<F1MobileDataTerminalTypeCharacteristic> {

    /**
     * This method is called during an add or update.
     */
    public void handleAddOrChange(F1MobileDataTerminalTypeCharacteristic bo,
            DataTransferObject<F1MobileDataTerminalTypeCharacteristic> old) {
        
        // Both steps act on bo through CharacteristicHelper, in this order: the adhoc value is
        // reformatted before the search value is refreshed.
        CharacteristicHelper.reformatAdhocValue(bo, old);
        
        CharacteristicHelper.updateSearchCharacteristicValue(bo);
    }

    public static final ValidationRule validateCharValue() {
        // Ties the check to this entity's shared property holder and to the mobile data terminal
        // type entry of the characteristic entity lookup.
        return RestrictRule.validateCharacteristicValue(F1MobileDataTerminalTypeCharacteristic.properties, CharacteristicEntityLookup.constants.MOBILE_DATA_TERMINAL_TYPE);
    }

    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { validateCharValue() };
    }
    
    public void prepareToAdd(DataTransferObject newDTO) {
        // The cast throws ClassCastException if a DTO of another entity is passed in.
        F1MobileDataTerminalTypeCharacteristic_DTO mobileDataTerminalTypeCharacteristicDto = (F1MobileDataTerminalTypeCharacteristic_DTO)newDTO;
        F1MobileDataTerminalTypeCharacteristic_Id mobileDataTerminalTypeCharacteristicId = mobileDataTerminalTypeCharacteristicDto.getId();
        
        BigInteger bigIntegerSequence = mobileDataTerminalTypeCharacteristicId.getSequence();
        // Only a null or zero sequence triggers numbering; a caller-supplied sequence such as 3 is
        // kept as given.
        if(bigIntegerSequence == null || bigIntegerSequence.equals(BigInteger.ZERO)){
            F1MobileDataTerminalType mobileDataTerminalType = mobileDataTerminalTypeCharacteristicId.getF1MdtType();
            CharacteristicType characteristicType = mobileDataTerminalTypeCharacteristicId.getCharacteristicType();
            BigInteger bigIntegerNextSequence = getNextSequence(mobileDataTerminalType , characteristicType);
            
            // The whole id is replaced, because the sequence is part of the composite key, and the
            // parent type and characteristic type are carried over.
            F1MobileDataTerminalTypeCharacteristic_Id mobileDataTerminalTypeCharecteristicNewId = 
                new F1MobileDataTerminalTypeCharacteristic_Id(mobileDataTerminalType , characteristicType , bigIntegerNextSequence);
            mobileDataTerminalTypeCharacteristicDto.setId(mobileDataTerminalTypeCharecteristicNewId);
        }
    }

    private BigInteger getNextSequence(F1MobileDataTerminalType mobileDataTerminalType , CharacteristicType charType) {
       StringBuilder stringBuilderQuery = new StringBuilder();
       stringBuilderQuery.append("from F1MobileDataTerminalTypeCharacteristic characteristic where characteristic.id.f1MdtType = :mdtType and characteristic.id.characteristicType = :charType ");

       Query query = createQuery(stringBuilderQuery.toString(), "");
       query.bindEntity("mdtType", mobileDataTerminalType);
       query.bindEntity("charType", charType);
       // MAX runs only over rows with the same parent type and characteristic type: stored
       // sequences 1, 2 and 5 give 5, so the new row gets 6.
       query.addResult("maxValue", "MAX(characteristic.id.sequence)");
        
       BigInteger bigIntegerResult = (BigInteger)query.firstRow();
       // With no matching rows the query returns null, and numbering starts at 1.
       if(bigIntegerResult == null) {
           return BigInteger.ONE;
       } else {
           return bigIntegerResult.add(BigInteger.ONE);
       }
    }

}
