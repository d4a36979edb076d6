/*
 * Handles adds and saves of related objects. Before an add, it fills in a missing sequence with
 * the next free number for the same market message and related object type. On save, its single
 * custom rule checks that the five key values name an existing record of the chosen maintenance
 * object. The rule first flags values beyond the maintenance object's primary key field count,
 * then resolves the values to an entity id and reports an error against the id property if no
 * entity is found.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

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

public class OutboundMarketMessageRelatedObject_CHandler extends AbstractChangeHandler<OutboundMarketMessageRelatedObject> {

	public static final ValidationRule validateRelatedObject(){
		return new CustomRule("Entity must exist for primary keys",
		"Entity must exist for primary keys. Either PK values are invalid, or PK Count is invalid.",
		ValidateRelatedObject.class);
	}

	@Override
	public ValidationRule[] getValidationRules(){
		return new ValidationRule[] { validateRelatedObject() };
	}

	@Override
	public void prepareToAdd(DataTransferObject newDTO) {
		OutboundMarketMessageRelatedObject_DTO dto = (OutboundMarketMessageRelatedObject_DTO) newDTO;
		OutboundMarketMessageRelatedObject_Id originalId = dto.getId();
		BigInteger originalSeq = originalId.getSequence();
		MarketRelatedObjectTypeLookup marketRelatedObjectType = originalId.getMarketRelatedObjectType();
		// A null or zero sequence means none was supplied; any other value is kept as given, and
		// the message and type from the incoming id are carried into the new id unchanged.
		if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
			OutboundMarketMessage outboundMarketMessage = originalId.getMarketMessage();
			BigInteger nextSeq = getNextSequence(outboundMarketMessage, marketRelatedObjectType);
			OutboundMarketMessageRelatedObject_Id newId = new OutboundMarketMessageRelatedObject_Id(
					outboundMarketMessage, marketRelatedObjectType, nextSeq);
			dto.setId(newId);
		}
	}

	/**
	 * Returns one more than the highest sequence already stored for this message and type, or 1
	 * when there are none; for stored sequences 1, 2 and 5 the result is 6, so gaps are not
	 * reused.
	 */
	private BigInteger getNextSequence(OutboundMarketMessage outboundMarketMessage, MarketRelatedObjectTypeLookup relObjType){
	Query<BigInteger> query = createQuery("from OutboundMarketMessageRelatedObject ro " +
			" where ro.id.marketMessage = :outboundMarketMessage and ro.id.marketRelatedObjectType = :relObjType",
		getClass().getSimpleName());
	query.bindEntity("outboundMarketMessage", outboundMarketMessage);
	query.bindLookup("relObjType", relObjType);
	query.addResult("maxValue", "MAX(ro.id.sequence)");
	// firstRow yields the MAX aggregate, which is null when no row matches.
	BigInteger result = query.firstRow();
	if (result==null) {
		return BigInteger.ONE;
	}
	return result.add(BigInteger.ONE);
}

	public static class ValidateRelatedObject extends AbstractCustomValidation<OutboundMarketMessageRelatedObject>{

		@Override
		public void validateSave(
		final OutboundMarketMessageRelatedObject relatedObject, ChangeDetail changeDetail){
			// The list index must match key position 1 to 5 for both the field count check and the
			// entity lookup.
			List<String> pkVals = new ArrayList<String>();
			pkVals.add(relatedObject.getPrimaryKeyValue1());
			pkVals.add(relatedObject.getPrimaryKeyValue2());
			pkVals.add(relatedObject.getPrimaryKeyValue3());
			pkVals.add(relatedObject.getPrimaryKeyValue4());
			pkVals.add(relatedObject.getPrimaryKeyValue5());
			MaintenanceObject mo = relatedObject.getMaintenanceObject();
			// Count errors are added but do not stop the lookup below from running.
			this.checkNumberOfPKValues(mo, pkVals);
			DetermineEntityExistService determineEntity = new DetermineEntityExistService();
			EntityId entityId = determineEntity.getEntityId(pkVals,mo);
			BusinessEntity entity = entityId.getEntity();
			if (entity == null) {
				addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());
			}
		}

		private void checkNumberOfPKValues(MaintenanceObject mo, List<String> pkVals){
			MaintenanceObjectTable pkTable = mo.fetchPrimaryTable();
			// With a two-field primary key, the iterator starts at index 2 and checks values 3 to
			// 5; each non-blank one adds its own error, so two stray values give two errors.
			int pkFieldCount = pkTable.fetchIdTable().fetchPrimeKeyConstraint().getFields().size();
			Iterator<String> iter = pkVals.listIterator(pkFieldCount);
			while (iter.hasNext()){
				String pkValN = iter.next();
				if(!StringUtilities.isBlankOrNull(pkValN)){
					addValidationError(StandardMessages.numberOfPKValuesForMOInvalid(mo.getId()),
					getValidatedProperties());
				}
			}
		}

		@Override
		public Property[] getValidatedProperties(){
			// Errors are attached to the id property, not to the individual key value fields.
			return new Property[]{ OutboundMarketMessageRelatedObject.properties.id };
		}


    }

}
