/*
 * Change handler for operation parameters with a single validation rule. On add or change, the
 * parameter's customization owner must equal the owner of its parent operation; otherwise a
 * validation error is attached to the customizationOwner property.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.webservices.inbound.MessageRepository;

public class IwsServiceOperationParameter_CHandler extends AbstractChangeHandler<IwsServiceOperationParameter> {

	public static ValidationRule validateOwnerSameAsParent() {
		return new CustomRule("IwsServiceOperationParameter : Invalid operation parameter owner",
				"Only the owner of Inbound Web Service Operations is allowed to maintain the Inbound Web Service Operations Parameter collection.",
				ValidateOwnerSameAsParent.class);
	}

	public ValidationRule[] getValidationRules() {
		// A new array holding the one rule is built on each call.
		return new ValidationRule[] { validateOwnerSameAsParent() };
	}

	public static class ValidateOwnerSameAsParent extends AbstractCustomValidation<IwsServiceOperationParameter> {

		public Property[] getValidatedProperties() {
			return new Property[] { IwsServiceOperationParameter.properties.customizationOwner };
		}

		public void validateAddOrChange(IwsServiceOperationParameter businessEntity,
				DataTransferObject<IwsServiceOperationParameter> oldDTO) {

			// The parent is reached through fetchIdIwsServiceOperation, so the owner compared
			// against comes from the operation named in this parameter's own id, and the two
			// owners are compared with equals.
			if (!businessEntity.getCustomizationOwner().equals(businessEntity.fetchIdIwsServiceOperation().getCustomizationOwner())) {
				addValidationError(MessageRepository.invalidOperationParameterOwner(), IwsServiceOperationParameter.properties.customizationOwner);
			}
		}

	}

}
