package com.norritec.base.support.migration;

import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintFieldInfo;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintInfo;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.migration.md.TableRowIdCreator;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data representation for a single table row
 *
 */
public class TableRowData {

  /**
   * tableId for this row
   */
  private Table_Id tableId;
  /**
   * Map between field names and values for a table row
   */
  private Map<Field_Id, Object> data;

  /**
   * Id representation of the pKs for this table row
   */
  private Id id;

  /**
   * Create a table row data
   *
   * @param tableId
   *          the table of this row
   * @param columnValues
   *          the field values of this row
   */
  public TableRowData(Table_Id tableId, Map<Field_Id, Object> columnValues) {
    // The map is kept by reference, not copied, so the caller and this row see each other's
    // changes, including those made through put.
    this.tableId = tableId;
    this.data = columnValues;
  }

  /**
   * Get the value of a field from this table data
   *
   * @param fieldName
   *          the name of the field, eg CI_EMP#LOGIN
   * @return the field value, null if the field has no value
   */
  public Object get(String fieldName) {
    return get(new Field_Id(fieldName));
  }

  /**
   * Get the value of a field from this table data
   *
   * @param fieldId
   *          the field id , eg CI_EMP.LOGINID
   * @return the field value, null if the field has no value
   */
  public Object get(Field_Id fieldId) {
    return data.get(fieldId);

  }

  /**
   * Return the names for the fields that have values in this rows
   *
   * @return the trimmed field names
   */
  public Set<String> getFieldNameKeys() {
    // Names are trimmed into a set, so two field ids that trim to the same text give a single
    // entry.
    Set<String> keys = new HashSet<String>();
    for (Field_Id each : data.keySet()) {
      keys.add(each.getTrimmedValue());
    }
    return keys;
  }

  /**
   * Return the string representations of the row pk values.
   *
   * @return the list of the string values used as pks for this row
   */
  public List<String> getPKValues() {
    // The metadata is looked up on every call, so the values always reflect the current map
    // contents.
    TableMetaData tableMD = TableMetaDataCache.getTableMD(this.tableId);
    return tableMD.getPKValStrings(this);
  }

  /**
   * Set the value of a field from this table data
   *
   * @param fieldName
   *          the name of the field, eg CI_EMP#LOGIN
   * @param value
   *          the value to set on this field
   */
  public void put(String fieldName, Object value) {
    data.put(new Field_Id(fieldName), value);
  }

  /**
   * Raw access to the field value map for this data row
   *
   * @return the field value map
   */
  protected Map<Field_Id, Object> getData() {
    return data;
  }

  /**
   * Generate a blue print data string representation of this row
   *
   * @return a parsed string representation of the row data values
   */
  public String toBluePrintString() {
    return ToDataBluePrintStringVisitor.toBluePrintString(this.tableId, this.data);
  }

  /**
   * Return the table id of this row
   *
   * @return the table id for this row data
   */
  public Table_Id getTableId() {
    return tableId;
  }

  /**
   * Get the Id for this TableRowData based on the encoded PK Values
   *
   * @return the Id
   */
  public Id getId() {
    // The id is computed on first use and then cached. Later changes to key fields through put do
    // not change it.
    if (this.id == null) {
      TableMetaData tableMD = TableMetaDataCache.getTableMD(this.getTableId());
      this.id = TableRowIdCreator.createId(tableMD, this);
    }
    return this.id;
  }

  /**
   * Get the id for this rows parent on this mo
   *
   * @param mo
   *          the mo that this parent id should exist on
   * @return the parent rows id
   */
  public Id getParentId(MaintenanceObject mo) {
    MaintenanceObjectTableTreeNode moTableTree = mo.getTableRelationshipTree();
    final MaintenanceObjectTableTreeNode currentTableNode = moTableTree.getNodeWithUniqueTable(getTableId(), true);
    final Table_Id parentTableId = currentTableNode.getParentNode().getTableId();
    TableMetaData parentTableMD = TableMetaDataCache.getTableMD(parentTableId);

    // The constraint info is fetched inside a framework call stack jump. The runnable passes it
    // out through setResult.
    RunnableWithResult<MOTableConstraintInfo> runnable = new RunnableWithResult<MOTableConstraintInfo>() {
      @Override
      public void run() {
        setResult(currentTableNode.getConstraintInfo());
      }
    };
    MOTableConstraintInfo constraintToParent = executeCallStackJump(runnable);
    // A LinkedHashMap keeps the constraint's field order. Each entry maps the parent's referenced
    // field to this row's value, or to null when this row has no value for it.
    Map<Field_Id, Object> parentIdFieldMap = new LinkedHashMap<Field_Id, Object>();
    for (MOTableConstraintFieldInfo constraintField : constraintToParent.getConstraintFields()) {
      Field_Id currentRowField = constraintField.getFieldId();
      parentIdFieldMap.put(constraintField.getReferencedFieldId(), this.get(currentRowField));
    }

    // This row holds only the referenced key fields. It exists to build an id the same way getId
    // does for a row of the parent table.
    TableRowData fakeParentRow = new TableRowData(parentTableId, parentIdFieldMap);
    Id parentId = TableRowIdCreator.createId(parentTableMD, fakeParentRow);
    return parentId;
  }

  /**
   * Run the passed in RunnableWithResult, in its own stack jump frame of reference. The RunnableWithResult will
   * set its own result value if it wishes to return something.
   *
   * @param runnable
   *          the code to run
   * @return the value set on the Runnables SetResult method
   */
  public static <T> T executeCallStackJump(RunnableWithResult<T> runnable) {
    // The current session must be a FrameworkSession, otherwise the cast throws
    // ClassCastException.
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyGenericCallStackJump(new JumpToFWRunner(runnable), false);
    // The result is read only after notifyGenericCallStackJump has returned.
    return runnable.getResult();
  }

  /**
   * Runnable wrapper passed to the framework session for a generic call stack jump
   *
   */
  public static final class JumpToFWRunner implements Runnable {

    private Runnable codeToRun;

    /**
     * The constructor is private, so instances are created only through executeCallStackJump.
     */
    private JumpToFWRunner(Runnable codeToRun) {
      this.codeToRun = codeToRun;
    }

    @Override
    public void run() {
      this.codeToRun.run();
    }
  }
}
