/*
 * Change handling for the entity: before an add it fills in the sequence part of the composite id,
 * and on add or change it runs one custom rule checking that the referenced record exists. The
 * sequence comes from a query for the highest sequence already used under the same snapshot and
 * type, plus one. The rule resolves the maintenance object and key values to an entity id and
 * reports a key-count mismatch, missing values or a missing record as errors. A record owned by a
 * different customization owner only draws a warning.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.bundle.InvalidArgumentException;
import com.norritec.base.domain.bundle.bundle.MessageRepository;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class StatisticsSnapshotRelatedObject_CHandler extends
		AbstractChangeHandler<StatisticsSnapshotRelatedObject> {

	// Pairs the message texts with ValidateEntityExists as the rule's implementation;
	// getValidationRules returns it as the only rule.
	public static ValidationRule validateEntityExists() {
		return new CustomRule("StatisticsSnapshotRelatedObject:Entity does not exist",
				"Please select an entity that exists.", ValidateEntityExists.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateEntityExists() };
	}

	// Runs before the new row is stored, so the id has a real sequence by the time it is saved.
	@Override
	public void prepareToAdd(DataTransferObject<StatisticsSnapshotRelatedObject> newDTO) {

		setSequenceNumbers(newDTO);

	}

	// Only a null or zero sequence is replaced: with snapshot S, type T and an existing maximum of
	// 4, the id becomes (S, T, 5), while an id already holding 3 is left alone.
	private void setSequenceNumbers(DataTransferObject newDTO) {

		StatisticsSnapshotRelatedObject_DTO dto = (StatisticsSnapshotRelatedObject_DTO) newDTO;
		StatisticsSnapshotRelatedObject_Id originalId = dto.getId();
		BigInteger originalSeq = null;

		if (originalId != null) {
			originalSeq = originalId.getSequence();
		}

		StatisticsSnapshot_Id statisticsSnapshotId = dto.getId().getSnapshotId();
		StatisticsSnapshotRelatedObjectTypeLookup statisticsSnapshotRelatedObjectTypeLookup = dto.getId()
				.getStatisticsSnapshotRelatedObjectType();
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
			// The new id keeps the snapshot and type and only swaps in the computed sequence.
			BigInteger nextSeq = getNextSequence(statisticsSnapshotId, statisticsSnapshotRelatedObjectTypeLookup);
			StatisticsSnapshotRelatedObject_Id newId = new StatisticsSnapshotRelatedObject_Id(statisticsSnapshotId,
					statisticsSnapshotRelatedObjectTypeLookup, nextSeq);
			dto.setId(newId);
			originalSeq = nextSeq;

		}

		BigInteger originalProcSeq = dto.getId().getSequence();

		if (originalProcSeq == null || originalProcSeq.equals(BigInteger.ZERO)) {

			StatisticsSnapshotRelatedObject_Id newId = new StatisticsSnapshotRelatedObject_Id(statisticsSnapshotId,
					statisticsSnapshotRelatedObjectTypeLookup, originalProcSeq);
			dto.setId(newId);

		}

	}

	// The count restarts per snapshot and type: no matching rows make MAX null, giving 1; a
	// maximum of 7 gives 8.
	private BigInteger getNextSequence(StatisticsSnapshot_Id statisticsSnapshotId,
			StatisticsSnapshotRelatedObjectTypeLookup statisticsSnapshotRelatedObjectTypeLookup) {

		Query query = createQuery(
				"from StatisticsSnapshotRelatedObject entity where entity.id.snapshot = :statisticsSnapshotId and entity.id.statisticsSnapshotRelatedObjectType = :statisticsSnapshotRelatedObjectType",
				getClass().getSimpleName());

		query.bindEntity("statisticsSnapshotId", (SimpleKeyedBusinessEntity) statisticsSnapshotId.getEntity());
		query.bindLookup("statisticsSnapshotRelatedObjectType", statisticsSnapshotRelatedObjectTypeLookup);
		// The aggregate is the query's single result, so firstRow yields the maximum sequence as a
		// BigInteger.
		query.addResult("maxValue", "MAX(entity.id.sequence)");

		BigInteger result = (BigInteger) query.firstRow();
		if (result == null) {
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);
		}

	}

	public static class ValidateEntityExists extends AbstractCustomValidation {

		public ValidateEntityExists() {

		}

		/**
		 * Messages attach to the maintenance object reference and all five key values, the inputs
		 * that decide which record is referenced.
		 */
		public Property[] getValidatedProperties() {
			return new Property[] { StatisticsSnapshotRelatedObject.properties.maintenanceObjectId,
					StatisticsSnapshotRelatedObject.properties.primaryKeyValue1,
					StatisticsSnapshotRelatedObject.properties.primaryKeyValue2,
					StatisticsSnapshotRelatedObject.properties.primaryKeyValue3,
					StatisticsSnapshotRelatedObject.properties.primaryKeyValue4,
					StatisticsSnapshotRelatedObject.properties.primaryKeyValue5 };
		}

		@Override
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

			StatisticsSnapshotRelatedObject statisticsSnapshotRelatedObject = (StatisticsSnapshotRelatedObject) changedBusinessEntity;

			MaintenanceObject mo = statisticsSnapshotRelatedObject.getMaintenanceObject();
			EntityId<?> entityId = null;

			try {
				// On a mismatch the error cites the maintenance object id, the non-blank key
				// values and how many fields its primary table's key constraint has; entityId
				// stays null, so the missing-field error below is added as well.
				entityId = statisticsSnapshotRelatedObject.getReferencedEntityId();
			} catch (InvalidArgumentException e) {
				int noOfConstraintFields = mo.fetchPrimaryTable().fetchIdTable().fetchPrimeKeyConstraint().getFields()
						.size();
				addValidationError(
						MessageRepository.argumentMismatchForMO(mo.getId().getIdValue(),
								getPKValues(statisticsSnapshotRelatedObject), noOfConstraintFields),
						getValidatedProperties());
			}

			// The missing-field message names the primaryKeyValue1 column.
			if (entityId == null) {
				addValidationError(
						StandardMessages
								.fieldMissing(StatisticsSnapshotRelatedObject.properties.primaryKeyValue1.getDbName()),
						getValidatedProperties());
			} else {
				BusinessEntity entity = entityId.getEntity();
				if (isNull(entity)) {
					addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());
				} else if (entity instanceof SystemData) {
					SystemData systemData = (SystemData) entity;
					CustomizationOwnerLookup entityOwner = systemData.getCustomizationOwner();
					if (!entityOwner.equals(getSystemOwner()))
						addValidationWarning(MessageRepository.mismatchBetweenOwnerFlags(), getValidatedProperties());
				}
			}

		}

		/**
		 * Keeps the non-blank values in order 1 to 5, so gaps collapse: "A", "", "C" give [A, C].
		 */
		private List<String> getPKValues(StatisticsSnapshotRelatedObject statisticsSnapshotRelatedObject) {
			List<String> pkValues = new ArrayList<String>();
			String val = statisticsSnapshotRelatedObject.getPrimaryKeyValue1();
			if (!StringUtilities.isBlankOrNull(val))
				pkValues.add(val);
			val = statisticsSnapshotRelatedObject.getPrimaryKeyValue2();
			if (!StringUtilities.isBlankOrNull(val))
				pkValues.add(val);
			val = statisticsSnapshotRelatedObject.getPrimaryKeyValue3();
			if (!StringUtilities.isBlankOrNull(val))
				pkValues.add(val);
			val = statisticsSnapshotRelatedObject.getPrimaryKeyValue4();
			if (!StringUtilities.isBlankOrNull(val))
				pkValues.add(val);
			val = statisticsSnapshotRelatedObject.getPrimaryKeyValue5();
			if (!StringUtilities.isBlankOrNull(val))
				pkValues.add(val);
			return pkValues;

		}

	}

}
