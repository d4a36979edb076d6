/*
 * Enforces rules when object erasure schedule records are added or changed. The add, change and
 * add-or-change hooks pass straight through to a shared maintenance-object helper, which is built
 * for a fixed maintenance object id and the entity's properties. getValidationRules registers two
 * custom checks. The first resolves the referenced entity from the maintenance object and primary
 * key values, and rejects blank or unknown targets. The second queries for schedules with the same
 * maintenance object and all five key values, and rejects duplicates. Both checks attach their
 * errors to the same six properties.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

import java.util.List;

public class ObjectErasureSchedule_CHandler extends
		AbstractChangeHandler<ObjectErasureSchedule> {

	/**
	 * The helper which handles the change handler logic of this BO based
	 * maintenance object.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper<ObjectErasureSchedule>(
			new MaintenanceObject_Id("F1-OBJERSCH"), ObjectErasureSchedule.properties,
			ObjectErasureSchedule.properties.lookOnBusinessObject());

	/**
	 * Any defaulting on add happens inside the helper, and the two hooks below pass through to it
	 * the same way.
	 */
	public void prepareToAdd(DataTransferObject<ObjectErasureSchedule> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	public void handleAddOrChange(ObjectErasureSchedule businessEntity,
			DataTransferObject<ObjectErasureSchedule> oldDTO) {
		helper.handleAddOrChange(businessEntity, oldDTO);
	}

	public void prepareToChange(ObjectErasureSchedule unchangedEntity,
			DataTransferObject<ObjectErasureSchedule> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	public static ValidationRule validateEntityExists() {
		return new CustomRule("ObjectErasureSchedule:Entity does not exist","Please select an entity that exists.",
				ValidateEntityExists.class);
	}
	
	public static ValidationRule validateDuplicateMOPKEntry() {
		return new CustomRule("ObjectErasureSchedule:Duplicate MO/PK Entry", "The Given MO/PK combination is already Scheduled for erasure",
				ValidateDuplicateMOPKEntry.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[]{validateEntityExists(), validateDuplicateMOPKEntry()};
	}

	public static class ValidateEntityExists extends AbstractCustomValidation<ObjectErasureSchedule> {

		public Property[] getValidatedProperties() {
			return new Property[] { ObjectErasureSchedule.properties.maintenanceObjectId, 
					ObjectErasureSchedule.properties.primaryKeyValue1,
					ObjectErasureSchedule.properties.primaryKeyValue2,
					ObjectErasureSchedule.properties.primaryKeyValue3,
					ObjectErasureSchedule.properties.primaryKeyValue4,
					ObjectErasureSchedule.properties.primaryKeyValue5};
		}

		public void validateAddOrChange(ObjectErasureSchedule changedBusinessEntity,
				DataTransferObject<ObjectErasureSchedule> oldDTO) {

			ObjectErasureSchedule erasureScheduleEntity = changedBusinessEntity;

			EntityId<?> entityId = null;
			entityId =  erasureScheduleEntity.getReferencedEntityId();

			// A null id means primary key value 1 is blank, so the error names that column even
			// though all six properties are flagged.
			if (entityId == null) {
				addValidationError(StandardMessages.fieldMissing(ObjectErasureSchedule.properties.primaryKeyValue1.getDbName()),
						getValidatedProperties());
			} else {
				// An id can be formed while no row exists, so the entity is loaded to confirm it;
				// a missing row gives a record-not-found error naming the id.
				BusinessEntity entity = entityId.getEntity();
				if (isNull(entity)) {
					addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());
				}
			}
		}
	}
	
	public static class ValidateDuplicateMOPKEntry extends AbstractCustomValidation<ObjectErasureSchedule> {

		public Property[] getValidatedProperties() {
			return new Property[] { ObjectErasureSchedule.properties.maintenanceObjectId, 
					ObjectErasureSchedule.properties.primaryKeyValue1,
					ObjectErasureSchedule.properties.primaryKeyValue2,
					ObjectErasureSchedule.properties.primaryKeyValue3,
					ObjectErasureSchedule.properties.primaryKeyValue4,
					ObjectErasureSchedule.properties.primaryKeyValue5};
		}
		
		public void validateAddOrChange(final ObjectErasureSchedule businessEntity, DataTransferObject<ObjectErasureSchedule> oldDTO) {
			
			EntityId referencedEntityId = businessEntity.getReferencedEntityId();
			// With no target there is nothing to compare, and the entity-exists rule already
			// reports the blank key.
			if (referencedEntityId == null) {
				return;
			}
			// The ordered key values of the resolved id are used only in the error message; the
			// query binds the entity's raw key fields.
			List<String> pkValues = referencedEntityId.getOrderedPKFieldValues();
			
			Query q = createQuery("from ObjectErasureSchedule es where es.maintenanceObject = :mo and "
					+ "es.primaryKeyValue1 = :pk1 and "
					+ "es.primaryKeyValue2 = :pk2 and "
					+ "es.primaryKeyValue3 = :pk3 and "
					+ "es.primaryKeyValue4 = :pk4 and "
					+ "es.primaryKeyValue5 = :pk5",ValidateDuplicateMOPKEntry.class.getSimpleName());
			// All five key values are compared for equality, so a schedule that differs in any one
			// position, or in maintenance object, does not count.
			q.bindEntity("mo", businessEntity.getMaintenanceObject());
			q.bindStringProperty("pk1", ObjectErasureSchedule.properties.primaryKeyValue1, businessEntity.getPrimaryKeyValue1());
			q.bindStringProperty("pk2", ObjectErasureSchedule.properties.primaryKeyValue2, businessEntity.getPrimaryKeyValue2());
			q.bindStringProperty("pk3", ObjectErasureSchedule.properties.primaryKeyValue3, businessEntity.getPrimaryKeyValue3());
			q.bindStringProperty("pk4", ObjectErasureSchedule.properties.primaryKeyValue4, businessEntity.getPrimaryKeyValue4());
			q.bindStringProperty("pk5", ObjectErasureSchedule.properties.primaryKeyValue5, businessEntity.getPrimaryKeyValue5());
			q.addResult("ErasureId", "es.id");
			// Two rows are enough to decide the size check below, so no more are fetched.
			q.setMaxResults(2L);
			
			@SuppressWarnings("rawtypes")
			List queryList = q.list();
			
			// One matching row is accepted. The error is raised only when a second exists, and the
			// message cites the first row's schedule id, read from the es.id result.
			if(queryList.size() > 1) {
				addValidationError(MessageRepository.objectAlreadySchdeuled(businessEntity.getMaintenanceObject().getId().getIdValue(), pkValues, (ObjectErasureSchedule_Id) queryList.get(0)), getValidatedProperties());
			}
		}
	}

}
