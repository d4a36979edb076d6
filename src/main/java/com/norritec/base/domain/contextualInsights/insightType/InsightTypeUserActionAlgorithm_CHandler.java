/*
 * Fills in the sequence part of a new insight type user action algorithm's key before it is added.
 * When the DTO's id carries no sequence, it looks up the highest existing sequence for the same
 * user action and system event. It then rebuilds the id with the next value and sets it on the
 * DTO.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.lookup.InsightActionSystemEventLookup;

import java.math.BigInteger;

public class InsightTypeUserActionAlgorithm_CHandler extends
        AbstractChangeHandler<InsightTypeUserActionAlgorithm> {

  @Override
  public void prepareToAdd(DataTransferObject<InsightTypeUserActionAlgorithm> newDTO) {
    InsightTypeUserActionAlgorithm_DTO dto = (InsightTypeUserActionAlgorithm_DTO) newDTO;
    setSequenceNumbers(dto);
  }

  private void setSequenceNumbers(InsightTypeUserActionAlgorithm_DTO dto) {
    // Set the sequence number.
    InsightTypeUserActionAlgorithm_Id originalId = dto.getId();
    BigInteger originalSeq = originalId.getSequence();

    // Only a null or zero sequence is replaced; any other value is kept exactly as given.
    if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
    	InsightActionSystemEventLookup event = originalId.getInsightActionSystemEvent();
      InsightTypeUserAction_Id id = originalId.getInsightTypeUserActionId();
      BigInteger nextSeq = getNextSequence(id, event);
      InsightTypeUserActionAlgorithm_Id newId = new InsightTypeUserActionAlgorithm_Id(id, event, nextSeq);
      dto.setId(newId);
    }
  }

  private BigInteger getNextSequence(InsightTypeUserAction_Id id, InsightActionSystemEventLookup event) {
    Query query = createQuery("from InsightTypeUserActionAlgorithm alg where alg.id.insightTypeUserAction = :id and alg.id.insightActionSystemEvent = :event",
            getClass().getSimpleName());
    query.bindEntity("id", id.getEntity());
    query.bindLookup("event", event);
    query.addResult("maxValue", "MAX(alg.id.sequence)");
    // MAX over no rows gives null, so the first algorithm for an action and event gets 1; with
    // existing sequences 1, 2 and 5 the next is 6.
    BigInteger result = (BigInteger) query.firstRow();
    if (result == null) {
      return BigInteger.ONE;
    }
    return result.add(BigInteger.ONE);
  }

}
