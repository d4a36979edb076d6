package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;

import java.math.BigInteger;

/**
 * Gives a new external reference a sequence number before it is added.
 */
public class OutboundMarketMessageExtReference_CHandler extends AbstractChangeHandler<OutboundMarketMessageExtReference> {

    /**
     * If no sequence number (null or zero) has been set for this new reference, the next available sequence number
     * for its message and reference type is generated and set.
     */
    @Override
    public void prepareToAdd(DataTransferObject newDTO) {
        OutboundMarketMessageExtReference_DTO dto = (OutboundMarketMessageExtReference_DTO) newDTO;
        OutboundMarketMessageExtReference_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        MarketReferenceTypeLookup marketReferenceType = originalId.getMarketReferenceType();
        // Null or zero means no sequence was set; any other value is kept as supplied.
        if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
            OutboundMarketMessage outboundMarketMessage = originalId.getMarketMessage();
            BigInteger nextSeq = getNextSequence(outboundMarketMessage, marketReferenceType);
            // A new id replaces the old one, keeping its message and reference type.
            OutboundMarketMessageExtReference_Id newId = new OutboundMarketMessageExtReference_Id(outboundMarketMessage,
                    marketReferenceType, nextSeq);
            dto.setId(newId);
        }
    }

    /**
     * Given a message and reference type, find the maximum existing sequence number
     * and increment it by 1 (1 if none exists). This becomes the next available sequence for that message.
     */
    private BigInteger getNextSequence(OutboundMarketMessage outboundMarketMessage,
            MarketReferenceTypeLookup marketReferenceType) {
        // The maximum is taken per message and reference type, so each pair is numbered
        // separately. For example, existing 1, 2 and 5 give 6.
        Query query = createQuery(
                "from OutboundMarketMessageExtReference ref where ref.id.marketMessage = :outboundMarketMessage and ref.id.marketReferenceType = :marketReferenceType",
                this.getClass().getSimpleName());
        query.bindEntity("outboundMarketMessage", outboundMarketMessage);
        query.bindLookup("marketReferenceType", marketReferenceType);
        query.addResult("maxValue", "MAX(ref.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();
        // MAX over no matching rows gives null, so the first reference for a pair gets 1.
        if (result == null) {
            return BigInteger.ONE;
        } else {
            return result.add(BigInteger.ONE);
        }
    }
}
