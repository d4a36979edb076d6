package com.norritec.base.support.migration.traversal;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintFieldInfo;
import com.norritec.base.domain.common.maintenanceObject.MOTableConstraintInfo;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.database.table.Constraint;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.api.RunnableWithResult;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * A processor that performs traversal using RDBMS SQL.
 * 
 * The main SQL is prepared once; execution binds the parent primary keys.
 */
public class MigrationPlanTraversalSQLProcessor extends GenericBusinessComponent implements
    MigrationPlanTraversalProcessor {

  /**
   * Keyword that represents a reference to the child-most table.
   */
  public static final String KEY_WORD_THIS = "THIS";

  /**
   * Keyword that represents a reference to the parent-most table.
   */
  public static final String KEY_WORD_PARENT = "PARENT";

  /**
   * Our logger.
   */
  private static final Logger logger = LoggerFactory
      .getLogger(MigrationPlanTraversalSQLProcessor.class);

  /**
   * The {@link MaintenanceObjectInfo} for the child business object that we are traversing to.
   */
  private final MaintenanceObjectInfo childMOInfo;

  /**
   * The {@link MaintenanceObjectInfo} for the parent business object that we are traversing from.
   */
  private final MaintenanceObjectInfo parentMOInfo;

  /**
   * The {@link ConstraintField}s for the primary keys of the child object.
   */
  private final ConstraintFields childPKFields;

  /**
   * The {@link ConstraintField}s for the primary keys of the parent object.
   */
  private final ConstraintFields parentPKFields;

  /**
   * The main SQL string for this processor.
   */
  private final String mainSQLString;

  /**
   * The parent {@link Table}.
   */
  private Table parentTable;

  /**
   * The aliases for each {@link Table}.
   */
  private final TableNameAliasMap aliases = new TableNameAliasMap();

  /**
   * Constructor taking the parent MaintenanceObject and the child MaintenanceObject as well as
   * additional criteria.
   * 
   * All parameters must be non-null. A criteria of "1 = 1" would suffice for legitimate criteria.
   * 
   * The parentMO and the child MO must be such that there is a foreign key relationship from the
   * child table to the parent table.
   * 
   * The criteria must be SQL where clause criteria that use one or two #THIS or #PARENT macros that
   * represent the aliases for the child (THIS) and parent (PARENT) tables, in that order.
   * 
   * Thus if you wish to make condition on the child table, you must write in one of two ways: #THIS.
   * tableName.fieldName or #PARENT.tableName.fieldName. If you need other tables in the child
   * criteria, you may refer to them using the same syntax with #THIS or #PARENT.
   * 
   * @param parentMO The Maintenance object for the parent object.
   * @param childMO The Maintenance object for the child object.
   * @param sqlCriteria The criteria to use in the condition.
   */
  public MigrationPlanTraversalSQLProcessor(MaintenanceObject parentMO, final MaintenanceObject childMO,
      final String sqlCriteria) {
    // Every field that createMainSelectSQL reads (childMOInfo, parentMOInfo, childPKFields and
    // parentTable) has to be assigned before the main SQL is built at the end of this constructor.
    childMOInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(childMO.getId());

    // The id table of each primary table supplies the primary key constraints that give the
    // selected child key columns and the bound parent key columns.
    final Table_Id parentTableId = parentMO.fetchPrimaryTable().fetchIdTable().getId();
    final Table_Id childTableId = childMO.fetchPrimaryTable().fetchIdTable().getId();

    parentMOInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(parentMO.getId());
    final Table childTable = childTableId.getEntity();

    Constraint childPKConstraint = childTable.fetchPrimeKeyConstraint();
    childPKFields = childPKConstraint.getFields();

    // parentTable is a field rather than a local because the retrieval step also reads it when it
    // appends the parent key clause.
    parentTable = parentTableId.getEntity();
    Constraint parentPKConstraint = parentTable.fetchPrimeKeyConstraint();
    parentPKFields = parentPKConstraint.getFields();
    // The main SQL is built once, through a call stack jump of the session. Later retrievals only
    // append the parent key clause to it.
    RunnableWithResult<String> runnable = new RunnableWithResult<String>() {
      public void run() {
        setResult(createMainSelectSQL(parentTable, childTable, sqlCriteria));
      }
    };
    mainSQLString = executeCallStackJump(runnable);

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.norritec.base.support.migration.traversal.MigrationPlanTraversalProcessor#getChildEntityIds(com.
   * norritec.base.api.datatypes.EntityId)
   */
  public List<EntityId> getChildEntityIds(final EntityId id) {
    // These values follow the parent primary key field order. The appending and binding steps pair
    // them with parentPKFields by position.
    List<Object> parentPKs = IdHelper.getEntityPKValues(id);
    return getEntityIdsVia(parentPKs);

  }

  /**
   * Runs the retrieval SQL for the given parent primary keys and builds the child entity ids.
   * 
   * @param parentPKs The primary key values of the parent.
   * @return The child entity ids.
   */
  private List<EntityId> getEntityIdsVia(final List<Object> parentPKs) {
    // The SQL text is rebuilt for every parent because a null key value becomes "is null" instead
    // of a bind, so the text can differ between parents.
    String sql = createRetrievalSQL(parentPKs);
    PreparedStatement statement = createPreparedStatement(sql, getClass().getName());
    bindParentPKValues(statement, parentPKs);
    final List<SQLResultRow> list = statement.list();

    List<EntityId> result = new ArrayList<EntityId>();
    for (SQLResultRow each : list) {
      List<String> pkVals = new ArrayList<String>();
      // Columns are aliased PK1..PKn in child primary key field order by appendSelectChildColumns,
      // and are read back here by the same names as strings.
      for (int i = 1; i <= childPKFields.size(); i++) {
        pkVals.add(each.getString("PK" + i));
      }
      EntityId entityId = IdHelper.createIdFromPKStrings(childMOInfo.getPrimaryTableId(), pkVals);
      result.add(entityId);
    }
    return result;
  }

  /**
   * Creates the SQL String that retrieves entity ids from the database. The parameterized sql is
   * {@link #mainSQLString} with parent primary values bound into parent column criteria by
   * {@linkplain #appendParentBindClause(StringBuilder, List)} and the value bound into pkvalues as
   * aliases to the primary key fields in
   * {@linkplain #bindParentPKValues(PreparedStatement, List)}.
   * 
   * @param parentPKs A list of primary keys for the parent MO we are sourcing rows from.
   * @return The sql String that retrieves entity ids from the database.
   */
  protected String createRetrievalSQL(final List<Object> parentPKs) {
    // mainSQLString always ends with the parenthesised caller criteria, so the appended " AND ..."
    // terms join the top-level where. Example: "select THIS_T.K PK1 from T THIS_T, P PARENT_P
    // where (c) AND PARENT_P.PK = :PK1".
    StringBuilder builder = new StringBuilder(mainSQLString);
    appendParentBindClause(builder, parentPKs);
    return builder.toString();
  }

  /**
   * Formulate pg SQL that produces all of the rows for the child table of interest, whose row
   * retrieval depends on the parent maintenance object table for a single parent row. The parent
   * row is found by binding it's primary key values condition.
   * 
   * @param parentTable The table for the parent MO
   * @param childTable The table for the Child MO
   * @param criteria The caller-provided sql criteria to be applied to the SQL.
   * 
   * @return A {@link String} of SQL that produces rows for the child.
   */
  private String createMainSelectSQL(final Table parentTable, final Table childTable,
      final String criteria) {
    // Aliases are memoised per proposal, so the select list, from list and where clause resolve
    // the same table to the same alias whichever asks first.
    StringBuilder builder = new StringBuilder();

    // the first part is the select... portion of the query for the child keys
    appendSelectChildColumns(builder, childTable);

    // we need to track the FK path from the child to the parent

    // walk from the child to the parent to formulate the where and the list of tables
    // to append to the list of tables clause and the where fields
    StringBuilder fromBuilder = new StringBuilder();
    StringBuilder whereBuilder = new StringBuilder();
    String userWhere = criteria;
    // THIS is processed before PARENT, and each pass rewrites only its own keyword's macros.
    // Rewritten references no longer start with '#', so the second pass cannot match them again.
    userWhere = processSQLCriteria(childMOInfo, KEY_WORD_THIS, fromBuilder, whereBuilder, userWhere);
    userWhere =
        processSQLCriteria(parentMOInfo, KEY_WORD_PARENT, fromBuilder, whereBuilder, userWhere);

    // tables and relationships list
    builder.append(" from ");
    // <child to parent> definition table list
    builder.append(childTable.getId().getTrimmedValue());
    builder.append(" ");
    builder
        .append(aliases.getAlias(KEY_WORD_THIS, childTable.getId().getTrimmedValue()));
    builder.append(", ");
    builder.append(parentTable.getId().getTrimmedValue());
    builder.append(" ");
    builder.append(aliases.getAlias(KEY_WORD_PARENT, parentTable.getId().getTrimmedValue()));

    // the accumulated table list, each entry starting with ", "
    builder.append(fromBuilder.toString());

    // The where keyword is always emitted because the caller criteria always follow. An empty
    // criteria would give "()", which is why the constructor asks for at least "1 = 1".
    builder.append(" where");

    // the <child to parent> where clause
    if (whereBuilder.length() > 0) {
      builder.append(" (");
      builder.append(whereBuilder.toString());
      builder.append(") AND");
    }

    // The additional where clause
    builder.append(" (");
    // Only joins inside each maintenance object's own table tree are generated. Any link between
    // the THIS and PARENT tables has to come from these criteria.
    builder.append(userWhere);
    builder.append(")");

    return builder.toString();
  }

  /**
   * Process the and populate the where clause from the supplied criteria.
   * 
   * @param moInfo The maintenance object associated with the keyword.
   * @param keyWord The keyword to match.
   * @param fromBuilder The string builder for the from clause.
   * @param whereBuilder The string builder for the where() clause.
   * @param sqlCriteria The supplied where clause.
   * @return A new where clause criteria mutated to use the new table aliases mapping.
   */
  private String processSQLCriteria(final MaintenanceObjectInfo moInfo, final String keyWord,
      final StringBuilder fromBuilder, final StringBuilder whereBuilder, final String sqlCriteria) {
    // Matches "#THIS.table.field"; group 1 is the table and group 2 is the field. The keyword is
    // case-sensitive, so "#this." is left as written.
    Pattern pattern = Pattern.compile("#" + keyWord + "\\.([\\w]*)\\.([\\w]*)");
    Matcher matcher = pattern.matcher(sqlCriteria);
    // Repeated references to one table collapse to a single entry, kept in first-seen order, so
    // the from list follows the criteria.
    Set<Table_Id> tables = new LinkedHashSet<Table_Id>();
    while (matcher.find()) {
      String tableName = matcher.group(1);
      // for now just add anything matched.
      // we may consider trying to connect a table
      // later as a same table child
      tables.add(new Table_Id(tableName));

    }
    // now we have a set of tables we need to retrieve

    MaintenanceObjectTableTreeNode rootNode = moInfo.getTableRelationshipTree();

    // Used to track the tables we have already processed
    // we may have same processed a table identified in the where clause
    // when reverse engineering from the FK side of parent relationship.
    Set<Table_Id> processedTables = new HashSet<Table_Id>();

    // processedTables is local to one keyword pass. A table used under both THIS and PARENT is
    // listed twice, under different aliases.
    for (Table_Id id : tables) {
      // exclude ones we have processed because they were retrieved as part of
      // a parent traversing process. This is why the child table to parent
      // table process sweeps up FK tables.
      if (processedTables.contains(id)) {
        continue;
      }
      // now we have one and we need to find the node that has a table with that same id, but with a
      // unique child-parent key.
      MaintenanceObjectTableTreeNode tableNode = rootNode.getNodeWithUniqueTable(id, true);
      // A table named in the criteria must belong to this maintenance object's relationship tree,
      // or building the processor fails.
      if (tableNode == null) {
        throw LoggedException.raised(logger, "No table " + id + " found as a table in "
            + moInfo.getMaintenanceObject());
      }

      processCriteriaTable(processedTables, tableNode, keyWord, fromBuilder, whereBuilder);

    }
    // now we edit the query criteria - replace the keyword
    // table references with our alias convention
    // look for #THIS. or #PARENT. according to the key word.
    StringBuffer buffer = new StringBuffer();

    // A fresh matcher is needed because the first loop consumed the earlier one. Example:
    // "#THIS.CI_X.F = 1" becomes "THIS_CI_X.F = 1".
    matcher = pattern.matcher(sqlCriteria);

    while (matcher.find()) {
      String tblName = matcher.group(1);
      // "$2" re-inserts the field name. Aliases are made only of word characters and digits, so
      // nothing in them is read as a group reference.
      matcher.appendReplacement(buffer, aliases.getAlias(keyWord, tblName) + ".$2");
    }
    matcher.appendTail(buffer);
    // the query criteria is mutated.
    return buffer.toString();
  }

  /**
   * Processes the case where a table has been identified to be part of the where criteria. This
   * process will trace and add the table where applicable on the child-parent side as well as the
   * the {@link Table}s on the parent-key side. That trace will stop if it finds a table that has
   * been processed.
   * 
   * @param processedTables The set of tables that have already been processed
   * @param tableNode The current table node being traversed and processed.
   * @param keyWord The key word, whether it is this, or parent related.
   * @param fromBuilder A builder for the from clause.
   * @param whereBuilder A builder for the where clause.
   */
  private void processCriteriaTable(final Set<Table_Id> processedTables,
      final MaintenanceObjectTableTreeNode tableNode, String keyWord,
      final StringBuilder fromBuilder, final StringBuilder whereBuilder) {

    // Walks from the referenced table up toward the tree root. Each table is added with a join to
    // its parent. The walk stops at the first table already added, because its ancestors are
    // already present. Example: for ROOT <- A <- B, a reference to B adds B and A, and a later A
    // is skipped.
    MaintenanceObjectTableTreeNode node = tableNode;
    MaintenanceObjectTableTreeNode parentNode = node.getParentNode();
    while (parentNode != null) {

      // reverse engineer constraints as joins from child to parent
      // the limiting factor on our recursion is when we match past
      // a table that has already been matched
      Table_Id childTableId = node.getTableId();
      // The parentless root is never appended by this walk. Joins to it use its keyword alias.
      if (processedTables.contains(childTableId)) {
        return; // already been added, there must be a leg to the root.
      }
      processedTables.add(childTableId);

      // the parent may have been added,
      // but if it already has, that's by definition part of a leg
      // because all tables had to go through the same parent somehow

      // add the table to the from builder
      fromBuilder.append(", ");
      fromBuilder.append(childTableId.getTrimmedValue());
      fromBuilder.append(" ");
      fromBuilder.append(aliases.getAlias(keyWord, childTableId.getTrimmedValue()));

      // Must run while node is still the child, because processTableWhere joins node to its own
      // parent.
      processTableWhere(keyWord, node, whereBuilder);

      node = node.getParentNode();
      parentNode = node.getParentNode();
    }
  }

  /**
   * A convenience method to process a single table and populate the where clause
   * 
   * @param keyWord The keyword.
   * @param node The node.
   * @param whereBuilder The where clause builder.
   */
  private void processTableWhere(final String keyWord, final MaintenanceObjectTableTreeNode node,
      final StringBuilder whereBuilder) {
    MOTableConstraintInfo constraintInfo = node.getConstraintInfo();

    List<MOTableConstraintFieldInfo> constraintFields = constraintInfo.getConstraintFields();

    MaintenanceObjectTableTreeNode parentNode = node.getParentNode();
    Table_Id parentTableId = parentNode.getTableId();
    Table_Id childTableId = node.getTableId();

    // Each foreign key field pair becomes "childAlias.field = parentAlias.referencedField", ANDed
    // onto whatever the where builder already holds.
    for (MOTableConstraintFieldInfo each : constraintFields) {
      if (whereBuilder.length() > 0) {
        whereBuilder.append(" AND ");
      }
      whereBuilder.append(aliases.getAlias(keyWord, childTableId.getTrimmedValue()));

      whereBuilder.append(".");
      whereBuilder.append(each.getFieldId().getTrimmedValue());
      whereBuilder.append(" = ");

      whereBuilder.append(aliases.getAlias(keyWord, parentTableId.getTrimmedValue()));
      whereBuilder.append(".");
      whereBuilder.append(each.getReferencedFieldId().getTrimmedValue());
    }
    // also add any additional criteria from the
    // table macros
    String extraSQL = constraintInfo.getAdditionalConditionalSQL();
    // Extra constraint SQL must contain at least one "#name." macro. Otherwise it is rejected
    // rather than copied into the query unchanged.
    if (!StringUtilities.isBlankOrNull(extraSQL)) {
      // The non-greedy match runs from '#' to the first following dot. Example: "#CI_T.F = 'A'"
      // yields the table name CI_T.
      Matcher matcher = Pattern.compile("\\#.+?\\.").matcher(extraSQL);
      if (matcher.find()) {
        // find() above already moved past the first macro; reset so the rewrite loop sees it too.
        matcher.reset();
        // mutate the clause to insert our aliases
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
          String tblNameMatch = matcher.group();
          // group looks like a table name between # and .
          String tblName = tblNameMatch.substring(1, tblNameMatch.length() - 1);
          // Each macro table is given the alias under the same keyword as the join, so it refers
          // to a table in the same from list.
          matcher.appendReplacement(buffer, aliases.getAlias(keyWord, tblName) + ".");
        }
        matcher.appendTail(buffer);
        whereBuilder.append(" AND (");
        whereBuilder.append(buffer);
        whereBuilder.append(")");
      } else {
        throw LoggedException.raised(logger, "Unknown conditional SQL on FK constraint "
            + constraintInfo + " [" + extraSQL + "]");
      }
    }
  }

  /**
   * Appends select clause of the SQL that selects out PK columns for the child.
   * 
   * @param builder The string builder to add the clause to.
   * @param childTable The child table whose keys we are selecting.
   */
  private void appendSelectChildColumns(final StringBuilder builder, final Table childTable) {
    builder.append("select ");
    // count is 1-based so the column aliases are PK1, PK2, ..., matching the names read back in
    // getEntityIdsVia.
    int count = 0;
    for (ConstraintField each : childPKFields) {
      if (count > 0) {
        builder.append(", ");
      }
      count++;
      builder.append(aliases.getAlias(KEY_WORD_THIS, childTable.getId().getTrimmedValue()));
      builder.append(".");
      builder.append(each.getFieldId().getTrimmedValue());
      builder.append(" PK");
      builder.append(count);
    }
  }

  /**
   * Appends a where clause that binds the child MO table to parent table's primary keys.
   * 
   * @param builder The String builder to which the where clause is appended.
   * @param parentPKs A list of the primary keys for the parent table.
   */
  private void appendParentBindClause(final StringBuilder builder, final List<Object> parentPKs) {
    int pCount = 0;
    Iterator<Object> pkValIter = parentPKs.iterator();

    for (ConstraintField each : parentPKFields) {
      Object val = null;
      // Fewer values than key fields leaves the remaining fields null, which become "is null".
      // Values beyond the field count are ignored.
      if (pkValIter.hasNext()) {
        val = pkValIter.next();
      }

      builder.append(" AND ");
      builder.append(aliases.getAlias(KEY_WORD_PARENT, parentTable.getId().getTrimmedValue()));
      builder.append(".");
      // pCount advances for null values too, so each bind name keeps its field position. Example:
      // keys (null, "X") give "K1 is null AND K2 = :PK2".
      pCount++;
      builder.append(each.getFieldId().getTrimmedValue());

      if (val == null) {
        builder.append(" is null");
      } else {

        builder.append(" = :PK");
        builder.append(pCount);
      }
    }
  }

  /**
   * Binds the primary keys for the parent to the value
   * 
   * @param statement The {@link PreparedStatement} bind into.
   * @param parentPKs The primary key list to bind.
   */
  private void bindParentPKValues(final PreparedStatement statement, final List<Object> parentPKs) {
    // Counting must mirror appendParentBindClause: it starts at 1 and advances for every field,
    // null or not, or the bind names will not line up.
    int count = 1;

    Iterator<Object> pkValIter = parentPKs.iterator();

    for (ConstraintField each : parentPKFields) {
      Object val = null;
      if (pkValIter.hasNext()) {
        val = pkValIter.next();
      }
      // if val==null, the clause was already appended as
      // "is null", so there is nothing to bind
      // but if not null, we need to bind it
      if (val != null) {

        // Strings are bound with the parent key field name. Other types go through bindObject,
        // which requires the statement to be a FrameworkPreparedStatement, or the cast fails.
        if (val instanceof String) {
          statement.bindString("PK" + count, (String) val, each.getFieldId().getTrimmedValue());
        } else {
          ((FrameworkPreparedStatement) statement).bindObject("PK" + count, val);
        }
      }
      count++;
    }
  }

  /**
   * Runs the given {@link RunnableWithResult} via a generic call stack jump of the session.
   * 
   * @param runnable The {@link RunnableWithResult} to run via the call stack jump.
   * @return The result of the runnable.
   */
  private static <T> T executeCallStackJump(final RunnableWithResult<T> runnable) {
    ((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(
        new JumpToFWRunner(runnable), false);
    // The result is read from the runnable after the jump, so this returns whatever the runnable
    // set during the jump.
    return runnable.getResult();
  }

  /**
   * 
   * A runnable which can be jumped to the FW.
   * 
   * 
   */
  public final static class JumpToFWRunner implements Runnable {

    /** the runnable that will be run. */
    private Runnable codeToRun;

    /**
     * A runnable that will execute "codeToRun".
     * 
     * 
     * @param codeToRun
     */
    private JumpToFWRunner(final Runnable codeToRun) {
      this.codeToRun = codeToRun;
    }

    /**
     * Invokes {@linkplain #codeToRun}.
     * 
     */
    public void run() {
      // run the code and return
      codeToRun.run();
    }
  }

  /**
   * A utility class that facilitates a map of proposed aliases to real aliases and ensures
   * uniqueness.
   */
  private static class TableNameAliasMap {

    /**
     * The fixed length s for table names. This is what we can use in combination with numeric
     * suffixes to generate different names.
     */
    private static final int MAX_TABLE_NAME_LENGTH = 30;

    /**
     * The number of digits that we use for suffixes for tables longer than
     * {@link #MAX_TABLE_NAME_LENGTH}.
     */
    private static final int NUM_SUFFIX_DIGITS = 3;

    /**
     * The format for the numeric suffix.
     */
    private static final String FORMAT_STRING = "%03d";

    /**
     * The maximum number of tables whose name lengths exceed the {@link #MAX_TABLE_NAME_LENGTH}
     * limit that can be accommodated with a {@link #NUM_SUFFIX_DIGITS} length.
     */
    private static final int MAX_INDEX = (int) Math.round(Math.pow(10, NUM_SUFFIX_DIGITS) - 1);

    /**
     * The map from proposed alias to the actual alias name.
     */
    private final Map<String, String> aliasNameMap = new HashMap<String, String>();

    /**
     * The next index to use when truncating names names.
     */
    private int nextIndex = 0;

    /**
     * Populate with the full table name.
     * 
     * 
     * @param keyword Either THIS or PARENT
     * @param tableName The table name.
     * @return The alias for the table.
     */
    public String getAlias(final String keyword, final String tableName) {
      // The proposal is keyword + "_" + table name, e.g. "THIS_CI_X", so the same table under THIS
      // and PARENT gets distinct aliases.
      return getAlias(keyword + "_" + tableName);
    }

    /**
     * 
     * Populate with the full table name.
     * 
     * @param proposedAlias The proposed alias.
     * @return The actual alias name to use which may be truncated if the full name is too long.
     */
    public String getAlias(final String proposedAlias) {
      // A proposal seen before always returns its first alias, including any generated suffix.
      String actualAlias = aliasNameMap.get(proposedAlias);
      if (actualAlias != null) {
        return actualAlias;
      }

      // Proposals of up to 30 characters are used unchanged.
      if (proposedAlias.length() <= MAX_TABLE_NAME_LENGTH) {
        aliasNameMap.put(proposedAlias, proposedAlias);
        return proposedAlias;
      }

      // the name is too long, so truncate it and add a numeric suffix

      boolean foundUnusedAlias = false;
      // Suffixes come from one counter shared by all long names and run from 000 to 998, so at
      // most 999 long names can be aliased per map.
      while (!foundUnusedAlias && nextIndex < MAX_INDEX) {
        // Example: a 35-character proposal becomes its first 27 characters plus "000"; the next
        // long proposal gets "001".
        actualAlias = proposedAlias.substring(0, MAX_TABLE_NAME_LENGTH - NUM_SUFFIX_DIGITS)
            + String.format(FORMAT_STRING, nextIndex++);
        // This only rejects a candidate already registered as a proposed alias. Generated aliases
        // never repeat among themselves because the counter only increases.
        if (aliasNameMap.get(actualAlias) == null) {
          foundUnusedAlias = true;
        }
      }

      if (!foundUnusedAlias) {
        throw LoggedException.raised(logger,
            "Hard to believe, but we have run out of digits to fix long table names.");
      }

      aliasNameMap.put(proposedAlias, actualAlias);
      return actualAlias;
    }

    /**
     * Checks whether all of the aliases are unique.
     * 
     * @return True if all of the aliases are unique, false otherwise.
     */
    boolean areAliasesUnique() {
      Set<String> aliasNames = new HashSet<String>();
      Iterator<Map.Entry<String, String>> iter = aliasNameMap.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry<String, String> entry = iter.next();
        aliasNames.add(entry.getValue());
      }
      // The sizes match only when no two proposals map to the same alias.
      return aliasNames.size() == aliasNameMap.size();
    }
  }

  /**
   * Retrieves the actual alias used for a proposed alias.
   * 
   * @param proposedAlias The alias we proposed.
   * @return The alias that is used for it.
   * 
   */
  String getActualAliasForProposedAlias(final String proposedAlias) {
    // A proposal not seen before is registered here, so this call can add an alias and advance the
    // suffix counter.
    return aliases.getAlias(proposedAlias);
  }

  /**
   * Checks whether all table aliases are unique.
   * 
   * 
   * @return Whether all table aliases are unique.
   */
  boolean areAliasesUnique() {
    return this.aliases.areAliasesUnique();
  }

}
