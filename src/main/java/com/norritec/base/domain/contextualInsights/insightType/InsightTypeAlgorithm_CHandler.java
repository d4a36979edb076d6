/*
 * Change handling for InsightTypeAlgorithm rows. Before an add, prepareToAdd fills in a missing
 * sequence number from the highest existing sequence for the same insight type and system event.
 * On save, the single custom rule checks two things: that the algorithm's type belongs to a
 * contextual-insight entity, and that no more than one row exists for that type and event. Both
 * queries filter the same entity on the same two key parts, so numbering and the uniqueness check
 * work over the same group of rows.
 */
package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.AlgorithmEntityLookup;
import com.norritec.base.api.lookup.InsightSystemEventLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.contextualInsights.MessageRepository;

import java.math.BigInteger;

public class InsightTypeAlgorithm_CHandler extends
		AbstractChangeHandler<InsightTypeAlgorithm> {

	@Override
	public void prepareToAdd(DataTransferObject<InsightTypeAlgorithm> newDTO) {
		InsightTypeAlgorithm_DTO dto = (InsightTypeAlgorithm_DTO) newDTO;
		setSequenceNumbers(dto);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateContextualInsightAlgorithm() };
	}

	public static ValidationRule validateContextualInsightAlgorithm() {
		return new CustomRule(
				"InsightTypeAlgorithm : validateContextualInsightAlgorithm",
				"Algorithm type's is required, not more than one and event must be Contextual Insight",
				InsightTypeAlgorithm_CHandler.ValidateContextualInsightAlgorithm.class);
	}

	public static class ValidateContextualInsightAlgorithm extends
			AbstractCustomValidation<InsightTypeAlgorithm> {

		@Override
		public Property[] getValidatedProperties() {
			// Declares algorithmId as the validated property, and both errors below are reported
			// against that same property.
			return new Property[] { InsightTypeAlgorithm.properties.algorithmId };
		}

		@Override
		public void validateSave(InsightTypeAlgorithm insightTypeAlg,
				ChangeDetail changeDetail) {
			// A missing entity or a delete is not checked, so removing a row never fails on these
			// rules.
			if (insightTypeAlg == null || isBeingDeleted()) {
				return;
			}
			Algorithm alg = insightTypeAlg.getAlgorithm();
			AlgorithmEntityLookup algEvent = alg.getAlgorithmType()
					.getAlgorithmEntity();
			// The check reads the algorithm's type and then that type's entity lookup, so only
			// algorithms whose type is tied to a contextual-insight entity pass.
			if (!algEvent.isContextualInsight()) {
				addValidationError(MessageRepository.contextualInsightAlgNotValid(alg.getId().getTrimmedValue(),insightTypeAlg.fetchIdInsightSystemEvent().toLocalizedString()), InsightTypeAlgorithm.properties.algorithmId);
			}
			// Raises an error only when the count of rows sharing this insight type and event
			// exceeds one. For example, two rows for the same type and event give 2 > 1 and the
			// error is added, while a single row passes.
			if (moreThanOneContextInsightAlg(insightTypeAlg.getId().getInsightTypeId(), insightTypeAlg.getId().getInsightSystemEvent())) {
				addValidationError(MessageRepository.singleContextualInsightAlgAllowed(), InsightTypeAlgorithm.properties.algorithmId);
			}
		}

		private Boolean moreThanOneContextInsightAlg(InsightType_Id id, InsightSystemEventLookup event){
			Query<Long> query = createQuery(
							"from InsightTypeAlgorithm alg where alg.id.insightType = :id and alg.id.insightSystemEvent = :event",
							getClass().getSimpleName());
			query.bindEntity("id", (SimpleKeyedBusinessEntity) id.getEntity());
			query.bindLookup("event",event);
			query.addResult("instype", "alg.id.insightType");
			Long count = (Long) query.listSize();
			// The count from listSize is compared with 1, and the boxed result is unboxed by the
			// if in validateSave.
			return (count > 1);
		}
	}

	private void setSequenceNumbers(InsightTypeAlgorithm_DTO dto) {
		InsightTypeAlgorithm_Id originalId = dto.getId();
		BigInteger originalSeq = originalId.getSequence();
		// A null or zero sequence means unassigned, matching the zero sequence of
		// InsightTypeAlgorithm_Id.NULL. A positive sequence supplied by the caller is kept as is.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
			InsightSystemEventLookup event = originalId.getInsightSystemEvent();
			InsightType_Id id = originalId.getInsightTypeId();
			BigInteger nextSeq = getNextSequence(id, event);
			// The id's setters are private, so a new id is built from the old parts plus the new
			// sequence and set on the DTO.
			InsightTypeAlgorithm_Id newId = new InsightTypeAlgorithm_Id(id,
					event, nextSeq);
			dto.setId(newId);
		}
	}

	private BigInteger getNextSequence(InsightType_Id id,
			InsightSystemEventLookup event) {
		Query<BigInteger> query = createQuery(
				"from InsightTypeAlgorithm alg where alg.id.insightType = :id and alg.id.insightSystemEvent = :event",
				getClass().getSimpleName());
		query.bindEntity("id", (SimpleKeyedBusinessEntity) id.getEntity());
		query.bindLookup("event", event);
		// Projects the MAX of sequence over rows with the same insight type and event.
		query.addResult("maxValue", "MAX(alg.id.sequence)");

		BigInteger result = query.firstRow();
		// With no matching rows the query yields null and the first row gets 1. Otherwise the
		// result is the maximum plus one, so existing sequences 1, 2 and 5 give 6.
		if (result == null) {
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);
		}
	}
}
