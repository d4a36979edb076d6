/*
 * Runs the entity-specific steps for adding or changing a process store detail element. Before an
 * add, prepareToAdd gives the record the next free sequence within its process store and
 * characteristic type when the key carries none. On every add or change, handleAddOrChange
 * reformats the adhoc value and then refreshes the search value, and getValidationRules supplies
 * the characteristic value check for the process store lookup.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.characteristic.CharacteristicHelper;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;

import java.math.BigInteger;

public class ProcessStoreDetailElements_CHandler extends
    AbstractChangeHandler<ProcessStoreDetailElements> {

  @Override
  public void handleAddOrChange(ProcessStoreDetailElements businessEntity,
      DataTransferObject<ProcessStoreDetailElements> oldDTO) {

    // The adhoc value is reformatted first, so the search value on the next line is updated only
    // after that reformat.
    CharacteristicHelper.reformatAdhocValue(businessEntity, oldDTO);

    CharacteristicHelper.updateSearchCharacteristicValue(businessEntity);
  }

  /**
   * Builds the check from the shared root properties, using the process store constant of the
   * characteristic lookup.
   */
  public static final ValidationRule validateCharValue() {
    return RestrictRule.validateCharacteristicValue(ProcessStoreDetailElements.properties,
        CharacteristicEntityLookup.constants.PROCESS_STORE);
  }

  @Override
  public ValidationRule[] getValidationRules() {
    return new ValidationRule[] {validateCharValue()};
  }

  @Override
  public void prepareToAdd(DataTransferObject<ProcessStoreDetailElements> newDTO) {
    super.prepareToAdd(newDTO);
    ProcessStoreDetailElements_DTO dto = (ProcessStoreDetailElements_DTO) newDTO;
    ProcessStoreDetailElements_Id originalId = dto.getId();
    BigInteger originalSeq = originalId.getSequence();
    // A null or zero sequence counts as not assigned; zero is also the sequence of
    // ProcessStoreDetailElements_Id.NULL.
    if (originalSeq == null || originalSeq.equals(BigInteger.ZERO)) {
      ProcessStore processStore = originalId.getProcessStore();
      CharacteristicType charType = originalId.getCharacteristicType();
      BigInteger nextSeq = getNextSequence(processStore, charType);
      ProcessStoreDetailElements_Id newId = new ProcessStoreDetailElements_Id(processStore,
          charType, nextSeq);
      // The DTO receives a new key object; the original key is left as it was.
      dto.setId(newId);
    }
  }

  /**
   * Returns one more than the highest sequence for this process store and characteristic type, or
   * 1 when there is no such row. For example, existing sequences 1, 2 and 5 give 6.
   */
  private BigInteger getNextSequence(ProcessStore processStore, CharacteristicType charType) {
    Query query = this
        .createQuery(
            "from ProcessStoreDetailElements detailelement where detailelement.id.processStore = :procStore and detailelement.id.characteristicType = :charType",
            this.getClass().getSimpleName() + ".getNextSequence");
    query.bindEntity("procStore", processStore);
    query.bindEntity("charType", charType);
    query.addResult("maxValue", "MAX(detailelement.id.sequence)");
    BigInteger result = (BigInteger) query.firstRow();
    // The query yields null when no rows match, so the first sequence in each group is 1.
    if (result == null)
      return BigInteger.ONE;
    else
      return result.add(BigInteger.ONE);
  }
}
