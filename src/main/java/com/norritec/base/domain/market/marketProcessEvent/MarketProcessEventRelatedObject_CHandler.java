/*
 * Fills in a missing sequence number when a related object is added, and checks on save that the
 * object's key values point to an existing record of its maintenance object. Before an add, a
 * sequence of null or zero is replaced with one more than the highest sequence stored for the same
 * event and related object type. The nested validation gathers the five key values in order. It
 * reports each non-blank value past the primary key field count, then reports an error if no
 * entity is found for those values.
 */
package com.norritec.base.domain.market.marketProcessEvent;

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

public class MarketProcessEventRelatedObject_CHandler extends AbstractChangeHandler<MarketProcessEventRelatedObject> {
  /**
   * The rule carries the two message texts and the class ValidateRelatedObject, whose validateSave
   * holds the actual check.
   */
  public static final ValidationRule validateRelatedObject() {
    return new CustomRule(
      "Entity must exist for primary keys",
      "Entity must exist for primary keys. Either PK values are invalid, or PK Count is invalid.",
      ValidateRelatedObject.class);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    // Only this one rule is registered, so any further check has to be added to this array to run.
    return new ValidationRule[] {validateRelatedObject()};
  }

  @Override
  public void prepareToAdd(DataTransferObject newDTO) {
    MarketProcessEventRelatedObject_DTO dto = (MarketProcessEventRelatedObject_DTO) newDTO;
    // get original id
    MarketProcessEventRelatedObject_Id originalId = dto.getId();
    BigInteger originalSeq = originalId.getSequence();
    MarketRelatedObjectTypeLookup marketRelatedObjectType = originalId.getMarketRelatedObjectType();
    // Null or zero means no sequence was given; any other value is kept unchanged.
    if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
      MarketProcessEvent marketProcessEvent = originalId.getMarketProcessEvent();
      // Example: if rows for this event and type hold sequences 1, 2 and 5, the new id gets
      // sequence 6.
      BigInteger nextSeq = getNextSequence(marketProcessEvent, marketRelatedObjectType);
      MarketProcessEventRelatedObject_Id newId = new MarketProcessEventRelatedObject_Id(
        marketProcessEvent, marketRelatedObjectType, nextSeq);
      // The id type has no public setter for its parts, so a whole new id is built with the same
      // event and type and set on the DTO.
      dto.setId(newId);
    }
  }

  private BigInteger getNextSequence(
    MarketProcessEvent marketProcessEvent,
    MarketRelatedObjectTypeLookup marketRelatedObjectType) {
    // Filtering on both event and type makes each event and type pair number its rows on its own.
    Query query = createQuery("from MarketProcessEventRelatedObject ro " +
      " where ro.id.marketProcessEvent = :marketProcessEvent " +
      "and ro.id.marketRelatedObjectType = :marketRelatedObjectType", 
      getClass().getSimpleName());
    query.bindEntity("marketProcessEvent", marketProcessEvent);
    query.bindLookup("marketRelatedObjectType", marketRelatedObjectType);
    query.addResult("maxValue", "MAX(ro.id.sequence)");
    BigInteger result = (BigInteger)query.firstRow();
    // With no matching rows the maximum comes back null, so the first row of a pair gets sequence
    // 1.
    if (result == null) {
      return BigInteger.ONE;
    }
    return result.add(BigInteger.ONE);
  }

  public static class ValidateRelatedObject extends
      AbstractCustomValidation<MarketProcessEventRelatedObject> {
    @Override
    public void validateSave(
      MarketProcessEventRelatedObject relatedObject,
      ChangeDetail changeDetail) {
      // List position matters: index 0 holds value 1 through index 4 holding value 5, and
      // checkNumberOfPKValues skips the first entries by index.
      List<String> pkVals = new ArrayList<String>(); 
      pkVals.add(relatedObject.getPrimaryKeyValue1());
      pkVals.add(relatedObject.getPrimaryKeyValue2());
      pkVals.add(relatedObject.getPrimaryKeyValue3());
      pkVals.add(relatedObject.getPrimaryKeyValue4());
      pkVals.add(relatedObject.getPrimaryKeyValue5());
      MaintenanceObject mo = relatedObject.getMaintenanceObject();
      // check PK Count
      checkNumberOfPKValues(mo, pkVals);
      
      // The count check only records errors, so this lookup still runs when the count is wrong.
      DetermineEntityExistService determineEntity = new DetermineEntityExistService();
      EntityId entityId = determineEntity.getEntityId(pkVals, mo);

      BusinessEntity entity = entityId.getEntity();
      // A missing entity means no record matches these key values for this maintenance object; the
      // error is attached to the id property.
      if (entity == null) {
        addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());
      }
    
    }

    /**
     * Reports an error for every non-blank value beyond the primary key field count of the maintenance object.
     */
    private void checkNumberOfPKValues(MaintenanceObject mo, List<String> pkVals) {
      MaintenanceObjectTable pkTable = mo.fetchPrimaryTable();
      int pkFieldCount = pkTable.fetchIdTable().fetchPrimeKeyConstraint().getFields().size();
      int index = pkFieldCount;
      
      // The iterator starts just past the key fields. Example: with 2 key fields, values 3, 4 and
      // 5 are checked, and each non-blank one adds its own error. More than 5 key fields would
      // make listIterator throw IndexOutOfBoundsException.
      Iterator<String> iter = pkVals.listIterator(pkFieldCount);
      while (iter.hasNext()) {
        String pkValN = iter.next();
        if (!StringUtilities.isBlankOrNull(pkValN)) {
          addValidationError(StandardMessages.numberOfPKValuesForMOInvalid(mo.getId()), getValidatedProperties());
        }
        index++;
      }
    }
    
    
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.norritec.base.api.changehandling.AbstractCustomValidation#getValidatedProperties
     * ()
     */
    @Override
    public Property[] getValidatedProperties() {
      // All errors from this validation are reported against the id property.
      return new Property[] {MarketProcessEventRelatedObject.properties.id};
    }
  }
}
