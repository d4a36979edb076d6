/*
 * Handles add and change events for action method entities by passing preparation and add/change
 * handling to a helper built for the action method maintenance object and its business-object
 * properties. Validation combines the helper's own rules with one custom rule that rejects an
 * action method whose role is already used by a different action method. That rule queries for
 * another row with the same role and a different id, and it reports an error against the role
 * property.
 */
package com.norritec.base.domain.actionMethod;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class ActionMethod_CHandler extends AbstractChangeHandler<ActionMethod> {
	private static final String ACTION_METHOD_MAINTENANCE_OBJECT_ID = "F1-ACTNMETHD";
	
	/**
	 * Built once per handler with the maintenance object id, the entity's property set and its
	 * business-object lookup; add, change and validation all go through it.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper<ActionMethod> helper = new BOBasedMaintenanceObjectCHandlerHelper<>(new MaintenanceObject_Id(ACTION_METHOD_MAINTENANCE_OBJECT_ID), ActionMethod.properties, ActionMethod.properties.lookOnBusinessObject());

	@Override
	public void prepareToAdd(DataTransferObject<ActionMethod> newEntity) {
		helper.prepareToAdd(newEntity);
	}

	@Override
	public void handleAddOrChange(ActionMethod effectedEntity, DataTransferObject<ActionMethod> originalDTO) {
		helper.handleAddOrChange(effectedEntity, originalDTO);
	}

	@Override
	public void prepareToChange(ActionMethod changedEntity, DataTransferObject<ActionMethod> updatedDTO) {
		helper.prepareToChange(changedEntity, updatedDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		// The single-role rule is passed to the helper, which returns it together with its own
		// rules.
		ValidationRule[] extraRules = new ValidationRule[] { validateActionMethod() };
		return helper.getValidationRules(extraRules);
	}
	
	static public ValidationRule validateActionMethod() {
		return new CustomRule("Action Method : Multiple Action Method for Role " , 
				"Multiple Action Methods referenced to a Action Method Role" ,
				validateActionMethod.class);
	}
	
	static public class validateActionMethod extends AbstractCustomValidation<ActionMethod> {
		@Override
		public Property[] getValidatedProperties( ) {
			return new Property[]{ ActionMethod.properties.actionMethodRole };
		}
		
		@Override
		public void validateAddOrChange(ActionMethod changedBusinessEntity, DataTransferObject currentDTO) {
				
			// Finds any other action method with the same role; excluding the entity's own id
			// keeps a change to an existing row from matching itself.
			Query query = createQuery("from ActionMethod actionMethod where actionMethod.actionMethodRole = :actionMethodRole and actionMethod.id <> :id", 
					getClass().getSimpleName());
			query.bindStringProperty("actionMethodRole", ActionMethod.properties.actionMethodRole , 
					changedBusinessEntity.getActionMethodRole());
			query.bindId("id", changedBusinessEntity.getId());
			query.addResult("actionMethod", "actionMethod");
			
			// Only the first match is needed, because one other holder of the role is enough to
			// fail.
			ActionMethod result = (ActionMethod) query.firstRow();
			// No other action method uses this role, so no error is added.
			if (result == null) {
				return;
			}
			
			// The error names the shared role and the trimmed id of the action method already
			// holding it, and is attached to the role property.
			addValidationError( MessageRepository.roleReferencedByMultipleActionMethod(
							changedBusinessEntity.getActionMethodRole(),
							result.getId().getTrimmedValue()),
					ActionMethod.properties.actionMethodRole );
		}

	}
}
