/*
 * Applies business rules when market process type events are added or changed. A single validation
 * rule rejects an event whose business object and status combination is already used by another
 * event of the same parent type. It reads the changed entity's business object, status and parent.
 * It returns early when the parent holds exactly one event; otherwise it filters the parent's
 * events by that business object and status and reports an error when two or more match. Before an
 * add, prepareToAdd fills in a missing sequence by taking the highest existing sequence for the
 * parent and adding one.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.common.businessObject.BusinessObject;

import java.math.BigInteger;

public class MarketProcessTypeEvent_CHandler
        extends
        AbstractChangeHandler<MarketProcessTypeEvent> {

    /**
     * Pairs the short and long error texts with the class that performs the check;
     * getValidationRules returns it as the only rule.
     */
    public static final ValidationRule validateNoDuplicateEventBOAndStatus() {
        return new CustomRule(
                "Non-unique Market Process Event BO and Status combination",
                "Market Process Event BO and Status combination must be unique for each Market Process Type",
                ValidateNoDuplicateMarketProcessEventBOAndStatus.class);
    }

    public static final class ValidateNoDuplicateMarketProcessEventBOAndStatus
            extends AbstractCustomValidation<MarketProcessTypeEvent> {
        public void validateAddOrChange(
                MarketProcessTypeEvent changedBusinessEntity,
                DataTransferObject<MarketProcessTypeEvent> oldDTO) {
            BusinessObject eventBO = changedBusinessEntity
                    .getMarketProcessTypeEventBO();
            String status = changedBusinessEntity
                    .getMarketProcessTypeBOStatus();
            MarketProcessType marketProcessType = changedBusinessEntity.getId()
                    .getMarketProcessType();
            // With exactly one event under the parent there is nothing to compare against, so the
            // query is skipped.
            if (marketProcessType.getEvents().size() == 1) {
                return;
            }
            boolean isUnique = checkCombinationIsUnique(marketProcessType,
                    eventBO, status);
            if (!isUnique) {
                // The message carries the trimmed business object id and the status; the error is
                // attached to the id property from getValidatedProperties.
                addValidationError(
                        MessageRepository.nonUniqueEventBOAndStatusCombination(
                                eventBO.getId().getTrimmedValue(), status),
                        getValidatedProperties());
            }

        }

        private boolean checkCombinationIsUnique(
                MarketProcessType marketProcessType, BusinessObject eventBO,
                String status) {
            ListFilter<MarketProcessTypeEvent> events;
            // The filter runs over the parent's own events list, binding both the entity and the
            // status value; the class's simple name is passed alongside the filter text.
            events = marketProcessType
                    .getEvents()
                    .createFilter(
                            "where this.marketProcessTypeEventBO = :marketProcessTypeEventBO "
                                    + "and this.marketProcessTypeBOStatus = :status",
                            getClass().getSimpleName());
            events.bindEntity("marketProcessTypeEventBO", eventBO);
            events.bindStringProperty("status",
                    MarketProcessTypeEvent.properties.marketProcessTypeBOStatus,
                    status);
            // A single match passes and only two or more fail: with two events both using business
            // object X and status S, listSize is 2 and the rule fails.
            if (events.listSize() > 1) {
                return false;
            }
            return true;
        }

        public Property[] getValidatedProperties() {
            return new Property[] { MarketProcessTypeEvent.properties.id, };
        }
    }

    public ValidationRule[] getValidationRules() {
        return new ValidationRule[] { validateNoDuplicateEventBOAndStatus() };
    }

    /**
     * Only a null or zero sequence is replaced; a caller-supplied non-zero sequence is kept
     * unchanged. The new id keeps the same parent type.
     */
    public void prepareToAdd(DataTransferObject newDTO) {
        MarketProcessTypeEvent_DTO dto = (MarketProcessTypeEvent_DTO) newDTO;
        MarketProcessTypeEvent_Id originalId = dto.getId();
        BigInteger originalSeq = originalId.getSequence();
        if (isNull(originalSeq)
                || originalSeq.equals(BigInteger.ZERO)) {
            MarketProcessType marketProcessType = originalId
                    .getMarketProcessType();
            BigInteger nextSeq = getNextSequence(marketProcessType);
            MarketProcessTypeEvent_Id newId = new MarketProcessTypeEvent_Id(
                    marketProcessType, nextSeq);
            dto.setId(newId);
        }

    }

    /**
     * Reads MAX of the sequences already stored for the parent: with existing sequences 1, 2 and 5
     * the result is 6; with no events MAX yields null and the result is 1.
     */
    private BigInteger getNextSequence(MarketProcessType marketProcessType) {
        Query query = createQuery(
                "from MarketProcessTypeEvent event"
                        + " where event.id.marketProcessType = :marketProcessType",
                getClass().getSimpleName());
        query.bindEntity("marketProcessType", marketProcessType);
        query.addResult("maxValue", "MAX(event.id.sequence)");
        BigInteger result = (BigInteger) query.firstRow();
        if (isNull(result)) {
            return BigInteger.ONE;
        }
        return result.add(BigInteger.ONE);
    }
}
