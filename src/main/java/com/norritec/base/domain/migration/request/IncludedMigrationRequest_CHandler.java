/*
 * Adds one validation rule that rejects a link whose including and included request are the same.
 * The rule compares the two reference properties of the shared metadata and names the offending
 * included request in its message.
 */
package com.norritec.base.domain.migration.request;

import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.migration.MessageRepository;

public class IncludedMigrationRequest_CHandler extends
		AbstractChangeHandler<IncludedMigrationRequest> {
	/**
	 * A new array on each call, holding the single self-inclusion rule.
	 */
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateDoesNotIncludeSelf() };
	}

	public static ValidationRule validateDoesNotIncludeSelf() {
		// Example: request A including A makes the two references equal, so the condition is true
		// and the change is rejected; A including B passes. The message is tied to the
		// included-request property and carries that request's id.
		Condition invalidCondition = IncludedMigrationRequest.properties.migrationRequestId
				.isEqualTo(IncludedMigrationRequest.properties.includedMigrationRequestId);
		return RestrictRule
				.invalidWhenConditionTrue(
						"IncludedMigrationRequest:Request cannot include self",
						"IncludedMigrationRequest: a migration request is not allowed to include itself",
						IncludedMigrationRequest.properties.includedMigrationRequestId,
						invalidCondition, MessageRepository
								.requestCannotIncludeItself(IncludedMigrationRequest.properties
										.lookOnParentIncludedMigrationRequest().id));
	}
}
