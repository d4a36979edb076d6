package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.DetermineEntityExistService;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Change Handler Class for Market Process Related Object.
 * 
 */
public class MarketProcessRelatedObject_CHandler
		extends AbstractChangeHandler<MarketProcessRelatedObject> {

	/**
	 * Assigns a sequence only when the incoming id has none, meaning null or zero. A positive
	 * sequence supplied by the caller is kept as given. The market process and type are copied
	 * from the incoming id into the replacement id.
	 */
	@Override
	public void prepareToAdd(DataTransferObject newDTO) {

		MarketProcessRelatedObject_DTO dto = (MarketProcessRelatedObject_DTO) newDTO;

		MarketProcessRelatedObject_Id originalId = dto.getId();

		BigInteger originalSeq = originalId.getSequence();

		if (isNull(originalSeq) || originalSeq.equals(BigInteger.ZERO)) {

			MarketProcess marketProcess = originalId.getMarketProcess();

			MarketRelatedObjectTypeLookup relObjType = originalId
					.getMarketRelatedObjectType();

			// Sequences are numbered separately for each market process and type pair. For
			// example, existing 1, 2 and 5 give 6; gaps are never refilled.
			BigInteger nextSeq = getNextSequence(marketProcess, relObjType);

			MarketProcessRelatedObject_Id newId = new MarketProcessRelatedObject_Id(
					marketProcess, relObjType, nextSeq);

			dto.setId(newId);
		}
	}

	/**
	 * Returns the highest existing sequence for the market process and related
	 * object type plus one, or one when there is none.
	 */
	private BigInteger getNextSequence(MarketProcess marketProcess,
			MarketRelatedObjectTypeLookup relObjType) {
		Query query = createQuery(
				"from MarketProcessRelatedObject ro " + " where ro.id.marketProcess = :marketProcess"
						+ " and ro.id.marketRelatedObjectType = :relObjType", getClass().getSimpleName());

		query.bindEntity("marketProcess", marketProcess);
		query.bindLookup("relObjType", relObjType);

		query.addResult("maxValue", "MAX(ro.id.sequence)");
		// MAX over no matching rows yields null, which is the first-record case handled below.
		BigInteger result = (BigInteger) query.firstRow();

		if (result == null) {
			return BigInteger.ONE;
		} else {
			return result.add(BigInteger.ONE);
		}
	}
	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateRelatedObject() };
	}

	/**
	 * Registered by getValidationRules, so ValidateRelatedObject runs whenever this entity is
	 * saved.
	 */
	public static final ValidationRule validateRelatedObject() {
		return new CustomRule(
				"Entity must exist for primary keys",
				"Entity must exist for primary keys. " +
				"Either PK values are invalid, or PK Count is invalid.",
				ValidateRelatedObject.class);
	}

	/**
	 * Implementation of custom validation. Validate the primary key based on
	 * the maintenance object.
	 */
	
	public static class ValidateRelatedObject
			extends AbstractCustomValidation<MarketProcessRelatedObject> {

		/**
		 * The count check does not stop validation. The entity lookup still runs and can add its
		 * own error.
		 */
		@Override
		public void validateSave(MarketProcessRelatedObject relatedObject,
				ChangeDetail changeDetail) {

			// create a new List object : pkVals
			List<String> pkVals = new ArrayList<String>();

			// add all the five PKValues
			pkVals.add(relatedObject.getPrimaryKeyValue1());
			// List position must match key field position in the maintenance object, so keep the
			// order 1 to 5.
			pkVals.add(relatedObject.getPrimaryKeyValue2());
			pkVals.add(relatedObject.getPrimaryKeyValue3());
			pkVals.add(relatedObject.getPrimaryKeyValue4());
			pkVals.add(relatedObject.getPrimaryKeyValue5());

			MaintenanceObject mo = relatedObject.getMaintenanceObject();

			// to check whether the number of PK values are valid as per
			// maintenance object
			checkNumberOfPKValues(mo, pkVals);

			// code to test if entity exists

			DetermineEntityExistService determineEntity = new DetermineEntityExistService();

			// call "getEntityId" of DetermineEntityExistService and pass these
			// pkValues to it
			EntityId entityId = determineEntity.getEntityId(pkVals, mo);

			// from the entityId retrieve the entity
			BusinessEntity entity = entityId.getEntity();

			// if no entity is returned, add a validation error
			if (entity == null) {

				// The error carries the entity id that was looked up, so the message reflects the
				// values that failed.
				addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());

			}
		}

		/**
		 * Adds a validation error for each non-blank value beyond the number
		 * of primary key fields of the maintenance object.
		 */
		private void checkNumberOfPKValues(MaintenanceObject mo,
				List<String> pkVals) {

			MaintenanceObjectTable pkTable = mo.fetchPrimaryTable();

			// Counts the fields in the prime key constraint of the maintenance object's primary
			// table.
			int pkFieldCount = pkTable.fetchIdTable().fetchPrimeKeyConstraint()
					.getFields().size();

			// Starts at index pkFieldCount, so only the values beyond the key count are checked.
			// For example, 2 key fields means values 3 to 5 must be blank. A count above 5 makes
			// listIterator throw IndexOutOfBoundsException.
			Iterator<String> iter = pkVals.listIterator(pkFieldCount);

			while (iter.hasNext()) {

				String pkValN = iter.next();
				if (!StringUtilities.isBlankOrNull(pkValN)) {
					// Adds one error for each extra non-blank value, so the same message can
					// appear more than once.
					addValidationError(StandardMessages.numberOfPKValuesForMOInvalid(mo.getId()), getValidatedProperties());
				}
			}
		}

		/**
		 * All errors from this validation are attached to the id property.
		 */
		@Override
		public Property[] getValidatedProperties( ) {

			return new Property[] { MarketProcessRelatedObject.properties.id
			 };
		}
	}
}
