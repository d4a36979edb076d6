/*
 * Applies business rules when a performance target type characteristic is added or changed. Before
 * saving, it normalises the ad hoc value and the search value. It validates the characteristic
 * value against the performance target type lookup. Before an add, it assigns the next free
 * sequence number within the parent and characteristic type pair.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class PerformanceTargetTypeCharacteristic_CHandler extends
        AbstractChangeHandler<PerformanceTargetTypeCharacteristic> {

    /**
     * Runs on add and on change. The ad hoc value is reformatted first, with the old DTO available
     * for comparison, and the search value is then updated from the entity.
     */
    public void handleAddOrChange(PerformanceTargetTypeCharacteristic businessEntity,
            DataTransferObject<PerformanceTargetTypeCharacteristic> oldDTO) {
        CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
        CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
    }

    public static final ValidationRule validateCharValue() {
        return RestrictRule.validateCharacteristicValue(PerformanceTargetTypeCharacteristic.properties,
        		CharacteristicEntityLookup.constants.PERFORMANCE_TARGET_TYPE);
    }

    /**
     * Returns a new one-element array, holding a freshly built rule, on each call.
     */
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { validateCharValue(),
        };
    }

    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        PerformanceTargetTypeCharacteristic_DTO dto = (PerformanceTargetTypeCharacteristic_DTO) newDTO;
        PerformanceTargetTypeCharacteristic_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // Only a missing or zero sequence is replaced; a caller-supplied nonzero sequence is kept
        // as given. The Id is rebuilt rather than edited because its setters are private.
        if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
            PerformanceTargetType performanceTargetType = originalId.getPerformanceTargetType();
            CharacteristicType charType = originalId.getCharacteristicType();

            // Example: if the pair already has sequences 1, 2 and 5, the maximum is 5 and the new
            // sequence is 6. If the pair has no rows, the new sequence is 1.
            BigInteger nextSeq = getNextSequence(performanceTargetType, charType);
            PerformanceTargetTypeCharacteristic_Id newId = new PerformanceTargetTypeCharacteristic_Id(
                    performanceTargetType, charType, nextSeq);
            dto.setId(newId);
        }
    }

    private BigInteger getNextSequence(PerformanceTargetType PerformanceTargetType, CharacteristicType charType) {
        Query query = createQuery(
                "from PerformanceTargetTypeCharacteristic characteristic where characteristic.id.performanceTargetType = :performanceTargetType and "
                        + "characteristic.id.characteristicType = :charType", getClass().getSimpleName());
        query.bindEntity("performanceTargetType", PerformanceTargetType);
        query.bindEntity("charType", charType);
        query.addResult("maxValue", "MAX(characteristic.id.sequence)");

        // MAX over no rows yields null, which is why the null branch returns one. Otherwise the
        // maximum is cast to BigInteger and incremented.
        BigInteger result = (BigInteger)query.firstRow();
        if (result == null) {
            return BigInteger.ONE;
        }
        else {
            return result.add(BigInteger.ONE);
        }
    }        
}
