/*
 * Handles add and change events for inbound market message characteristics. Before an add,
 * prepareToAdd fills in a missing or zero sequence number by finding the highest sequence already
 * stored for the same market message and characteristic type and adding one. On add or change, the
 * adhoc value is reformatted and the search value refreshed through CharacteristicHelper.
 * getValidationRules supplies a single rule that checks the characteristic value against the
 * inbound market message lookup.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class InboundMarketMessageCharacteristic_CHandler extends AbstractChangeHandler<InboundMarketMessageCharacteristic> {

    /**
     * Reformatting runs against the old DTO first, and only then is the search characteristic
     * value updated on the same entity.
     */
    @Override
    public void handleAddOrChange(InboundMarketMessageCharacteristic businessEntity, DataTransferObject<InboundMarketMessageCharacteristic> oldDTO) {
        //  Reformat adhoc values
        CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
        CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
    }

    /**
     * Being static, it can be called without a handler instance, and each call returns a newly
     * built rule from RestrictRule.
     */
    public static final ValidationRule validateCharValue() {
        return RestrictRule.validateCharacteristicValue(InboundMarketMessageCharacteristic.properties, CharacteristicEntityLookup.constants.INBOUND_MARKET_MESSAGE);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] {validateCharValue()};
    }

    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        InboundMarketMessageCharacteristic_DTO dto = (InboundMarketMessageCharacteristic_DTO) newDTO;
        InboundMarketMessageCharacteristic_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // A nonzero sequence supplied by the caller is kept; only null or zero leads to numbering.
        // Example: if sequences 1, 2 and 4 exist for this message and type, the new id gets 5.
        if (isNull(originalSeq) || originalSeq.equals(BigInteger.ZERO) ) {
            InboundMarketMessage inboundMarketMessage = originalId.getMarketMessage();
            CharacteristicType charType = originalId.getCharacteristicType();
            BigInteger nextSeq = getNextSequence(inboundMarketMessage, charType);
            InboundMarketMessageCharacteristic_Id newId = new InboundMarketMessageCharacteristic_Id(inboundMarketMessage, charType, nextSeq);
            dto.setId(newId);
        }
    } // end of prepareToAdd(DataTransferObject)

    private BigInteger getNextSequence(InboundMarketMessage inboundMarketMessage, CharacteristicType charType) {
        Query query = createQuery("from InboundMarketMessageCharacteristic characteristic where characteristic.id.marketMessage = :inboundMarketMessage" +
                " and characteristic.id.characteristicType = :charType", this.getClass().getSimpleName()); //$NON-NLS-1$
        query.bindEntity("inboundMarketMessage", inboundMarketMessage);   //$NON-NLS-1$
        query.bindEntity("charType", charType);   //$NON-NLS-1$

        // The single result of the query is the maximum sequence, so firstRow yields that number
        // rather than an entity.
        query.addResult("maxValue", "MAX(characteristic.id.sequence)");    //$NON-NLS-1$

        BigInteger result = (BigInteger) query.firstRow();
        // MAX over no rows yields null, so the first characteristic of a given type on a message
        // gets sequence 1.
        if (isNull(result)) {
            return BigInteger.valueOf(1);
        }
        return result.add(BigInteger.valueOf(1));
    } // end of getNextSequence(InboundMarketMessage, CharacteristicType)
}
