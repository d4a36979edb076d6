package com.norritec.base.api.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LocalizableValue;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.domain.batch.batchRun.BatchRun_Id;
import com.norritec.base.domain.batch.batchRun.BatchThreadInstance_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoCreator;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoDrillKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoTypeSortKeyTypes;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.Localizer;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The extending classes represent ToDo entities' drill keys and sort keys
 */

public abstract class AbstractToDoProperties {
  private static final Logger logger = LoggerFactory.getLogger(AbstractToDoProperties.class);

  private Map<Integer, String> sortKey = new HashMap<Integer, String>();
  private EntityId<?> drillEntityId;
  private int expectedNumberOfParameters;
  /**
   * Holds names, so adding the same name twice counts once toward the expected number of
   * parameters.
   */
  private Set<String> allSpecifiedToDoParameters = new HashSet<String>();

  /**
   * For properties that add their drill keys themselves (overriding addDrillKeys), with no
   * expected number of parameters.
   */
  protected AbstractToDoProperties() {
    this(0, null);
  }

  protected AbstractToDoProperties(int expectedNumberOfParamters, EntityId drillKey) {
    expectedNumberOfParameters = expectedNumberOfParamters;
    drillEntityId = drillKey;
  }

  /**
   * This method is meant to be called from within the classes that inherit from this
   * base class. It records the sort key value for the given sequence and remembers the
   * parameter name as having been specified.
   * <p>
   * This method is important to the validate method, which compares the number of
   * specified parameter names with the expected number of parameters.
   *
   * @param value the string value of the sort key
   */
  protected final void addSortKey(int sequence, String name, String value) {
    // Reusing a sequence replaces the earlier value, but both names still count as specified.
    sortKey.put(sequence, value);
    allSpecifiedToDoParameters.add(name);
  }

  /**
   * Only checks that at least the expected number of distinct names were added. Extra names pass,
   * and nothing checks which sequences were filled.
   */
  public void validate() {
    // All the parameters for the ToDo Sort Key and Drill Key must be supplied. For checking
    // this, the driving parameter is the number of parameters to be set.

    if (expectedNumberOfParameters > allSpecifiedToDoParameters.size()) {
      throw LoggedException.raised(logger, "Not all required ToDo values have been set");
    }
  }

  /**
   * Creates an open ToDo entry of the given type for the batch run of the given thread.
   */
  void createToDo(ToDoType type, BatchThreadInstance_Id batchThreadInstanceId,
      ServerMessage serverMessage) {
    // Fails before any DTO is built, so an incomplete key set creates nothing.
    validate();

    Session session = SessionHolder.getSession();

    ToDoEntry_DTO dto = (ToDoEntry_DTO) session.createDTO(ToDoEntry.class);
    BatchRun_Id batchRunId = batchThreadInstanceId.getBatchThreadId().getBatchRunId();

    dto.setToDoTypeId(type.getId());

    dto.setBatchControlId(batchRunId.getBatchControlId());
    dto.setBatchNumber(batchRunId.getBatchNumber());
    dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.OPEN);
    dto.setCreationDateTime(session.getSystemDateTime());

    Message_Id messageId = new Message_Id(new MessageCategory_Id(serverMessage.getCategory()),
        serverMessage.getNumber());
    dto.setMessageId(messageId);

    ToDoCreator toDoCreator = ToDoCreator.Factory.newInstance();
    toDoCreator.setToDoDTO(dto);
    addDrillKeys(toDoCreator, type);
    addSortKeys(toDoCreator, type);
    addMessageParameters(toDoCreator, serverMessage.getMessageParameters());
    addInitialLogEntry(toDoCreator);

    toDoCreator.create();
  }

  private void addInitialLogEntry(ToDoCreator toDoCreator) {
    toDoCreator.addTransactionHistory(LogTypeLookup.constants.CREATED, null, null);
  }

  private void addMessageParameters(ToDoCreator toDoCreator, MessageParameters messageParameters) {

    for (Object parmValue : messageParameters.getParameters()) {
      toDoCreator.addMessageParameter(getMessageParameterStringValue(parmValue));
    }
  }

  /**
   * Parameters must be non-null. A value that matches none of the types above is rendered with
   * toString() and trimmed.
   */
  private String getMessageParameterStringValue(Object parmValue) {

    if (parmValue instanceof LocalizableValue) {
      return Localizer.localize((LocalizableValue) parmValue);
    } else if (parmValue instanceof BigInteger)
      return Localizer.localize((BigInteger) parmValue);
    else if (parmValue instanceof BigDecimal)
      return Localizer.localize((BigDecimal) parmValue);
    else if (parmValue instanceof Money) {
      Money money = (Money) parmValue;

      // When the money has no currency, it is formatted against the fixed currency id below
      // instead of a loaded currency entity.
      if (money.getCurrencyId() != null) {
        return Localizer.localizeMoney(money, money.getCurrencyId().getEntity());
      } else {
        return Localizer.localizeMoney(money, (new Currency_Id("nul")));
      }
    } else
      return parmValue.toString().trim();
  }

  private void addSortKeys(ToDoCreator toDoCreator, ToDoType toDoType) {
    ToDoTypeSortKeyTypes sortKeyTypes = toDoType.getSortKeyTypes();
    int index = 0;

    for (ToDoSortKeyType sortKeyType : sortKeyTypes) {
      // A sort key type with no value at this position gets a null value.
      toDoCreator.addSortKeyValue(sortKeyType, sortKey.get(index));
      index++;
    }
  }

  protected void addDrillKeys(ToDoCreator toDoCreator, ToDoType toDoType) {
    // Use the contents of the drill entity id (which will be a ToDo drill entity id)

    Map<String, Object> idMap = drillEntityId.toMap();
    // Each drill key type of the ToDo type takes its value from the id field of the same name
    for (ToDoDrillKeyType drillKeyType : toDoType.getDrillKeyTypes()) {
      // Field ids are trimmed before being used as map keys.
      String fieldName = drillKeyType.getField().getId().getTrimmedValue();
      Object value = idMap.get(fieldName);
      toDoCreator.addDrillKeyValue(drillKeyType, value.toString().trim());
    }
  }
}
