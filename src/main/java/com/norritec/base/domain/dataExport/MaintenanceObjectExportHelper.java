/*
 * Turns the rows of a maintenance object's tables into one JSON record per primary-table row,
 * chosen either by a key range or by a list of keys. Each export opens one scrollable query per
 * table inside a session connection callback. It walks the primary result set and merges each
 * child result set against the current parent's key values, stepping a child cursor back once it
 * reaches a later parent's rows. When redaction entries apply, values are gathered as row-field
 * objects, handed to the redaction service, then written with their redacted values. Requested
 * keys with no primary row yield records flagged DELETED.
 */
package com.norritec.base.domain.dataExport;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.security.redaction.RedactionAPI;
import com.norritec.base.domain.security.redaction.RedactionField;
import com.norritec.base.support.context.ConnectionWork;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class MaintenanceObjectExportHelper {

  private static final Logger logger = LoggerFactory.getLogger(MaintenanceObjectExportHelper.class);
  /**
   * Passed only to the table's IN-clause builder in the key-list export; the range export does not
   * use it.
   */
  private boolean fromInitialExport;
  private MaintenanceObject maintObj;
  /**
   * Primary key values of the current parent row, indexed by key sequence minus one, so sequences
   * must run from 1 to 5; addRecordHeader resets every slot to null first, and the child merge
   * stops comparing at the first null slot.
   */
  private String[] lastKeys = new String[5];
  /**
   * One statement and one result set per table name, recreated on each export and emptied in its
   * finally block; resultSets is a LinkedHashMap, so its key order follows the table map and its
   * first name is read as the primary table.
   */
  private Map<String, PreparedStatement> statements;
  private Map<String, ResultSet> resultSets;
  /**
   * Never cleared, so every export on the same instance appends to, and returns, this same list.
   */
  private List<JSONObject> jsons = new ArrayList<>();
  /**
   * Redaction entries keyed by table name; an empty map sends processing down the non-redacting
   * path.
   */
  private Map<String, List<RedactionField>> redactionFields = new HashMap<>();
  /**
   * Copies of redaction entries holding the values of the record being built; filled by
   * populateDataExportRowField and cleared after each record.
   */
  private List<RedactionField> redactionDataFields = new ArrayList<>();

  public MaintenanceObjectExportHelper() {
    this(false);
  }

  public MaintenanceObjectExportHelper(boolean fromInitialExport) {
    this.fromInitialExport = fromInitialExport;
  }

  /**
   * Same as the range export below, without a date window.
   */
  public List<JSONObject> export(final String id, final String low, final String high,
      final int maxNumberOfRecords, String doNotApplyRedactRules) {
    return export(id, low, high, maxNumberOfRecords, null, doNotApplyRedactRules);
  }

  /**
   * Selects primary rows whose key lies between low and high, together with their child rows, and
   * returns the collected records. Passing Y for doNotApplyRedactRules leaves redactionFields as
   * it was, which for a new instance is an empty map, so no redaction happens.
   */
  public List<JSONObject> export(final String id, final String low, final String high,
      final int maxNumberOfRecords, RestrictByDate restrictByDate, String doNotApplyRedactRules) {
    maintObj = MaintenanceObjectCache.getMaintenanceObjectDefinition(id);
    if (!"Y".equals(doNotApplyRedactRules)) {
      redactionFields = maintObj.getRedactionFields();
    }

    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.doWork(new ConnectionWork() {
      public void execute(Connection connection) throws java.sql.SQLException {
        // Built inside the callback so each export works with its own statements and cursors.
        statements = new HashMap<>();
        resultSets = new LinkedHashMap<>();
        try {
          selectRows(connection, low, high, maxNumberOfRecords, restrictByDate);
          processRows();
        } catch (JSONException e) {
          throw LoggedException.wrap(logger, "Unexpected JSONException", e);
        } finally {
          // Closes each table's result set before its statement, whether or not the queries or the
          // JSON building failed.
          for (String name : maintObj.getTableMap().keySet()) {
            ResultSet resultSet = resultSets.remove(name);
            SqlHelper.closeResultSet(resultSet);
            resultSet = null;
            PreparedStatement preparedStatemnt = statements.remove(name);
            SqlHelper.closeStatement(preparedStatemnt);
            preparedStatemnt = null;
          }
        }
      }

    });
    return jsons;
  }

  /**
   * Exports exactly the requested records; each inner list holds one record's primary key values
   * in key-sequence order. The lists are trimmed and edited in place, so both levels must be
   * modifiable, and keys that match a row are removed from the outer list.
   */
  public List<JSONObject> export(final String id, final List<List<String>> keys,
      String doNotApplyRedactRules) {
    maintObj = MaintenanceObjectCache.getMaintenanceObjectDefinition(id);
    if (!"Y".equals(doNotApplyRedactRules)) {
      redactionFields = maintObj.getRedactionFields();
    }

    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.doWork(new ConnectionWork() {
      public void execute(Connection connection) throws java.sql.SQLException {
        statements = new HashMap<>();
        resultSets = new LinkedHashMap<>();
        try {
          selectRows(connection, keys);
          processRows(keys);
        } catch (JSONException e) {
          throw LoggedException.wrap(logger, "Unexpected JSONException", e);
        } finally {
          for (String name : maintObj.getTableMap().keySet()) {
            ResultSet resultSet = resultSets.remove(name);
            SqlHelper.closeResultSet(resultSet);
            resultSet = null;
            PreparedStatement preparedStatemnt = statements.remove(name);
            SqlHelper.closeStatement(preparedStatemnt);
            preparedStatemnt = null;
          }
        }
      }
    });
    return jsons;
  }

  /**
   * Every table gets the same low and high bounds at positions 1 and 2 and, with a date window,
   * start and end dates at 3 and 4. Only the primary table's statement receives the record limit,
   * at position 5 with dates or 3 without; a dateless export limited to 500 binds low, high, 500.
   */
  private void selectRows(Connection connection, String low, String high, int maxNumberOfRecords,
      RestrictByDate restrictByDate) throws SQLException {
    for (String name : maintObj.getTableMap().keySet()) {
      // Scroll-insensitive cursors are needed because the child merge calls previous() to hand
      // back a row that belongs to the next parent.
      PreparedStatement stmt =
          connection.prepareStatement(maintObj.getTableMap().get(name)
              .getSelectBetweenClause(restrictByDate), ResultSet.TYPE_SCROLL_INSENSITIVE,
              ResultSet.CONCUR_READ_ONLY);
      stmt.setFetchSize(1000);
      stmt.setString(1, low == null ? low :low.trim());
      stmt.setString(2, high == null ? high : high.trim());
      if (null != restrictByDate) {
        Date.bindToSQL(stmt, 3, restrictByDate.getStartDate());
        Date.bindToSQL(stmt, 4, restrictByDate.getEndDate());
      }
      if (name.equals(maintObj.getPrimTblName())) {
        stmt.setInt(null != restrictByDate ? 5 : 3, maxNumberOfRecords);
      }
      statements.put(name, stmt);
      resultSets.put(name, stmt.executeQuery());
    }
  }

  /**
   * Binds every id of every key, in list order, to consecutive positions for each table, then
   * fills the rest up to position 240 with SQL NULL. For example three keys of two ids bind
   * positions 1 to 6 and null-fill 7 to 240.
   */
  private void selectRows(Connection connection, List<List<String>> keys) throws SQLException {
    for (String name : maintObj.getTableMap().keySet()) {
      PreparedStatement stmt =
          connection.prepareStatement(
              maintObj.getTableMap().get(name).getSelectInClause(fromInitialExport),
              ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      stmt.setFetchSize(1000);
      int cnt = 1;
      for (List<String> key : keys) {
        for (String id : key) {
          stmt.setString(cnt++, id == null ? id :id.trim());
        }
      }
      for (int i = cnt; i <= 240; i++) {
        stmt.setNull(i, Types.NULL);
      }
      statements.put(name, stmt);
      resultSets.put(name, stmt.executeQuery());
    }
  }

  private void processRows() throws SQLException, JSONException {
    processRows(null);
  }

  /**
   * One timestamp is taken per call and stamped on every record, DELETED ones included. names[0]
   * is read as the primary table, so the table map must list the primary table first for the
   * parent row to come from the cursor that was just advanced.
   */
  private void processRows(List<List<String>> keys) throws SQLException, JSONException {
    String time = getDateTime();
    String prim = maintObj.getPrimTblName();
    ResultSet parentResultSet = resultSets.get(prim);
    String names[] = resultSets.keySet().toArray(new String[resultSets.size()]);
    if (keys != null)
      keys.forEach(innerList -> innerList.replaceAll(String::trim));
    if (redactionFields.isEmpty())
      processRowsNonRdct(keys, parentResultSet, time, names);
    else
      processRowsRdct(keys, parentResultSet, time, names);

    // Whatever keys remain had no primary row, and each becomes a DELETED record; requesting [A]
    // and [B] when only A exists yields A's record followed by a DELETED record for B.
    if (keys != null) {
      for (List<String> key : keys) {
        JSONObject maintObjt = new JSONObject();
        processMissing(maintObjt, key, time);
        jsons.add(maintObjt);
      }
    }
  }

  private void processRowsNonRdct(List<List<String>> keys, ResultSet parentResultSet, String time,
      String names[]) throws SQLException, JSONException {
    while (parentResultSet.next()) {
      JSONObject maintObjt = new JSONObject();
      if (keys != null) {
        // Removes the requested key equal to this row's key list, so only unmatched keys are left
        // for processMissing; the header call below writes the same values again.
        keys.remove(addRecordHeader(maintObjt, parentResultSet, time));
      }
      addRecordHeader(maintObjt, parentResultSet, time);
      JSONObject data = new JSONObject();
      maintObjt.put("DATA", data);
      // The parent cursor already sits on the row, so only its current row is read; each child
      // cursor is then advanced through that parent's rows.
      processParentResultSet(data, names[0]);
      for (int i = 1; i < names.length; i++) {
        processChildResultSet(data, names[i]);
      }
      jsons.add(maintObjt);
    }
  }

  /**
   * Writes a header for a key with no primary row: the requested ids as PK values, DELETED set to
   * true and an empty DATA object. The key list needs at least as many ids as the primary table
   * has key sequences.
   */
  private void processMissing(JSONObject header, List<String> ids, String time)
      throws JSONException {
    header.put("OBJ", maintObj.getMoCd());
    header.put("TIMESTAMP", time);
    for (PrimaryKey key : maintObj.getTableMap().get(maintObj.getPrimTblName()).getpKeys()) {
      header.put("PK" + key.getSequence(), ids.get(key.getSequence() - 1).trim());
    }
    header.put("DELETED", true);
    JSONObject data = new JSONObject();
    header.put("DATA", data);
  }

  /**
   * Reads child rows while their key columns, looked up by the primary table's key field names,
   * match lastKeys; on the first mismatch it steps the cursor back so that row is read again for
   * the next parent. This relies on child rows arriving grouped in the same key order as parent
   * rows.
   */
  private void processChildResultSet(JSONObject data, String name) throws SQLException,
      JSONException {
    List<PrimaryKey> pkeys = maintObj.getTableMap().get(maintObj.getPrimTblName()).getpKeys();
    JSONArray rows = new JSONArray();
    ResultSet resultSet = resultSets.get(name);
    while (resultSet.next()) {
      for (int i = 0; i < lastKeys.length; i++) {
        if (lastKeys[i] == null) {
          break;
        }
        String nextId = resultSet.getString(pkeys.get(i).getFieldName());
        if (!lastKeys[i].equals(nextId)) {
          resultSet.previous();
          data.put(name, rows);
          return;
        }
      }
      processRow(resultSet, name, rows);
    }
    data.put(name, rows);
  }

  private void processParentResultSet(JSONObject data, String name) throws SQLException,
      JSONException {
    ResultSet resultSet = resultSets.get(name);
    JSONArray rows = new JSONArray();
    processRow(resultSet, name, rows);
    data.put(name, rows);
  }

  /**
   * Numeric fields keep their BigDecimal value; other fields become trimmed strings, and SQL NULL
   * is written as EXPLICIT_NULL.
   */
  private void processRow(ResultSet rset, String name, JSONArray rows) throws SQLException,
      JSONException {
    JSONObject row = new JSONObject();
    for (Field field : maintObj.getTableMap().get(name).getFields()) {
      String fieldName = field.getFieldName();
      if (Field.Type.NUMB == field.getType()) {
        row.put(fieldName, rset.getBigDecimal(fieldName));
      } else {
        String value = rset.getString(fieldName);
        if (value == null) {
          row.put(fieldName, JSONObject.EXPLICIT_NULL);
        } else {
          row.put(fieldName, value.trim());
        }
      }
    }
    rows.put(row);
  }

  /**
   * Writes OBJ, TIMESTAMP and a PKn entry per primary key, stores each key value in lastKeys, and
   * returns the trimmed key list used to match requested keys and redaction entries. For a DTTM
   * key whose companion column, the field name plus _unformatted, is non-blank, the header shows
   * the formatted value but the returned list carries the unformatted one.
   */
  private List<String> addRecordHeader(JSONObject header, ResultSet rset, String time)
      throws SQLException, JSONException {
    header.put("OBJ", maintObj.getMoCd());
    header.put("TIMESTAMP", time);
    List<String> keys = new ArrayList<>();
    // Clearing matters when a key has fewer than five parts: the trailing null slots end the child
    // comparison.
    Arrays.fill(lastKeys, null);
    for (PrimaryKey key : maintObj.getTableMap().get(maintObj.getPrimTblName()).getpKeys()) {
      String id = rset.getString(key.getFieldName());
      lastKeys[key.getSequence() - 1] = id;
      if ("DTTM".equals(key.getDataTypeFlg())) {
        String unformattedId = rset.getString(key.getFieldName() + "_unformatted");
        if (StringUtilities.notEmptyOrBlank(unformattedId)) {
          header.put("PK" + key.getSequence(), id.trim());
          keys.add(unformattedId.trim());
          continue;
        }
      }
      header.put("PK" + key.getSequence(), id.trim());
      keys.add(id.trim());
    }
    return keys;
  }

  /**
   * UTC time in which SSSSSS pads milliseconds to six digits, so 45 ms becomes 000045, and X
   * renders the zone as Z.
   */
  private String getDateTime() {
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX");
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter.format(new java.util.Date());
  }

  /**
   * Builds each record in stages: field values are first collected per table in insertion order,
   * redaction runs once for the record over the queued entries, and only then is the DATA JSON
   * written. The map and redactionDataFields are cleared after every record, so entries from one
   * parent never reach the next.
   */
  private void processRowsRdct(List<List<String>> keys, ResultSet parentResultSet, String time,
      String names[]) throws SQLException, JSONException {

    Map<String, List<List<DataExportRowField>>> dataExportRowsMap = new LinkedHashMap<>();
    while (parentResultSet.next()) {
      JSONObject maintObjt = new JSONObject();

      // Populates Header
      List<String> keysValue = addRecordHeader(maintObjt, parentResultSet, time);
      if (keys != null) {
        keys.remove(keysValue);
      }

      JSONObject data = new JSONObject();
      maintObjt.put("DATA", data);

      // Populates DataExportRowsMap
      processParentResultSetRdct(dataExportRowsMap, names[0], keysValue);
      for (int i = 1; i < names.length; i++) {
        processChildResultSetRdct(dataExportRowsMap, names[i]);
      }

      // Redacts PII data
      if (!redactionDataFields.isEmpty()) {
        redactPiiData(keysValue);
      }

      // Populates redacted data
      convertExportRowsToJSON(dataExportRowsMap, data);

      // Clears the previous records data
      dataExportRowsMap.clear();
      redactionDataFields.clear();

      jsons.add(maintObjt);
    }
  }

  private void processParentResultSetRdct(
      Map<String, List<List<DataExportRowField>>> dataExportRowsMap, String name,
      List<String> primeKeys) throws SQLException {
    ResultSet resultSet = resultSets.get(name);
    List<DataExportRowField> row = new ArrayList<>();
    processRowRdct(resultSet, name, row, primeKeys);
    // The parent table contributes a single row, carrying the header key list as its prime keys.
    dataExportRowsMap.put(name, Collections.singletonList(row));
  }

  /**
   * Same key merge as processChildResultSet, but it builds row-field lists instead of JSON.
   */
  private void processChildResultSetRdct(
      Map<String, List<List<DataExportRowField>>> dataExportRowsMap, String name)
      throws SQLException {
    List<PrimaryKey> pkeys = maintObj.getTableMap().get(maintObj.getPrimTblName()).getpKeys();
    List<List<DataExportRowField>> rows = new ArrayList<>();
    ResultSet resultSet = resultSets.get(name);
    while (resultSet.next()) {
      for (int i = 0; i < lastKeys.length; i++) {
        if (lastKeys[i] == null) {
          break;
        }
        String nextId = resultSet.getString(pkeys.get(i).getFieldName());
        if (!lastKeys[i].equals(nextId)) {
          resultSet.previous();
          dataExportRowsMap.put(name, rows);
          return;
        }
      }
      List<DataExportRowField> row = new ArrayList<>();
      // Without redaction entries for the table the keys stay null, which is harmless because
      // populateDataExportRowField then returns a plain field before using them.
      List<String> childPrimeKeys = null;
      if (redactionFields.containsKey(name)) {
        // Gets child prime keys only when redaction entry is available.
        childPrimeKeys = getChildPrimeKeys(resultSet, name);
      }
      processRowRdct(resultSet, name, row, childPrimeKeys);
      rows.add(row);
    }
    dataExportRowsMap.put(name, rows);
  }

  /**
   * Reads this child table's own key values, preferring a non-blank _unformatted value for DTTM
   * keys, so each child row's redacted values can be told apart from its siblings'.
   */
  private List<String> getChildPrimeKeys(ResultSet resultSet, String name) throws SQLException {
    List<String> keys = new ArrayList<>();
    for (PrimaryKey key : maintObj.getTableMap().get(name).getpKeys()) {
      String id = resultSet.getString(key.getFieldName());
      if ("DTTM".equals(key.getDataTypeFlg())) {
        String unformattedId = resultSet.getString(key.getFieldName() + "_unformatted");
        if (StringUtilities.notEmptyOrBlank(unformattedId)) {
          keys.add(unformattedId.trim());
          continue;
        }
      }
      keys.add(id.trim());
    }
    return keys;
  }

  /**
   * Null string values become plain fields and never reach the redaction lookup; numeric values,
   * null or not, always go through it.
   */
  private void processRowRdct(ResultSet rset, String name, List<DataExportRowField> row,
      List<String> primeKeys) throws SQLException {
    DataExportRowField rowField = null;
    for (Field field : maintObj.getTableMap().get(name).getFields()) {
      String fieldName = field.getFieldName();
      if (Field.Type.NUMB == field.getType()) {
        rowField = populateDataExportRowField(name, fieldName, rset.getBigDecimal(fieldName), primeKeys);
      } else {
        String value = rset.getString(fieldName);
        if (value == null) {
          rowField = new DataExportRowField(fieldName, null, false);
        } else {
          rowField = populateDataExportRowField(name, fieldName, value.trim(), primeKeys);
        }
      }
      row.add(rowField);
    }

  }

  /**
   * A field matching a table-and-field entry gets a copy of that entry carrying its value and
   * keys, which is queued for redaction, and the field is flagged. SRCH_CHAR_VAL in a table that
   * has entries is flagged too but queues nothing, so extractRedactedField finds no match and it
   * is exported as JSON null.
   */
  private DataExportRowField populateDataExportRowField(String tableName, String fieldName,
      Object data, List<String> pKeys) {
    if (!redactionFields.containsKey(tableName)) {
      return new DataExportRowField(fieldName, data, false);
    }
    for (RedactionField redactionField : redactionFields.get(tableName)) {
      String rTableName = redactionField.getTableId().getTrimmedValue();
      String rFieldName = redactionField.getFieldId().getTrimmedValue();
      if (rTableName.contentEquals(tableName) && rFieldName.contentEquals(fieldName)) {
        RedactionField field = new RedactionField(redactionField);
        field.setPrimeKeys(pKeys);
        field.setFieldValue(data);
        redactionDataFields.add(field);
        DataExportRowField rowField = new DataExportRowField(fieldName, data, true);
        rowField.setPrimeKeys(pKeys);
        return rowField;
      }
    }
    if ("SRCH_CHAR_VAL".equals(fieldName)) {
      DataExportRowField rowField = new DataExportRowField(fieldName, data, true);
      rowField.setPrimeKeys(pKeys);
      return rowField;
    }
    return new DataExportRowField(fieldName, data, false);
  }

  private void redactPiiData(List<String> pKeys) {
    // With at most five keys, toArray fills the given five-slot array and leaves the unused slots
    // null, so two keys give k1, k2, null, null, null; only the first five slots are passed on.
    String[] keysArray = pKeys.toArray(new String[5]);
    RedactionAPI.redactEntityValues(new MaintenanceObject_Id(maintObj.getMoCd()), keysArray[0],
        keysArray[1], keysArray[2], keysArray[3], keysArray[4], redactionDataFields, true);
  }

  /**
   * Every table collected for the record gets an array, empty when it had no rows, in the map's
   * insertion order.
   */
  private void convertExportRowsToJSON(
      Map<String, List<List<DataExportRowField>>> dataExportRows, JSONObject data)
      throws JSONException {
    for (Map.Entry<String, List<List<DataExportRowField>>> dataExportRowEntry : dataExportRows
        .entrySet()) {
      String table = dataExportRowEntry.getKey();
      JSONArray rows = new JSONArray();
      data.put(table, rows);
      if (dataExportRowEntry.getValue().isEmpty()) {
        continue;
      }
      for (int i = 0; i < dataExportRowEntry.getValue().size(); i++) {
        List<DataExportRowField> row = dataExportRowEntry.getValue().get(i);
        populateDataRowsList(table, row, rows);
      }
    }
  }

  /**
   * Flagged fields take the redacted value from the matching queued entry; any null result,
   * numeric or string, is written as EXPLICIT_NULL.
   */
  private void populateDataRowsList(String tableName, List<DataExportRowField> dataRow,
      JSONArray rows) throws JSONException {
    JSONObject row = new JSONObject();
    for (int i = 0; i < dataRow.size(); i++) {
      DataExportRowField rowField = dataRow.get(i);
      String fieldName = rowField.getFieldName();
      Object data = null;
      if (rowField.isRedactionRequired()) {
        data = extractRedactedField(tableName, fieldName, rowField.getPrimeKeys());
      } else {
        data = rowField.getData();
      }
      if (data == null) {
        row.put(fieldName, JSONObject.EXPLICIT_NULL);
      } else {
        row.put(fieldName, data);
      }
    }
    rows.put(row);
  }

  /**
   * Matches on trimmed table and field ids and on equal prime-key lists, and returns the first
   * match's redacted value, or null when none matches.
   */
  private Object extractRedactedField(String tableName, String fieldName, List<String> pKeys) {
    for (RedactionField field : redactionDataFields) {
      if (field.getTableId().getTrimmedValue().contentEquals(tableName)
          && field.getFieldId().getTrimmedValue().contentEquals(fieldName)
          && pKeys.equals(field.getPrimeKeys())) {
        return field.getRedactedValue();
      }
    }
    return null;
  }

}
