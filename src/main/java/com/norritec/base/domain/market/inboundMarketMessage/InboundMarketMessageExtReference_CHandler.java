/*
 * Fills in a missing sequence on a new external reference before it is added. When the incoming
 * key's sequence is null or zero, prepareToAdd asks getNextSequence for the highest stored
 * sequence under the same message and reference type, then replaces the DTO's key with one
 * carrying that value plus one.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;

import java.math.BigInteger;

public class InboundMarketMessageExtReference_CHandler extends AbstractChangeHandler<InboundMarketMessageExtReference> {
	
    @SuppressWarnings("rawtypes")
	@Override
    public void prepareToAdd(DataTransferObject newDTO) {

        InboundMarketMessageExtReference_DTO dto = (InboundMarketMessageExtReference_DTO) newDTO;
        InboundMarketMessageExtReference_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        // Null or zero means no sequence was supplied, and only then is one assigned; any other
        // value is kept as given.
        if (isNull(originalSeq) || originalSeq.equals(BigInteger.ZERO)) {
            InboundMarketMessage inboundMarketMessage = originalId.getMarketMessage();
            MarketReferenceTypeLookup marketReferenceType = originalId.getMarketReferenceType();
            BigInteger nextSeq = getNextSequence(inboundMarketMessage, marketReferenceType);

            // The key's setters are private, so a new key is built and swapped into the DTO.
            InboundMarketMessageExtReference_Id newId = new InboundMarketMessageExtReference_Id(inboundMarketMessage, marketReferenceType, nextSeq);
            dto.setId(newId);
        }
    }
    
 	private BigInteger getNextSequence(InboundMarketMessage inboundMarketMessage,
           MarketReferenceTypeLookup marketReferenceType) {
        Query query = createQuery(
       			"from InboundMarketMessageExtReference extReference where extReference.id.marketMessage = :marketMessage and extReference.id.marketReferenceType = :marketReferenceType",
                    getClass().getSimpleName());
        query.bindEntity("marketMessage", inboundMarketMessage);
 		query.bindLookup("marketReferenceType", marketReferenceType);
        query.addResult("maxValue", "MAX(extReference.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();
        // No stored rows for this message and type give null, so numbering starts at 1; stored
        // sequences 1 and 3 give 4.
        if (isNull(result)) {
        	return BigInteger.ONE;
        } else {
        	// Simply return one higher
        	return result.add(BigInteger.ONE);
        }
 	}
    
}
