/*
 * Applies change handling to related objects. Before an add, it fills in a missing sequence; on
 * save, it checks that the key values name an existing record for the chosen maintenance object.
 * prepareToAdd works on the DTO and queries the highest sequence already stored for the same
 * message and type. The single validation rule wraps ValidateRelatedObject, which reports every
 * error against the id property.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InboundMarketMessageRelatedObject_CHandler extends AbstractChangeHandler<InboundMarketMessageRelatedObject> {

  /**
   * A new rule is built on each call, and getValidationRules returns it as the only rule.
   */
  public static final ValidationRule validateRelatedObject() {
    return new CustomRule(
        "Entity must exist for primary keys",
        "Entity must exist for primary keys. Either PK values are invalid, or PK Count is invalid.",
        ValidateRelatedObject.class);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { validateRelatedObject() };
  }

  @Override
  public void prepareToAdd(DataTransferObject newDTO) {

    InboundMarketMessageRelatedObject_DTO dto = (InboundMarketMessageRelatedObject_DTO) newDTO;
    InboundMarketMessageRelatedObject_Id originalId = dto.getId();

    // A missing or zero sequence is replaced by the next free one for this message and type
    BigInteger originalSeq = originalId.getSequence();
    if (isNull(originalSeq) || originalSeq.equals(BigInteger.ZERO)) {
      InboundMarketMessage inboundMarketMessage = originalId.getMarketMessage();
      MarketRelatedObjectTypeLookup relObjType = originalId.getMarketRelatedObjectType();

      BigInteger nextSeq = getNextSequence(inboundMarketMessage, relObjType);
      // Only the sequence changes; the message and type are carried over from the incoming id, and
      // the DTO's id is replaced as a whole.
      InboundMarketMessageRelatedObject_Id newId = new InboundMarketMessageRelatedObject_Id(inboundMarketMessage, relObjType, nextSeq);
      dto.setId(newId);
    }
  }

  /**
   * Returns one more than the highest stored sequence for the message and type, or 1 when none is
   * stored. For stored sequences 1, 2 and 4 the maximum is 4 and the result is 5, so gaps are not
   * reused.
   */
  private BigInteger getNextSequence(InboundMarketMessage marketMessage, MarketRelatedObjectTypeLookup relObjType) {
    String hql = "from InboundMarketMessageRelatedObject ro where ro.id.marketMessage = :marketMessage and ro.id.marketRelatedObjectType = :relObjType";
    Query query = createQuery(hql, getClass().getSimpleName());
    query.bindEntity("marketMessage", marketMessage);
    query.bindLookup("relObjType", relObjType);
    query.addResult("maxValue", "MAX(ro.id.sequence)");
    // The aggregate comes back null when no row matches, hence the check below.
    BigInteger result = (BigInteger) query.firstRow();
    if (isNull(result))
      return BigInteger.ONE;
    return result.add(BigInteger.ONE);
  }

  public static class ValidateRelatedObject extends AbstractCustomValidation<InboundMarketMessageRelatedObject> {

    @Override
    public void validateSave(InboundMarketMessageRelatedObject relatedObject, ChangeDetail changeDetail) {

      // Key values are collected in order 1 to 5 so that a list index matches a key position,
      // which checkNumberOfPKValues relies on.
      List<String> pkVals = new ArrayList<String>();
      pkVals.add(relatedObject.getPrimaryKeyValue1());
      pkVals.add(relatedObject.getPrimaryKeyValue2());
      pkVals.add(relatedObject.getPrimaryKeyValue3());
      pkVals.add(relatedObject.getPrimaryKeyValue4());
      pkVals.add(relatedObject.getPrimaryKeyValue5());

      MaintenanceObject mo = relatedObject.getMaintenanceObject();

      // This check adds errors but does not stop the method, so the lookup below still runs and
      // both kinds of error can be reported together.
      checkNumberOfPKValues(mo, pkVals);

      DetermineEntityExistService determineEntity = new DetermineEntityExistService();
      EntityId entityId = determineEntity.getEntityId(pkVals, mo);
      BusinessEntity entity = entityId.getEntity();

      // A null entity from the resolved id means that no record matches the key values.
      if (isNull(entity))
        addValidationError(StandardMessages.recordNotFoundError(entityId), getValidatedProperties());
    }

    @Override
    public Property[] getValidatedProperties() {
      return new Property[] { InboundMarketMessageRelatedObject.properties.id };
    }

    // Values beyond the primary table's key field count must be blank
    private void checkNumberOfPKValues(MaintenanceObject mo, List<String> pkVals) {

      MaintenanceObjectTable pkTable = mo.fetchPrimaryTable();
      int pkFieldCount = pkTable.fetchIdTable().fetchPrimeKeyConstraint().getFields().size();

      // Starts at index pkFieldCount: with two key fields, values 3, 4 and 5 must be blank. Each
      // non-blank value adds its own error, so the same message can appear more than once. A count
      // above 5 makes listIterator throw IndexOutOfBoundsException.
      Iterator<String> iter = pkVals.listIterator(pkFieldCount);
      while (iter.hasNext()) {
        String pkValN = iter.next();
        if (!isBlankOrNull(pkValN))
          addValidationError(StandardMessages.numberOfPKValuesForMOInvalid(mo.getId()),
              getValidatedProperties());
      }
    }

  }
}
