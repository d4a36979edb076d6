/*
 * Handles changes to terminal characteristic rows. Before a row is added, it fills in a missing
 * sequence number. On add or change, it passes the row to CharacteristicHelper to reformat its ad
 * hoc value and update its search value. It also supplies one validation rule that checks the
 * value against the mobile data terminal characteristic entity.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class F1MobileDataTerminalCharacteristic_CHandler extends AbstractChangeHandler<F1MobileDataTerminalCharacteristic> {

    public void handleAddOrChange(F1MobileDataTerminalCharacteristic bo, DataTransferObject<F1MobileDataTerminalCharacteristic> oldDTO) {

        // The ad hoc value is reformatted first, and the search value is updated after that.
        CharacteristicHelper.reformatAdhocValue(bo, oldDTO);
        CharacteristicHelper.updateSearchCharacteristicValue(bo);
    }

    /**
     * Builds a new rule on each call, scoped by the MOBILE_DATA_TERMINAL entity constant.
     */
    public static final ValidationRule validateCharValue() {
        return RestrictRule.validateCharacteristicValue(F1MobileDataTerminalCharacteristic.properties, CharacteristicEntityLookup.constants.MOBILE_DATA_TERMINAL);
    }

    /**
     * @see com.norritec.base.api.changehandling.AbstractChangeHandler#getValidationRules()
     */
    @Override
    public ValidationRule[] getValidationRules() {
        // Returns a new one-element array on each call.
        return new ValidationRule[] { validateCharValue() };
    }

    /**
     * The DTO is cast without a check, so any other DTO type throws ClassCastException; a sequence
     * supplied by the caller is kept unless it is zero.
     */
    public void prepareToAdd(DataTransferObject newDTO) {
        F1MobileDataTerminalCharacteristic_DTO mobileDataTerminalCharacteristicDto = (F1MobileDataTerminalCharacteristic_DTO) newDTO;
        F1MobileDataTerminalCharacteristic_Id mobileDataTerminalCharacteristicId = mobileDataTerminalCharacteristicDto.getId();
        BigInteger bigIntegerSequence = mobileDataTerminalCharacteristicId.getSequence();

        // Null and zero both mean no sequence was given; BigInteger.equals compares values, so any
        // zero instance matches.
        if(bigIntegerSequence == null || bigIntegerSequence.equals(BigInteger.ZERO)) {
            F1MobileDataTerminal mobileDataTerminal = mobileDataTerminalCharacteristicId.getF1Mdt();
            CharacteristicType characteristicType = mobileDataTerminalCharacteristicId.getCharacteristicType();
            BigInteger bigIntegerNextSequence = getNextSequence(mobileDataTerminal, characteristicType);
            F1MobileDataTerminalCharacteristic_Id mobileDataTerminalCharecteristicNewId;
            // Rebuilds the key with the same terminal and type plus the new sequence, then sets it
            // back on the DTO.
            mobileDataTerminalCharecteristicNewId = new F1MobileDataTerminalCharacteristic_Id(mobileDataTerminal, characteristicType, bigIntegerNextSequence);
            mobileDataTerminalCharacteristicDto.setId(mobileDataTerminalCharecteristicNewId);
        }
    }

    /**
     * Queries the largest sequence among rows with the same terminal and characteristic type and
     * adds one; for example, with existing sequences 1, 2 and 5 it returns 6.
     */
    private BigInteger getNextSequence(F1MobileDataTerminal mobileDataTerminal, CharacteristicType charType) {

        StringBuilder stringBuilderQuery = new StringBuilder();
        stringBuilderQuery.append("from F1MobileDataTerminalCharacteristic characteristic where");
        stringBuilderQuery.append(" characteristic.id.f1Mdt = :mdt");
        stringBuilderQuery.append(" and characteristic.id.characteristicType = :charType ");

        Query query = createQuery(stringBuilderQuery.toString(), "");
        query.bindEntity("mdt", mobileDataTerminal);
        query.bindEntity("charType", charType);
        query.addResult("maxValue", "MAX(characteristic.id.sequence)");
        BigInteger bigIntegerResult = (BigInteger) query.firstRow();

        // A null result, as when no row matches, starts the numbering at one.
        if(bigIntegerResult == null) {
            return BigInteger.ONE;
        }
        else {
            return bigIntegerResult.add(BigInteger.ONE);
        }
    }
}
