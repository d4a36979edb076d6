/*
 * Rejects help text records whose owning inbound web service is not a REST service.
 * getValidationRules supplies one CustomRule naming ValidateWebServiceType. That class checks the
 * parent service's class on add or change and reports the error against the id property.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.domain.webservices.inbound.MessageRepository;

/**
 * Change handler to validate only REST is supported for help text fields.
 * 
 */
public class IwsServiceHelpTextField_CHandler
        extends
        AbstractChangeHandler<IwsServiceHelpTextField> {
    @Override
    public ValidationRule[] getValidationRules() {
        // A single rule, so this check is the only validation the handler contributes.
        return new ValidationRule[] { validateWebServiceType() };
    }

    /**
     * Validate web service type is REST
     */
    public static ValidationRule validateWebServiceType() {
        // The first string is the rule's name and the second its description; the class argument
        // names the implementation that performs the check.
        return new CustomRule("IwsServiceHelpTextField : Help text field only supported for REST",
                "Help text field is only supported for REST inbound web services.", ValidateWebServiceType.class);
    }

    /**
     * Validate Custom Rule implementation, <code>ValidateWebServiceType</code>.
     */
    public static class ValidateWebServiceType extends AbstractCustomValidation<IwsServiceHelpTextField> {

        @Override
        public Property[] getValidatedProperties() {
            // Ties the rule to the id, which includes the owning service.
            return new Property[] { IwsServiceHelpTextField.properties.id };
        }

        @Override
		public void validateAddOrChange(IwsServiceHelpTextField businessEntity,
				DataTransferObject<IwsServiceHelpTextField> oldDTO) {
			// Resolves the parent service through the id and then its web service class; any class
			// whose isRestClass returns false produces the error.
			if (!businessEntity.fetchIdIwsName().getWebSvcClass().isRestClass()) {
				addValidationError(MessageRepository.helpTextFieldOnlySupportedForRest(), IwsServiceHelpTextField.properties.id);
			}
		}
    }
}
