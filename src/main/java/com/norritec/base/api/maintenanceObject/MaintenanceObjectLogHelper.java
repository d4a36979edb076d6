/*
 * Writes log entries for one record of a maintenance object and reads a logged message back. Each
 * public addLogEntry overload packs its characteristic into an Object[] and calls the private
 * addLogEntry. That method takes the log table's metadata from the maintenance object's info,
 * finds the key column beyond the record's key, queries the record's next sequence, fills a DTO
 * column by column and creates the entity. The message's parameters then become rows of the log
 * parameter table, keyed by the entry's key plus their own sequence. getMessageFromLog reads the
 * message numbers and those rows back, in sequence order, and rebuilds the text through
 * createServerMessage.
 */
package com.norritec.base.api.maintenanceObject;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Property;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds entries to the log of a record of a maintenance object: the log table of the maintenance
 * object gets a row (the next in the record's sequence) with the time, the type of the entry, its
 * message (the message's parameters go to the log parameter table), a description, the user, the
 * record's status and, when given, a characteristic. Reads the message of a log entry back.
 *
 * @param <E> the entity of the record
 * @param <L> the entity of the log entries
 */
public class MaintenanceObjectLogHelper<E extends BusinessEntity, L extends BusinessEntity> extends GenericBusinessComponent {

  private static final Logger logger = LoggerFactory.getLogger(MaintenanceObjectLogHelper.class);

  /**
   * Caps how many foreign key values of a characteristic are written, to CHAR_VAL_FK1 through
   * CHAR_VAL_FK5; values past the fifth are dropped without error.
   */
  private static final int MAX_FK_VALUES = 5;

  /**
   * Looked up once, in the constructor, and then used by every entry this helper adds.
   */
  private final MaintenanceObjectInfo moInfo;

  /**
   * The record whose log is written: its key is the leading part of every log key, and its status
   * goes on each entry.
   */
  private final E entity;

  /**
   * Only kept for getBusinessObjectId; adding entries does not read it.
   */
  private final BusinessObject_Id businessObjectId;

  public MaintenanceObjectLogHelper(MaintenanceObject maintenanceObject, E entity) {
    this(maintenanceObject, entity, null);
  }

  /**
   * @param businessObjectId the business object of the record (when the log should not look it up), or
   *        null
   */
  public MaintenanceObjectLogHelper(MaintenanceObject maintenanceObject, E entity, BusinessObject_Id businessObjectId) {
    this.moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObject.getId());
    this.entity = entity;
    this.businessObjectId = businessObjectId;
  }

  public BusinessObject_Id getBusinessObjectId() {
    return businessObjectId;
  }

  // ---------------------------------------------------------------------------------------------
  // Adding entries
  // ---------------------------------------------------------------------------------------------

  public MaintenanceObjectLogEntry<L> addLogEntry(LogEntryTypeLookup type, ServerMessage message, String longDescription) {
    // A null characteristic type and an empty array mean no characteristic column is set.
    return addLogEntry(type, message, longDescription, null, new Object[0]);
  }

  /**
   * Adds an entry whose characteristic refers to the entity (a foreign key characteristic).
   */
  public MaintenanceObjectLogEntry<L> addLogEntry(LogEntryTypeLookup type, ServerMessage message, String longDescription,
      CharacteristicType characteristicType, BusinessEntity foreignKeyEntity) {
    // A null entity gives an empty list, so only the characteristic type is written, with no
    // CHAR_VAL_FK values; otherwise each key column's string value fills one FK column, in key
    // order.
    List<String> keys = (foreignKeyEntity == null) ? new ArrayList<String>()
        : IdHelper.getEntityPKStringValues(IdHelper.getEntityIdFrom(foreignKeyEntity));
    return addLogEntry(type, message, longDescription, characteristicType, keys.toArray());
  }

  /**
   * Adds an entry with an ad hoc characteristic value.
   */
  public MaintenanceObjectLogEntry<L> addLogEntry(LogEntryTypeLookup type, ServerMessage message, String longDescription,
      CharacteristicType characteristicType, String adhocValue) {
    // The wrapper lets the private addLogEntry tell this value from a foreign key value in the
    // same array.
    return addLogEntry(type, message, longDescription, characteristicType, new Object[] {new AdhocValue(adhocValue)});
  }

  /**
   * Adds an entry with a predefined characteristic value.
   */
  public MaintenanceObjectLogEntry<L> addLogEntry(LogEntryTypeLookup type, ServerMessage message, String longDescription,
      CharacteristicValue characteristicValue) {
    // A null value falls back to an entry with no characteristic at all, rather than failing on
    // getId.
    if (characteristicValue == null) {
      return addLogEntry(type, message, longDescription);
    }
    return addLogEntry(type, message, longDescription, characteristicValue.getId().getCharacteristicType(),
        new Object[] {new PredefinedValue(characteristicValue.getId().getCharacteristicValue())});
  }

  /**
   * Marker wrapper: a value of this type goes to ADHOC_CHAR_VAL instead of a CHAR_VAL_FK column.
   */
  private static final class AdhocValue {
    private final String value;

    AdhocValue(String value) {
      this.value = value;
    }
  }

  /**
   * Marker wrapper: a value of this type goes to CHAR_VAL instead of a CHAR_VAL_FK column.
   */
  private static final class PredefinedValue {
    private final String value;

    PredefinedValue(String value) {
      this.value = value;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private MaintenanceObjectLogEntry<L> addLogEntry(LogEntryTypeLookup type, ServerMessage message, String longDescription,
      CharacteristicType characteristicType, Object[] characteristic) {
    ContainerRegisteredEntityData<?> logMeta = moInfo.getLogTableMetaInfo();
    if (logMeta == null) {
      throw LoggedException.raised(logger, "The maintenance object " + moInfo.getId() + " has no log table");
    }
    // The record's key columns, copied into an insertion-ordered map, are the log key without its
    // sequence; the order fixes the order of the where clause and its binds in nextSequence.
    EntityId parentId = IdHelper.getEntityIdFrom(entity);
    Map<String, Object> idValues = new LinkedHashMap<String, Object>(parentId.toMap());
    String sequenceColumn = findSequenceColumn(logMeta.getTable(), idValues);
    BigInteger sequence = nextSequence(logMeta.getTable(), sequenceColumn, idValues);
    // Completes the log key. For example, a record whose log already holds sequences 1 to 3 gets 4
    // here.
    idValues.put(sequenceColumn, sequence);

    // The raw Class cast is needed because the metadata's business interface class is typed with a
    // wildcard.
    DataTransferObject dto = SessionHolder.getSession().createDTO((Class) logMeta.getBusinessInterfaceClass());
    dto.setId(IdHelper.createId(logMeta.getIdClass(), idValues));
    PropertyHolder<?> holder = logMeta.getPropertyHolder();
    // A log date/time property configured for the maintenance object wins; the LOG_DTTM column is
    // used only when there is none.
    if (moInfo.getLogDateTimeProperty() != null) {
      DTOFieldAccess.set(dto, moInfo.getLogDateTimeProperty(), getSystemDateTime());
    } else {
      setColumn(dto, holder, "LOG_DTTM", getSystemDateTime());
    }
    setColumn(dto, holder, "LOG_ENTRY_TYPE_FLG", type);
    if (message != null) {
      setColumn(dto, holder, "MESSAGE_CAT_NBR", message.getCategory());
      setColumn(dto, holder, "MESSAGE_NBR", message.getNumber());
      // Besides the two number columns, the many-to-one reference to CI_MSG is set when the log
      // entity has one, so both views of the message agree.
      setReference(dto, holder, "CI_MSG", new Message_Id(
          new com.norritec.base.domain.common.message.MessageCategory_Id(message.getCategory()), message.getNumber()));
    }
    setColumn(dto, holder, "DESCRLONG", longDescription);
    String userId = SessionHolder.getSession().getRequestContext().getUserId();
    // A blank or missing session user leaves both the user column and the user reference unset.
    if (!StringUtilities.isBlankOrNull(userId)) {
      setColumn(dto, holder, "USER_ID", new User_Id(userId));
      setReference(dto, holder, "SC_USER", new User_Id(userId));
    }
    setColumn(dto, holder, "BO_STATUS_CD", getEntityStatus());
    if (characteristicType != null) {
      setColumn(dto, holder, "CHAR_TYPE_CD", characteristicType.getId());
      setReference(dto, holder, "CI_CHAR_TYPE", characteristicType.getId());
      // Each element is checked by type: an ad hoc or predefined wrapper writes its single column,
      // and anything else is a foreign key value written to CHAR_VAL_FK(i+1); a null element is
      // skipped by setColumn.
      for (int i = 0; i < characteristic.length && i < MAX_FK_VALUES; i++) {
        Object each = characteristic[i];
        if (each instanceof AdhocValue) {
          setColumn(dto, holder, "ADHOC_CHAR_VAL", ((AdhocValue) each).value);
        } else if (each instanceof PredefinedValue) {
          setColumn(dto, holder, "CHAR_VAL", ((PredefinedValue) each).value);
        } else {
          setColumn(dto, holder, "CHAR_VAL_FK" + (i + 1), each == null ? null : each.toString());
        }
      }
    }
    // The parameter rows are created only after this, once the log row they belong to exists;
    // their key is the log's full key.
    L log = (L) dto.newEntity();
    if (message != null) {
      addParameters(idValues, message.getMessageParameters());
    }
    return new MaintenanceObjectLogEntry<L>(log, sequence);
  }

  /**
   * Adds a row of the log parameter table for each of the message's parameters.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void addParameters(Map<String, Object> logIdValues, MessageParameters parameters) {
    ContainerRegisteredEntityData<?> paramMeta = moInfo.getLogParameterTableMetaInfo();
    if (paramMeta == null || parameters == null) {
      return;
    }
    // The log's full key, sequence included, is the parent key of the parameter rows.
    Map<String, Object> idValues = new LinkedHashMap<String, Object>(logIdValues);
    String sequenceColumn = findSequenceColumn(paramMeta.getTable(), idValues);
    List<Object> values = parameters.getRawParameters();
    List<MessageParameterTypeLookup> types = parameters.getParameterTypes();
    for (int i = 0; i < values.size(); i++) {
      // Parameters are numbered 1 to n in list order, with no query, so they are read back in the
      // same order.
      idValues.put(sequenceColumn, BigInteger.valueOf(i + 1));
      DataTransferObject dto = SessionHolder.getSession().createDTO((Class) paramMeta.getBusinessInterfaceClass());
      dto.setId(IdHelper.createId(paramMeta.getIdClass(), idValues));
      Object value = values.get(i);
      // A null value is stored as a single space rather than left unset.
      setColumn(dto, paramMeta.getPropertyHolder(), "MSG_PARM_VAL", value == null ? " " : value.toString());
      // A parameter with no type at its place leaves the type column unset, since setColumn skips
      // null.
      setColumn(dto, paramMeta.getPropertyHolder(), "MSG_PARM_TYP_FLG", i < types.size() ? types.get(i) : null);
      dto.newEntity();
    }
  }

  /**
   * Returns null when the maintenance object has no status field; otherwise reads that field by
   * name from the record's DTO and returns it as text.
   */
  private String getEntityStatus() {
    if (!moInfo.hasStatusField()) {
      return null;
    }
    DataTransferObject<?> dto = entity.getDTO();
    Property status = DTOFieldAccess.findProperty(dto.metaInfo().getPropertyHolder(), moInfo.getStatusFieldName());
    Object value = DTOFieldAccess.get(dto, status);
    return value == null ? null : value.toString();
  }

  private static void setColumn(DataTransferObject<?> dto, PropertyHolder<?> holder, String column, Object value) {
    // Null values and columns the entity has no property for are skipped, so optional log columns
    // can be passed unconditionally.
    if (value == null) {
      return;
    }
    Property property = DTOFieldAccess.findProperty(holder, column);
    if (property != null) {
      DTOFieldAccess.set(dto, property, value);
    }
  }

  /**
   * Sets the entity's reference (outside its key) to a row of the referenced table, where the entity
   * holds that reference as a property (its column is then named by a constraint, not by the column).
   */
  private static void setReference(DataTransferObject<?> dto, PropertyHolder<?> holder, String referencedTable, Object id) {
    // Only the first matching property is set: a many-to-one outside the key whose referenced
    // table name, trimmed, equals the given one. With no match nothing is set.
    for (Property<?> each : holder.getAllProperties()) {
      if (each instanceof com.norritec.base.api.changehandling.ManyToOnePropertyValue
          && !((com.norritec.base.api.changehandling.ManyToOnePropertyValue<?>) each).isPKForeignKeyProperty()
          && referencedTable.equals(((com.norritec.base.api.changehandling.ManyToOnePropertyValue<?>) each)
              .getReferencedTableName().trim())) {
        DTOFieldAccess.set(dto, each, id);
        return;
      }
    }
  }

  /**
   * @return the column of the table's key that is not a key column of the parent (the sequence)
   */
  private static String findSequenceColumn(Table table, Map<String, Object> parentIdValues) {
    // Walks the primary key fields in constraint order and returns the first one the parent's key
    // lacks. If the parent key is column A and the table key is A and B, B is returned.
    for (Iterator<?> iter = table.fetchPrimeKeyConstraint().getFields().iterator(); iter.hasNext();) {
      String column = ((ConstraintField) iter.next()).fetchField().getId().getTrimmedValue();
      if (!parentIdValues.containsKey(column)) {
        return column;
      }
    }
    throw LoggedException.raised(logger, "The key of table " + table.getId() + " has no column beyond its parent's");
  }

  /**
   * @return one more than the highest sequence the parent's rows have in the table (1 for the first)
   */
  private BigInteger nextSequence(Table table, String sequenceColumn, Map<String, Object> parentIdValues) {
    // Builds a query of the form "select max(seq) ... where col0 = :key0 and col1 = :key1", one
    // condition for each parent key column.
    StringBuilder sql = new StringBuilder("select max(").append(sequenceColumn).append(") as MAX_SEQ from ")
        .append(table.getId().getTrimmedValue()).append(" where ");
    List<String> columns = new ArrayList<String>(parentIdValues.keySet());
    for (int i = 0; i < columns.size(); i++) {
      if (i > 0) {
        sql.append(" and ");
      }
      sql.append(columns.get(i)).append(" = :key").append(i);
    }
    PreparedStatement query = createPreparedStatement(sql.toString(), "MaintenanceObjectLogHelper next sequence");
    for (int i = 0; i < columns.size(); i++) {
      Object value = parentIdValues.get(columns.get(i));
      // BigInteger key values are bound as integers; every other value is bound as a string, and a
      // null one as a single space.
      if (value instanceof BigInteger) {
        query.bindBigInteger("key" + i, (BigInteger) value);
      } else {
        query.bindString("key" + i, value == null ? " " : value.toString(), columns.get(i));
      }
    }
    QueryResultRow row = query.firstRow();
    BigInteger max = (row == null) ? null : row.getInteger("MAX_SEQ");
    // No row or a null maximum means the record has no entries yet, so the sequence starts at 1;
    // otherwise it is the maximum plus one, e.g. 7 gives 8.
    return (max == null) ? BigInteger.ONE : max.add(BigInteger.ONE);
  }

  // ---------------------------------------------------------------------------------------------
  // Messages
  // ---------------------------------------------------------------------------------------------

  /**
   * @return the message with the parameters (each of the type at the same place)
   */
  public static ServerMessage createServerMessage(Message_Id messageId, List<MessageParameterTypeLookup> types,
      List<String> rawValues) {
    MessageParameters parameters = new MessageParameters();
    // The loop follows rawValues: types may be null or shorter, and a value without a type is
    // added as a plain raw string.
    for (int i = 0; i < rawValues.size(); i++) {
      MessageParameterTypeLookup type = (types != null && i < types.size()) ? types.get(i) : null;
      if (type == null) {
        parameters.addRawString(rawValues.get(i));
      } else {
        parameters.addRawParameter(rawValues.get(i), type);
      }
    }
    return ServerMessageFactory.Factory.newInstance().createMessage(messageId.getMessageCategoryId(),
        messageId.getMessageNumber().intValue(), parameters);
  }

  /**
   * @return the text of the message of the log entry (with the parameters kept for it), or null when
   *         it has none
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static String getMessageFromLog(MaintenanceObject_Id maintenanceObjectId, BusinessEntity parent,
      BusinessEntity log) {
    MaintenanceObjectInfo info = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObjectId);
    DataTransferObject<?> dto = log.getDTO();
    PropertyHolder<?> holder = dto.metaInfo().getPropertyHolder();
    Object category = DTOFieldAccess.get(dto, DTOFieldAccess.findProperty(holder, "MESSAGE_CAT_NBR"));
    Object number = DTOFieldAccess.get(dto, DTOFieldAccess.findProperty(holder, "MESSAGE_NBR"));
    // No message numbers, or a category equal to BigInteger.ZERO, means the entry has no message,
    // and null is returned.
    if (category == null || number == null || BigInteger.ZERO.equals(category)) {
      return null;
    }
    List<String> values = new ArrayList<String>();
    List<MessageParameterTypeLookup> types = new ArrayList<MessageParameterTypeLookup>();
    ContainerRegisteredEntityData<?> paramMeta = info.getLogParameterTableMetaInfo();
    // Without a log parameter table the message is built with no parameters.
    if (paramMeta != null) {
      readParameters(paramMeta, IdHelper.getEntityIdFrom(log), values, types);
    }
    // The numbers are parsed from their trimmed text, so they work whatever type the properties
    // hold them as.
    Message_Id messageId = new Message_Id(
        new com.norritec.base.domain.common.message.MessageCategory_Id(new BigInteger(category.toString().trim())),
        new BigInteger(number.toString().trim()));
    return createServerMessage(messageId, types, values).getMessageText();
  }

  private static void readParameters(ContainerRegisteredEntityData<?> paramMeta, EntityId<?> logId, List<String> values,
      List<MessageParameterTypeLookup> types) {
    // The log entry's key columns form the where clause here, as the parent's key does in
    // nextSequence.
    Map<String, Object> logIdValues = logId.toMap();
    String sequenceColumn = findSequenceColumn(paramMeta.getTable(), logIdValues);
    StringBuilder sql = new StringBuilder("select MSG_PARM_VAL, MSG_PARM_TYP_FLG from ")
        .append(paramMeta.getTable().getId().getTrimmedValue()).append(" where ");
    List<String> columns = new ArrayList<String>(logIdValues.keySet());
    for (int i = 0; i < columns.size(); i++) {
      if (i > 0) {
        sql.append(" and ");
      }
      sql.append(columns.get(i)).append(" = :key").append(i);
    }
    // Ordering by the sequence column keeps each value at the place of its parameter in the
    // message.
    sql.append(" order by ").append(sequenceColumn);
    // The method is static, so it takes its prepared statement from the session.
    PreparedStatement query = SessionHolder.getSession().createPreparedStatement(sql.toString(),
        "MaintenanceObjectLogHelper message parameters");
    for (int i = 0; i < columns.size(); i++) {
      Object value = logIdValues.get(columns.get(i));
      if (value instanceof BigInteger) {
        query.bindBigInteger("key" + i, (BigInteger) value);
      } else {
        query.bindString("key" + i, value == null ? " " : value.toString(), columns.get(i));
      }
    }
    // The values and types lists are filled in step, so index i of each refers to the same
    // parameter.
    for (QueryResultRow each : query.list()) {
      values.add(each.getString("MSG_PARM_VAL"));
      types.add(each.getLookup("MSG_PARM_TYP_FLG", MessageParameterTypeLookup.class));
    }
  }
}
