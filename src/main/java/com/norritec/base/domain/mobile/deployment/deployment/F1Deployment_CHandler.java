/*
 * Enforces one change rule on deployment records: the status may not be moved to Created from any
 * other value. getValidationRules hands out a single CustomRule built by
 * deploymentStatusCannotBeSetCreated, and that rule names ValidateDeploymentStatusNotSettoCreated
 * as its validation class. That class compares the status held in the old DTO with the status on
 * the changed entity and records an error against the status property.
 */
package com.norritec.base.domain.mobile.deployment.deployment;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.F1DeploymentStatusLookup;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class F1Deployment_CHandler extends AbstractChangeHandler<F1Deployment> {

	private final static Logger logger = LoggerFactory.getLogger(F1Deployment_CHandler.class);

	@Override
	public ValidationRule[] getValidationRules() {

		// The array holds only this one rule, so any further rule for the entity has to be added
		// here.
		return new ValidationRule[] { deploymentStatusCannotBeSetCreated() };
	}

	/**
	 * Rejects a change that moves the deployment status back to Created.
	 */
	public static class ValidateDeploymentStatusNotSettoCreated extends AbstractCustomValidation {

		public Property[] getValidatedProperties() {

			return new Property[] { F1Deployment.properties.f1DeploymentStatus };
		}

		@Override
		public void validateChangeOnly(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

			F1Deployment newDTO = (F1Deployment) changedBusinessEntity;

			F1Deployment_DTO oldDeploymentDto = (F1Deployment_DTO) oldDTO;

			// Returns without an error when the old status was already Created or when the new
			// status is anything but Created, so only a move from some other status into Created
			// fails. For example, an old status X other than Created with a new status of Created
			// raises the error, while Created kept as Created passes.
			if (oldDeploymentDto.getF1DeploymentStatus().equals(F1DeploymentStatusLookup.constants.CREATED)
					|| !newDTO.getF1DeploymentStatus().equals(F1DeploymentStatusLookup.constants.CREATED)) {
				return;
			}
			// The error is attached to the status property, the same one this validation
			// declares.
			addValidationError(MessageRepository.deploymentStatusCannotBeSettoCreated(),
					F1Deployment.properties.f1DeploymentStatus);
		}
	}

	/**
	 * Passes the validation class itself, not an instance, along with the two description texts.
	 */
	public final static ValidationRule deploymentStatusCannotBeSetCreated() {

		String shortDescription = "Deployment status cannot be set to Created, if the status is  Active or Inactive";
		String description = "Deployment Status cannot be set to Created, if the status is  Active or Inactive";
		return new CustomRule(shortDescription, description,
				ValidateDeploymentStatusNotSettoCreated.class);
	}
}
