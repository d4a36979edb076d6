package com.norritec.base.api.table;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.bundle.InvalidArgumentException;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What is needed to build the keys of a table's entity from text: the entity's id class and the
 * primary key fields, in key order, with their data types.
 *
 * @param <E> the entity of the table
 */
public class TableMD<E extends BusinessEntity> {

  private static final Logger logger = LoggerFactory.getLogger(TableMD.class);

  /**
   * A primary key field and how its text is converted.
   */
  private static final class KeyField {
    private final String name;
    private final DataTypeLookup dataType;
    private final boolean lookup;

    KeyField(String name, DataTypeLookup dataType, boolean lookup) {
      this.name = name;
      this.dataType = dataType;
      this.lookup = lookup;
    }
  }

  private final Table_Id tableId;
  private final String entityName;
  private final List<KeyField> keyFields;

  public TableMD(Table table) {
    tableId = table.getId();
    entityName = table.getObjectEntityName() == null ? null : table.getObjectEntityName().trim();
    List<KeyField> fields = new ArrayList<KeyField>();
    Constraint primaryKey = table.fetchPrimeKeyConstraint();
    if (primaryKey != null) {
      for (ConstraintField each : primaryKey.getFields()) {
        Field field = each.fetchField();
        LookupField lookupField = field == null ? null : field.getCorrespondingLookupField();
        fields.add(new KeyField(each.getFieldId().getTrimmedValue(), field == null ? null : field.getActiveDataType(),
            lookupField != null));
      }
    }
    keyFields = Collections.unmodifiableList(fields);
  }

  public Table_Id getTableId() {
    return tableId;
  }

  /**
   * The primary key field names, in key order.
   */
  public List<Field_Id> getPkFieldIds() {
    List<Field_Id> ids = new ArrayList<Field_Id>();
    for (KeyField each : keyFields) {
      ids.add(new Field_Id(each.name));
    }
    return ids;
  }

  /**
   * The key of the entity whose primary key fields hold the given text values, in key order; values
   * beyond the key fields (the unused of the five key value slots of a record reference) are not read.
   */
  @SuppressWarnings("unchecked")
  public EntityId<E> getEntityId(List<String> pkValues) {
    if (pkValues.size() < keyFields.size()) {
      throw new InvalidArgumentException("Table " + tableId + " has " + keyFields.size() + " key fields, not "
          + pkValues.size() + ": " + pkValues);
    }
    ContainerRegisteredEntityData<?> data = ContextHolder.getContext().getContainer().getContainerRegisteredEntityData(entityName);
    if (data == null) {
      throw LoggedException.raised(logger, "No registered entity '" + entityName + "' for table " + tableId);
    }
    Map<String, Object> values = new LinkedHashMap<String, Object>();
    for (int i = 0; i < keyFields.size(); i++) {
      KeyField field = keyFields.get(i);
      values.put(field.name, toValue(field, pkValues.get(i)));
    }
    return (EntityId<E>) IdHelper.createId(data.getIdClass(), values);
  }

  private static Object toValue(KeyField field, String text) {
    if (text == null) {
      return null;
    }
    if (field.lookup) {
      return ContextHolder.getContext().getContainer().getLookupFor(field.name, text);
    }
    DataTypeLookup type = field.dataType;
    if (type == null || type.isBlankLookupValue()) {
      return text;
    }
    if (type.isNumber()) {
      return new BigInteger(text.trim());
    }
    if (type.isDate()) {
      return Date.fromIso(text.trim());
    }
    if (type.isDateTime()) {
      return DateTime.fromIso(text.trim());
    }
    if (type.isTime()) {
      return Time.fromIso(text.trim());
    }
    return text;
  }
}
