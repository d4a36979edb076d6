/*
 * Handles changes to outbound market message characteristics. On add or change it reformats the
 * adhoc value and refreshes the search value through CharacteristicHelper. It validates the
 * characteristic value against the outbound market message lookup. Before an add, it fills in a
 * missing sequence number: one more than the largest stored sequence for the same message and
 * characteristic type, found by a query.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class OutboundMarketMessageCharacteristic_CHandler extends
        AbstractChangeHandler<OutboundMarketMessageCharacteristic> {

    public void handleAddOrChange(OutboundMarketMessageCharacteristic businessEntity,
            DataTransferObject<OutboundMarketMessageCharacteristic> oldDTO) {
        CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);
        CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
    }
    
    /**
     * Builds a new rule on each call, and this is the only rule that getValidationRules returns.
     */
    public final static ValidationRule validateCharValue() {
        return RestrictRule.validateCharacteristicValue(
                OutboundMarketMessageCharacteristic.properties,
                CharacteristicEntityLookup.constants.OUTBOUND_MARKET_MESSAGE);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] {
                        validateCharValue() };
    }

    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        OutboundMarketMessageCharacteristic_DTO dto = (OutboundMarketMessageCharacteristic_DTO) newDTO;
        OutboundMarketMessageCharacteristic_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // A null or zero sequence counts as unassigned and is replaced, while any other value is
        // kept as supplied. For example, if stored rows for this message and type have sequences
        // 1, 2 and 5, the new id gets 6.
        if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
            OutboundMarketMessage outboundMarketMessage = originalId.getMarketMessage();
            CharacteristicType charType = originalId.getCharacteristicType();
            BigInteger nextSeq = getNextSequence(outboundMarketMessage, charType);
            // The id's setters are private, so a new id is built and set on the DTO instead of the
            // old one being changed.
            OutboundMarketMessageCharacteristic_Id newId = new OutboundMarketMessageCharacteristic_Id(outboundMarketMessage,
                    charType, nextSeq);
            dto.setId(newId);
        }
    }

    private BigInteger getNextSequence(OutboundMarketMessage outboundMarketMessage,
            CharacteristicType charType) {
        Query query = createQuery(
                "from OutboundMarketMessageCharacteristic characteristic"
                        + " where characteristic.id.marketMessage = :outboundMarketMessage"
                        + " and characteristic.id.characteristicType = :charType", getClass()
                        .getSimpleName());
        query.bindEntity("outboundMarketMessage", outboundMarketMessage);
        query.bindEntity("charType", charType);
        query.addResult("maxValue", "MAX(characteristic.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();
        // MAX over no matching rows yields null, so the first characteristic of a message and type
        // pair gets sequence 1.
        if (result == null) {
            return BigInteger.ONE;
        }
        return result.add(BigInteger.ONE);
    }

}
