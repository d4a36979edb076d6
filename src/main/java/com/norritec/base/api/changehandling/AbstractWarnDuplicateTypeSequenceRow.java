package com.norritec.base.api.changehandling;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Warns when rows of a child list of an entity share a type and sequence (as options of a given
 * type are meant to have distinct sequences). One warning is given for each type and sequence that
 * more than one row holds, when the changes are saved.
 *
 * @param <T> the entity validated
 * @param <R> the rows of its list
 * @param <L> the type of the rows
 */
public abstract class AbstractWarnDuplicateTypeSequenceRow<T extends BusinessEntity, R extends BusinessEntity, L>
    extends AbstractCustomValidation<T> {

  protected abstract SimpleEntityList<R> getOptions(T entity);

  protected abstract L getType(R row);

  protected abstract BigInteger getSequence(R row);

  protected abstract ServerMessage createWarningMessage(T entity, L type, BigInteger sequence, int numDuplicates);

  @Override
  public void validateSave(T changedBusinessEntity, ChangeDetail changeDetail) {
    if (isBeingDeleted() || changedBusinessEntity == null) {
      return;
    }
    Map<List<Object>, Integer> counts = new LinkedHashMap<List<Object>, Integer>();
    for (R row : getOptions(changedBusinessEntity)) {
      List<Object> key = new ArrayList<Object>(2);
      key.add(getType(row));
      key.add(getSequence(row));
      Integer count = counts.get(key);
      counts.put(key, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
    }
    Property[] validated = getValidatedProperties();
    Property offending = validated == null || validated.length == 0 ? null : validated[0];
    for (Map.Entry<List<Object>, Integer> each : counts.entrySet()) {
      int count = each.getValue().intValue();
      if (count > 1) {
        @SuppressWarnings("unchecked")
        L type = (L) each.getKey().get(0);
        BigInteger sequence = (BigInteger) each.getKey().get(1);
        addValidationWarning(createWarningMessage(changedBusinessEntity, type, sequence, count), offending);
      }
    }
  }
}
