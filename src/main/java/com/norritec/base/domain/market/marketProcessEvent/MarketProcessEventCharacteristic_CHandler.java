/*
 * Keeps market process event characteristic rows in order when they are added or changed. On add,
 * prepareToAdd swaps a null or zero sequence in the key for one more than the highest sequence
 * already stored for the same event and characteristic type, which getNextSequence finds with a
 * MAX query. On add or change, the adhoc value is reformatted and the search value updated. The
 * single validation rule checks the value against its characteristic type.
 */
package com.norritec.base.domain.market.marketProcessEvent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

/**
 * Change handler for market process event characteristics.
 */
public class MarketProcessEventCharacteristic_CHandler
    extends

      AbstractChangeHandler<MarketProcessEventCharacteristic> {

  public MarketProcessEventCharacteristic_CHandler() {
    super();
  }

  /**
   * Define add or change handler: reformats the adhoc value and updates the search value.
   */
  @Override
  public void handleAddOrChange(MarketProcessEventCharacteristic bo,
      DataTransferObject<MarketProcessEventCharacteristic> oldDTO) {
    CharacteristicHelper.reformatAdhocValue(bo, oldDTO);
    CharacteristicHelper.updateSearchCharacteristicValue(bo);
  }

  public final static ValidationRule validateCharValue() {
    // Validates the characteristic value against its characteristic type for this entity.
    return RestrictRule.validateCharacteristicValue(MarketProcessEventCharacteristic.properties,
        CharacteristicEntityLookup.constants.MARKET_PROCESS_EVENT);
  }

  /**
   * Defines the constraints currently imposed by this entity instance.
   */
  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] { validateCharValue() };
  }

  @Override
  public void prepareToAdd(DataTransferObject newDTO) {

    MarketProcessEventCharacteristic_DTO dto = (MarketProcessEventCharacteristic_DTO) newDTO;
    MarketProcessEventCharacteristic_Id originalId = dto.getId();

    BigInteger originalSequence = originalId.getSequence();
    // A null or zero sequence gets a generated one, while a sequence the caller supplies, such as
    // 4, is kept as is.
    if (isNull(originalSequence) || originalSequence.compareTo(BigInteger.ZERO) == 0) {
      MarketProcessEvent marketProcessEvent = originalId.getMarketProcessEvent();
      CharacteristicType charType = originalId.getCharacteristicType();

      BigInteger nextSequence = getNextSequence(marketProcessEvent, charType);
      // The event and characteristic type come from the incoming key, so the new key differs from
      // the original only in its sequence.
      MarketProcessEventCharacteristic_Id newId =
          new MarketProcessEventCharacteristic_Id(marketProcessEvent, charType, nextSequence);
      dto.setId(newId);
    }
  }

  /**
   * Generates the next sequence value for the given market process event/char type.
   */
  private BigInteger getNextSequence(MarketProcessEvent marketProcessEvent, CharacteristicType charType) {
    StringBuilder queryString = new StringBuilder();
    queryString.append("from MarketProcessEventCharacteristic characteristic ");
    queryString
        .append("where characteristic.id.marketProcessEvent = :marketProcessEvent ");
    queryString.append("and characteristic.id.characteristicType = :charType");

    Query query = this.createQuery(queryString.toString(), "");
    query.bindEntity("marketProcessEvent", marketProcessEvent);
    query.bindEntity("charType", charType);

    // The query returns only the largest sequence among rows that match both bound entities, not
    // the rows themselves.
    query.addResult("maxSequence", "MAX(characteristic.id.sequence)");

    BigInteger result = (BigInteger) query.firstRow();

    // With no matching rows there is no maximum, so the first characteristic of a type gets
    // sequence 1.
    if (isNull(result)) {
      return BigInteger.ONE;
    }

    // If the stored sequences for this event and type are 1, 2 and 5, the result is 6, and gaps
    // are not filled.
    return result.add(BigInteger.ONE);
  }

}
