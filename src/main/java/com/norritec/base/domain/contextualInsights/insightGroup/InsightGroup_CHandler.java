/*
 * Change handler for insight groups that registers one custom validation rule. On save, the rule
 * counts the groups carrying the same insight class and reports an error on the insightClass
 * property when more than one does. Groups with a blank class are not checked.
 */
package com.norritec.base.domain.contextualInsights.insightGroup;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.InsightClassLookup;
import com.norritec.base.domain.contextualInsights.MessageRepository;

public class InsightGroup_CHandler extends AbstractChangeHandler<InsightGroup> {

	@Override
	public ValidationRule[] getValidationRules() {
		// This single rule is the only validation registered for insight groups.
		return new ValidationRule[] { validateInsightClassUniqueness() };
	}

	public static ValidationRule validateInsightClassUniqueness() {

		return new CustomRule("InsightGroup : ValidateInsightClass",
				"validate if insight class is unique", ValidateInsightClass.class);
	}

	public static class ValidateInsightClass extends
			AbstractCustomValidation<InsightGroup> {

		@Override
		public Property[] getValidatedProperties() {
			// The validation is tied to insightClass, so its error is reported against that
			// property.
			return new Property[] {InsightGroup.properties.insightClass};
		}

		@Override
		public void validateSave(InsightGroup insightGrp,
				ChangeDetail changeDetail) {
			
			final InsightClassLookup insightClass = insightGrp.getInsightClass();
			// A blank class is skipped, so any number of groups may leave the class empty.
			if (insightClass.isBlankLookupValue()) {
				return;
			}
			
			/*
			 * Validate the uniqueness:
			 */
			Query query = createQuery(
					"from InsightGroup insightGrp where insightGrp.insightClass = :insightClass",
					this.getClass().getSimpleName());
			// The lookup is bound as a query parameter rather than written into the query text.
			query.bindLookup("insightClass", insightClass);
			query.addResult("id", "insightGrp.id");
			// A count of 1 passes, so the group being saved may itself be the one match; for
			// example, a count of 2 means two groups share the class and the error is added.
			Long size = query.listSize();
			if(size > 1) {
				addValidationError(MessageRepository.insightClassNotUnique(insightClass),
						InsightGroup.properties.insightClass);
			}

		}
	}
}
