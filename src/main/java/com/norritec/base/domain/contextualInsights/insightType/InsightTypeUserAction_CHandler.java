package com.norritec.base.domain.contextualInsights.insightType;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.InsightVisualStructureLookup;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.contextualInsights.MessageRepository;

/**
 * Generated change handler for insightTypeUserAction.
 *
 */

public class InsightTypeUserAction_CHandler extends AbstractChangeHandler<InsightTypeUserAction> {

/**
   * Returns an array of {@link ValidationRule}.
   *
   * @return ValidationRule[].
   */

public ValidationRule[] getValidationRules() {
    // This is the only rule.
    ValidationRule rules[] = { validateUserActionFields() };
    return rules;
}

    public static ValidationRule validateUserActionFields() {
        CustomRule rule = new CustomRule("InsightTypeUserAction : validateUserActionFields", "validate User Action Fields", ValidateUserActionFields.class);
        return rule;
    }

    public static class ValidateUserActionFields extends AbstractCustomValidation<InsightTypeUserAction> {

        public ValidateUserActionFields() {
            super();
        }

        /**
         * Returns the properties that are being validated.
         * @return Returns the validated properties.
         */

        public Property[] getValidatedProperties() {
 		    // Changes to actionCode, scriptId, insightActionDisplayType and insightActionField
 		    // trigger this rule.
 		    return new Property[]{ InsightTypeUserAction.properties.actionCode, InsightTypeUserAction.properties.scriptId,
 		            InsightTypeUserAction.properties.insightActionDisplayType, InsightTypeUserAction.properties.insightActionField };
		}

        /**
	     * Checks that user actions are allowed for the insight's visual structure, that the
	     * script is a BPA script, and that an action field is set for the button display type.
		 * @param insightUsrAct the Business Entity to be Updated or Inserted
		 * @param changeDetail the <code>ChangeDetail</code> object reflecting
		 *                     the changes
		 */
		public void validateSave(InsightTypeUserAction insightUsrAct,	ChangeDetail changeDetail) {

        	// Nothing is checked for a missing entity or during delete.
        	if (insightUsrAct == null || isBeingDeleted()) {
        		 return;
        	}

        	InsightVisualStructureLookup visStr = insightUsrAct.getId().getInsightType().getInsightVisualStructure();
        	// Badge and inline insights allow no user actions. The script check runs only for
        	// other visual structures.
        	if (visStr.isBadgeInsight() || visStr.isInlineInsight()) {
        		addValidationError(MessageRepository.userActionNotAllowed(visStr.toLocalizedString()), InsightTypeUserAction.properties.actionCode);
        	}
        	else {
        		Script scr = insightUsrAct.fetchScript();
        		// Having no script passes; a script that is set must be of BPA type.
        		if (scr != null && !scr.isScriptTypeBPA()) {
        			addValidationError(MessageRepository.notBpaScript(scr.getId().getTrimmedValue()), InsightTypeUserAction.properties.scriptId);
        		}
        	}

        	// This runs regardless of the checks above, so one save can report several errors. A
        	// button display type requires an action field.
        	if (insightUsrAct.getInsightActionDisplayType().isButton()) {
        		if (insightUsrAct.getInsightActionField().isBlankLookupValue()) {
            		addValidationError(MessageRepository.actionFieldReqdForButtonDisplayType(insightUsrAct.fetchIdActionCode()), InsightTypeUserAction.properties.insightActionField);
            	}
        	}
        }

    }

}
