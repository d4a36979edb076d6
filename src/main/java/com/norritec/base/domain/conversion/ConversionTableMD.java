package com.norritec.base.domain.conversion;

import com.norritec.base.api.EntityToTableHelper;
import com.norritec.base.api.datatypes.SingleFieldId;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.api.lookup.DataConversionRoleLookup;
import com.norritec.base.api.lookup.KeyTypeLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.TableField;
import com.norritec.base.domain.database.table.TableField_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.jcip.annotations.Immutable;

/**
 * What the conversion processes need to know of a table, read once from its metadata: its fields,
 * primary key, key table and conversion role, its XML (CLOB and XMLTYPE) fields and, for each field
 * of a foreign key, the key field of the root table the key finally comes from.
 */
@Immutable
public final class ConversionTableMD {

  private static final Field_Id MAINT_OBJ_CD = new Field_Id("MAINT_OBJ_CD");

  private static final int NUMBER_OF_PK_VALUES = 5;

  private final Table_Id tableId;

  private final KeyTypeLookup keyType;

  private final DataConversionRoleLookup dataConversionRole;

  private final CharacteristicEntityLookup characteristicEntity;

  private final Table_Id keyTblId;

  private final List<Field_Id> tblFieldIds;

  private final List<Field_Id> pkFieldIds;

  private final List<Field_Id> xmlClobFieldIds;

  private final Map<Field_Id, List<TableField_Id>> rootFkByField;

  private final int pk1FldLength;

  public ConversionTableMD(Table_Id tableId) {
    this.tableId = tableId;
    Table table = tableId.getEntity();
    keyType = table.getKeyType();
    dataConversionRole = table.getDataConversionRole();
    characteristicEntity = table.getCharacteristicEntity();
    Table_Id keyTable = table.getKeyTableId();
    keyTblId = keyTable == null || keyTable.isNull() ? null : keyTable;

    // fields in their sequence order
    Map<BigInteger, List<TableField>> bySequence = new TreeMap<BigInteger, List<TableField>>();
    for (TableField each : table.getFields()) {
      BigInteger sequence = each.getSequence() == null ? BigInteger.ZERO : each.getSequence();
      List<TableField> atSequence = bySequence.get(sequence);
      if (atSequence == null) {
        atSequence = new ArrayList<TableField>();
        bySequence.put(sequence, atSequence);
      }
      atSequence.add(each);
    }
    List<Field_Id> fields = new ArrayList<Field_Id>();
    List<Field_Id> xmlFields = new ArrayList<Field_Id>();
    for (List<TableField> atSequence : bySequence.values()) {
      for (TableField each : atSequence) {
        Field field = each.fetchIdField();
        fields.add(field.getId());
        if (field.getActiveDataType().isClob() || field.getActiveDataType().isXmlType()) {
          xmlFields.add(field.getId());
        }
      }
    }
    tblFieldIds = Collections.unmodifiableList(fields);
    xmlClobFieldIds = Collections.unmodifiableList(xmlFields);

    List<Field_Id> pkFields = new ArrayList<Field_Id>();
    Constraint primeKey = table.fetchPrimeKeyConstraint();
    if (primeKey != null) {
      for (ConstraintField each : sortedFields(primeKey)) {
        pkFields.add(each.getFieldId());
      }
    }
    pkFieldIds = Collections.unmodifiableList(pkFields);
    pk1FldLength = pkFields.isEmpty() ? 0 : pkFields.get(0).getEntity().getActiveFieldPrecision().intValue();

    Map<Field_Id, List<TableField_Id>> roots = new LinkedHashMap<Field_Id, List<TableField_Id>>();
    for (Constraint each : table.getConstraints()) {
      if (!each.getConstraintType().isForeignKey()) {
        continue;
      }
      for (ConstraintField eachField : sortedFields(each)) {
        TableField_Id root = rootOf(eachField);
        if (root == null) {
          continue;
        }
        List<TableField_Id> fieldRoots = roots.get(eachField.getFieldId());
        if (fieldRoots == null) {
          fieldRoots = new ArrayList<TableField_Id>();
          roots.put(eachField.getFieldId(), fieldRoots);
        }
        if (!fieldRoots.contains(root)) {
          fieldRoots.add(root);
        }
      }
    }
    for (Map.Entry<Field_Id, List<TableField_Id>> each : roots.entrySet()) {
      each.setValue(Collections.unmodifiableList(each.getValue()));
    }
    rootFkByField = Collections.unmodifiableMap(roots);
  }

  private static List<ConstraintField> sortedFields(Constraint constraint) {
    Map<BigInteger, ConstraintField> bySequence = new TreeMap<BigInteger, ConstraintField>();
    for (ConstraintField each : constraint.getFields()) {
      bySequence.put(each.fetchIdSequence(), each);
    }
    return new ArrayList<ConstraintField>(bySequence.values());
  }

  /**
   * The table field a foreign key field finally refers to: its referenced key field, followed on
   * while that field is itself part of a foreign key of its table (a key inherited from a parent).
   */
  private static TableField_Id rootOf(ConstraintField fkField) {
    ConstraintField referenced = fkField.getReferencedConstraintField();
    TableField_Id root = null;
    Set<TableField_Id> seen = new HashSet<TableField_Id>();
    while (referenced != null) {
      Table referencedTable = referenced.fetchIdConstraint().fetchTable();
      if (referencedTable == null) {
        break;
      }
      root = new TableField_Id(referencedTable.getId(), referenced.getFieldId());
      if (!seen.add(root)) {
        break;
      }
      ConstraintField next = null;
      for (Constraint each : referencedTable.getConstraints()) {
        if (!each.getConstraintType().isForeignKey()) {
          continue;
        }
        for (ConstraintField eachField : each.getFields()) {
          if (eachField.getFieldId().equals(referenced.getFieldId())) {
            next = eachField.getReferencedConstraintField();
            break;
          }
        }
        if (next != null) {
          break;
        }
      }
      referenced = next;
    }
    return root;
  }

  public Table_Id getTableId() {
    return tableId;
  }

  public KeyTypeLookup getKeyType() {
    return keyType;
  }

  public DataConversionRoleLookup getDataConversionRole() {
    return dataConversionRole;
  }

  public CharacteristicEntityLookup getCharacteristicEntity() {
    return characteristicEntity;
  }

  /**
   * The table holding the generated keys of this table; null when it has none.
   */
  public Table_Id getKeyTblId() {
    return keyTblId;
  }

  /**
   * All fields of the table, in sequence order.
   */
  public List<Field_Id> getTblFieldIds() {
    return tblFieldIds;
  }

  /**
   * The primary key fields, in key order.
   */
  public List<Field_Id> getPkFieldIds() {
    return pkFieldIds;
  }

  /**
   * The first primary key field; null for a table without primary key.
   */
  public Field_Id getPk1FldId() {
    return pkFieldIds.isEmpty() ? null : pkFieldIds.get(0);
  }

  /**
   * The length of the first primary key field; 0 for a table without primary key.
   */
  public int getPk1FldLength() {
    return pk1FldLength;
  }

  /**
   * The fields that are part of a foreign key, in sequence order.
   */
  public List<Field_Id> getFkFieldIds() {
    List<Field_Id> result = new ArrayList<Field_Id>();
    for (Field_Id each : tblFieldIds) {
      if (rootFkByField.containsKey(each)) {
        result.add(each);
      }
    }
    return result;
  }

  /**
   * The fields holding XML: CLOB and XMLTYPE fields, in sequence order.
   */
  public List<Field_Id> getXmlClobFieldIds() {
    return xmlClobFieldIds;
  }

  /**
   * The root key fields the field refers to through the foreign keys it is part of; null when it
   * is part of none.
   */
  public List<TableField_Id> getRootFkContraintByField(Field_Id fieldId) {
    return rootFkByField.get(fieldId);
  }

  /**
   * The table whose generated keys the first primary key field takes: the root table of its
   * foreign key, or this table when it generates its own keys; null otherwise.
   */
  public Table_Id getPk1KeyTblId() {
    Field_Id pk1 = getPk1FldId();
    if (pk1 == null) {
      return null;
    }
    List<TableField_Id> roots = rootFkByField.get(pk1);
    if (roots != null && !roots.isEmpty()) {
      return roots.get(0).getTableId();
    }
    return dataConversionRole.isConversionTableSwithKeyGen() ? tableId : null;
  }

  /**
   * The id class of the entity of the table whose keys the first primary key field takes, when
   * that key is a single field; null otherwise.
   */
  @SuppressWarnings("unchecked")
  public Class<? extends SingleFieldId> getPk1IdClass() {
    Table_Id keyOwner = getPk1KeyTblId();
    if (keyOwner == null) {
      keyOwner = tableId;
    }
    String entityName = EntityToTableHelper.getEntityNameForTableName(keyOwner);
    if (entityName == null) {
      return null;
    }
    ContainerRegisteredEntityData<?> data = ContextHolder.getContext().getContainer()
        .getContainerRegisteredEntityData(entityName);
    if (data == null) {
      return null;
    }
    Class<?> idClass = data.getIdClass();
    return SingleFieldId.class.isAssignableFrom(idClass) ? (Class<? extends SingleFieldId>) idClass : null;
  }

  /**
   * True when the table has a maintenance object field and the five primary key value fields, as
   * the tables that refer to an entity of any maintenance object do.
   */
  public boolean hasMoAndPk1Thru5() {
    if (!tblFieldIds.contains(MAINT_OBJ_CD)) {
      return false;
    }
    for (int i = 1; i <= NUMBER_OF_PK_VALUES; i++) {
      if (!tblFieldIds.contains(new Field_Id("PK_VALUE" + i))) {
        return false;
      }
    }
    return true;
  }
}
