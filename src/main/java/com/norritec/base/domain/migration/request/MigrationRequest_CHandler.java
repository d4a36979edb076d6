/*
 * Handles change events for migration requests. The add and change hooks delegate to a shared
 * helper that is bound to the migration request maintenance object code and the business object
 * property. Validation combines the helper's rules with four request rules. A classification that
 * cannot be changed, and three restrictions on mixing plan instructions with included requests,
 * together mean a GROUP request may hold only included requests and any other classification only
 * instructions.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.ProtectRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.MigrationRequestClassificationLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;

import java.util.ArrayList;
import java.util.List;

public class MigrationRequest_CHandler extends AbstractChangeHandler<MigrationRequest> {

    /**
     * Maintenance object code of migration requests.
     */
    public static final String MIGRATION_REQUEST_MO = "F1-MIGRREQ";

    /**
     * Helper which applies business logic common to all BOs which have maintenance objects.
     */
    private final BOBasedMaintenanceObjectCHandlerHelper helper =
            new BOBasedMaintenanceObjectCHandlerHelper<MigrationRequest>(new MaintenanceObject_Id(MIGRATION_REQUEST_MO),
                    MigrationRequest.properties, MigrationRequest.properties.lookOnBusinessObject());

    /**
     * Delegates to the helper, which applies the logic common to business objects that have
     * maintenance objects.
     */
    @Override
    public void prepareToAdd(final DataTransferObject<MigrationRequest> newDTO) {

        this.helper.prepareToAdd(newDTO);

    }

    @Override
    public void handleAddOrChange(final MigrationRequest businessEntity,
            final DataTransferObject<MigrationRequest> oldDTO) {

        // Handles add and change alike through the helper, which receives the previous DTO.
        this.helper.handleAddOrChange(businessEntity, oldDTO);

    }

    @Override
    public void prepareToChange(final MigrationRequest unchangedEntity,
            final DataTransferObject<MigrationRequest> newDTO) {

        // Passes the unchanged entity and the proposed DTO to the helper before the change is
        // applied.
        this.helper.prepareToChange(unchangedEntity, newDTO);
    }

    @Override
    public ValidationRule[] getValidationRules() {
        // The helper's rules come first, followed by the four request rules in a fixed order.
        final List<ValidationRule> validationRules = new ArrayList<ValidationRule>();
        final ValidationRule[] parentValidationRules = this.helper.getValidationRules();
        // A null rule array from the helper is treated as no rules, not as an error.
        if (null != parentValidationRules) {
            for (final ValidationRule validationRule : parentValidationRules) {
                validationRules.add(validationRule);
            }
        }
        validationRules.add(validateClassificationCannotChange());
        validationRules.add(requestCannotContainBothPlansAndRequests());
        validationRules.add(validateNonGroupCannotContainRequests());
        validationRules.add(validateGroupRequestCannotContainPlanInstructions());
        return validationRules.toArray(new ValidationRule[0]);
    }

    /**
     * Validation rule: the request classification cannot be changed.
     * 
     * @return ValidationRule a new rule instance
     */
    public static ValidationRule validateClassificationCannotChange() {
        // A protect rule on requestClass, so the classification set when the request was added
        // cannot be changed afterwards.
        ValidationRule rule =
                new ProtectRule<MigrationRequest>("MigrationRequest:classification cannot change",
                        "The request classification cannot be changed.", MigrationRequest.properties.requestClass);
        return rule;
    }

    /**
     * Validation rule: a request can have EITHER plans or requests but not both.
     * 
     * @return ValidationRule a new rule instance
     */
    public static ValidationRule requestCannotContainBothPlansAndRequests() {
        // The instructions collection holds the plan instructions, so "has plans" means at least
        // one instruction exists.
        Condition hasPlans = MigrationRequest.properties.instructions.isEmpty().not();
        Condition hasRequests = MigrationRequest.properties.includedRequests.isEmpty().not();
        // Fails when both collections are non-empty, and it is reported against the
        // includedRequests property.
        ValidationRule rule =
                RestrictRule.invalidWhenConditionTrue("MigrationRequest:cannot have both plans and instructions",
                        "Migration Request can have either plans or instructions but not both",
                        MigrationRequest.properties.includedRequests, hasPlans.and(hasRequests),
                        MessageRepository.requestCannotIncludePlansAndRequests());
        return rule;
    }

    /**
     * Validation rule: Request of type GROUP cannot contain migration plan instructions
     * 
     * @return ValidationRule a new rule instance
     */
    public static ValidationRule validateGroupRequestCannotContainPlanInstructions() {
        // A GROUP request with one or more instructions fails here. If it also has included
        // requests, the rule forbidding both collections fails as well.
        Condition hasPlans = MigrationRequest.properties.instructions.isEmpty().not();
        Condition isGroup =
                MigrationRequest.properties.requestClass.isEqualTo(MigrationRequestClassificationLookup.constants.GROUP);
        // The condition fires only when the request is a GROUP and has instructions.
        ValidationRule rule =
                RestrictRule.invalidWhenConditionTrue("MigrationRequest:group cannot have plans",
                        "Migration Request Group type cannot have migration plan instructions",
                        MigrationRequest.properties.includedRequests, isGroup.and(hasPlans),
                        MessageRepository.requestGroupCannotContainPlans());
        return rule;
    }

    /**
     * Validation rule: The request classification is not group but the request contains migration
     * requests.
     * 
     * @return ValidationRule a new rule instance
     */
    public static ValidationRule validateNonGroupCannotContainRequests() {
        // For any classification other than GROUP, even one included request makes this rule fail.
        Condition hasRequests = MigrationRequest.properties.includedRequests.isEmpty().not();
        Condition isGroup =
                MigrationRequest.properties.requestClass.isEqualTo(MigrationRequestClassificationLookup.constants.GROUP);
        // The message is given the requestClass property, so the reported error can refer to the
        // request's classification.
        ValidationRule rule =
                RestrictRule.invalidWhenConditionTrue("MigrationRequest:nongroup cannot have requests",
                        "Migration Request non-Group type cannot have nested migration requests",
                        MigrationRequest.properties.includedRequests, isGroup.not().and(hasRequests),
                        MessageRepository.requestClassificationCannotIncludeRequests(MigrationRequest.properties.requestClass));
        return rule;
    }

}
