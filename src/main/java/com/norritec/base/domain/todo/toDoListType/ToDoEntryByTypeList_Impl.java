/*
 * Retrieves the to-do entries of one type that a user can see through the roles they belong to.
 * Each row is joined to one sort key value and to the status description in the user's language.
 * Callers set the type, the statuses to include, the user and the sort key type before calling a
 * get method, because bindCommonInputs reads all of them. Each get method adds its order-by
 * columns, builds the shared query through createToDoListQuery with an optional extra condition,
 * and runs it with the inherited processQuery. getEntriesList also re-sorts in memory when every
 * key value parses as a number.
 */
package com.norritec.base.domain.todo.toDoListType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.service.AbstractContinuableListRetriever;
import com.norritec.base.api.service.ContinuableListRetriever;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.todo.toDoType.ToDoSortKeyType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToDoEntryByTypeList_Impl extends AbstractContinuableListRetriever implements ToDoEntryByTypeList,
        ContinuableListRetriever {

    /**
     * Result column keys, also used with getString and addOrderBy, so they must match the aliases
     * in the query text.
     */
    public static final String ENTRY_STATUS_DESCRIPTION = "lookupLang.description";
    public static final String KEY_VAL = "skv.keyValue";

    /**
     * Alias of the entry entity in the query and key of its result column.
     */
    public static final String TD_ENTRY = "tde";

    private static final String TD_PRIORITY_FLG = "tde.toDoPriority";
    private static final String TD_ENTRY_ID = "tde.id";
    private static final String CREATE_ACTION_DATE_TIME = "tde.creationDateTime";
    private static final String ASSIGNED_DATE_TIME = "tde.assignedDateTime";

    private ToDoType_Id toDoTypeId;
    private ToDoEntryStatusLookup openStatus;
    private ToDoEntryStatusLookup beingWorkedStatus;
    private User currentUser;
    private ToDoSortKeyType sortKeyType;

    @Override
    public void setToDoTypeId(ToDoType_Id toDoTypeId) {
        this.toDoTypeId = toDoTypeId;
    }

    @Override
    public void includeOpenStatus(boolean include) {
        this.openStatus = include ? ToDoEntryStatusLookup.constants.OPEN : null;

    }

    @Override
    public void includeBeingWorkedOnStatus(boolean include) {
        this.beingWorkedStatus = include ? ToDoEntryStatusLookup.constants.BEING_WORKED_ON : null;
    }

    @Override
    public void setInputUser(User user) {
        this.currentUser = user;
    }

    @Override
    public void setSortKeyType(ToDoSortKeyType sortKeyType) {
        this.sortKeyType = sortKeyType;
    }

    @Override
    public List<QueryResultRow> getEntriesList() {
        // order is 1 for an ascending sort key type and -1 otherwise. It sets the direction of the
        // key value and entry id columns and multiplies the comparator result below.
        final int order = this.sortKeyType.getOrder().isAscending() ? 1 : -1;
        this.addOrderBy(KEY_VAL, order);
        this.addOrderBy(CREATE_ACTION_DATE_TIME, 1);
        this.addOrderBy(TD_PRIORITY_FLG, 1);
        this.addOrderBy(TD_ENTRY_ID, order);
        final Query<QueryResultRow> qry = this.createToDoListQuery(null);
        final List<QueryResultRow> dbSortedList = this.processQuery(qry);
        // Empty and single-row lists skip the check. Collections.sort is stable, so rows with
        // equal numeric keys keep the database order of creation time, priority and id.
        if ((dbSortedList.size() > 1) && this.extraInfoHasOnlyNumbers(dbSortedList)) {
            // all key values are numeric, so sort them by numeric value rather than the database's string ordering
            Collections.sort(dbSortedList, new Comparator<QueryResultRow>() {
                @Override
                public int compare(QueryResultRow row1, QueryResultRow row2) {
                    // The key is parsed again on each comparison. It parses here because
                    // extraInfoHasOnlyNumbers already parsed every row's key.
                    final BigDecimal row1KeyVal = new BigDecimal(row1.getString(KEY_VAL));
                    final BigDecimal row2KeyVal = new BigDecimal(row2.getString(KEY_VAL));
                    // Example, descending: keys "2" and "10" compare as -1, times -1 gives 1, so
                    // "10" sorts before "2". A string ordering would put "2" first.
                    return order * row1KeyVal.compareTo(row2KeyVal);
                }

            });
        }
        return dbSortedList;
    }

    /**
     * Returns true for an empty list and stops at the first key that fails to parse as a
     * BigDecimal.
     */
    private boolean extraInfoHasOnlyNumbers(List<QueryResultRow> dbSortedList) {
        boolean allNumbers = true;
        for (final QueryResultRow row : dbSortedList) {
            try {
                new BigDecimal(row.getString(KEY_VAL));
            } catch (final NumberFormatException e) {
                allNumbers = false;
                break;
            }
        }
        return allNumbers;
    }

    @Override
    public List<QueryResultRow> getEntriesOnOrBeforeAssignedDate(DateTime searchDateTime) {
        // Latest assignment first, so the entries closest to the search time lead.
        this.addOrderBy(ASSIGNED_DATE_TIME, -1);
        this.addOrderBy(KEY_VAL, 1);
        this.addOrderBy(TD_PRIORITY_FLG, 1);
        this.addOrderBy(TD_ENTRY_ID, 1);
        // The extra condition is appended after " and ", and its assignmentDate parameter is bound
        // on the next line.
        final Query<QueryResultRow> qry = this.createToDoListQuery("tde.assignedDateTime <= :assignmentDate ");
        qry.bindDateTime("assignmentDate", searchDateTime);
        return this.processQuery(qry);
    }

    @Override
    public List<QueryResultRow> getEntriesOnOrAfterAssignedDate(DateTime searchDateTime) {
        // Earliest assignment first, so the entries closest to the search time lead.
        this.addOrderBy(ASSIGNED_DATE_TIME, 1);
        this.addOrderBy(KEY_VAL, 1);
        this.addOrderBy(TD_PRIORITY_FLG, 1);
        this.addOrderBy(TD_ENTRY_ID, 1);
        final Query<QueryResultRow> qry = this.createToDoListQuery("tde.assignedDateTime >= :assignmentDate");
        qry.bindDateTime("assignmentDate", searchDateTime);
        return this.processQuery(qry);
    }

    @Override
    public List<QueryResultRow> getEntriesOnOrBeforeCreationDate(DateTime searchDateTime) {
        this.addOrderBy(CREATE_ACTION_DATE_TIME, -1);
        this.addOrderBy(KEY_VAL, 1);
        this.addOrderBy(TD_PRIORITY_FLG, 1);
        this.addOrderBy(TD_ENTRY_ID, 1);
        // The parameter is named assignmentDate even though here it bounds the creation time.
        final Query<QueryResultRow> qry = this.createToDoListQuery("tde.creationDateTime <= :assignmentDate");
        qry.bindDateTime("assignmentDate", searchDateTime);
        return this.processQuery(qry);
    }

    @Override
    public List<QueryResultRow> getEntriesOnOrAfterCreationDate(DateTime searchDateTime) {
        // Earliest creation first, mirroring getEntriesOnOrAfterAssignedDate.
        this.addOrderBy(CREATE_ACTION_DATE_TIME, 1);
        this.addOrderBy(KEY_VAL, 1);
        this.addOrderBy(TD_PRIORITY_FLG, 1);
        this.addOrderBy(TD_ENTRY_ID, 1);
        final Query<QueryResultRow> qry = this.createToDoListQuery("tde.creationDateTime >= :assignmentDate");
        qry.bindDateTime("assignmentDate", searchDateTime);
        return this.processQuery(qry);
    }

    // Lists the entries of the user's roles: entries in the first status are shown to every role member,
    // entries in the second status only to the user they are assigned to.
    private Query<QueryResultRow> createToDoListQuery(String extraConditional) {
        // Entities are cross-listed and joined only by the where conditions below. Dropping a
        // condition multiplies the rows.
        StringBuilder queryStringBuilder = new StringBuilder(
                "   from ToDoEntry as tde, RoleUser as ru, ToDoSortKeyValue as skv,  LookupValue_Language lookupLang ");
        queryStringBuilder.append("  where  ru.id.user.id = :userId ");
        queryStringBuilder.append("  and tde.toDoRole.id =ru.id.toDoRole.id");
        queryStringBuilder.append("  and tde.toDoType.id = :toDoTypeCode ");
        // status equal to open
        queryStringBuilder.append("  and  ( tde.toDoEntryStatus = :toDoStatusFlag1 ");
        // status equal to being worked on, only for the assigned user
        queryStringBuilder.append("   or (tde.toDoEntryStatus = :toDoStatusFlag2 ");
        // The parentheses make the status check read "open, or being worked on and assigned to
        // this user", and the result is combined with the role and type conditions.
        queryStringBuilder.append("    and  tde.assignedToUserId  = :assignTo))");
        // status description in the user's language
        queryStringBuilder.append("   and lookupLang.id.parent.id.fieldName = 'ENTRY_STATUS_FLG'");
        // Matches the lookup row for this entry's status value, which feeds
        // ENTRY_STATUS_DESCRIPTION.
        queryStringBuilder.append("   and lookupLang.id.parent.id.fieldValue = tde.toDoEntryStatus");
        queryStringBuilder.append("  and lookupLang.id.language.id = :languageCode");
        queryStringBuilder.append("  and skv.id.toDo.id = tde.id");
        // Joins only the key value whose sequence matches the chosen sort key type.
        queryStringBuilder.append("   and skv.id.sequence = :seqNum ");
        queryStringBuilder.append("     ");
        // A null condition leaves the base query unchanged, as getEntriesList uses it.
        if (extraConditional != null) {
            queryStringBuilder.append(" and ");
            queryStringBuilder.append(extraConditional);
        }
        final Query<QueryResultRow> qry = this.createListQuery(queryStringBuilder, true);
        this.commonPrepareQuery(qry);
        return qry;
    }

    /**
     * Registers each selected path under the key that rows are later read with.
     */
    private void addResultColumns(Query<QueryResultRow> qry) {
        qry.addResult(TD_ENTRY, "tde");
        qry.addResult(ENTRY_STATUS_DESCRIPTION, ENTRY_STATUS_DESCRIPTION);
        qry.addResult(KEY_VAL, KEY_VAL);
        qry.addResult(TD_ENTRY_ID, TD_ENTRY_ID);
        qry.addResult(CREATE_ACTION_DATE_TIME, CREATE_ACTION_DATE_TIME);
        qry.addResult(ASSIGNED_DATE_TIME, ASSIGNED_DATE_TIME);
        qry.addResult(TD_PRIORITY_FLG, TD_PRIORITY_FLG);
    }

    /**
     * Prepares the query with the values.
     */
    private void commonPrepareQuery(Query<QueryResultRow> qry) {
        addResultColumns(qry);
        bindCommonInputs(qry);
    }

    /**
     * Both userId and assignTo take the current user's id, one for role membership and one for the
     * being-worked-on assignment. Calling this before setInputUser or setSortKeyType fails with a
     * NullPointerException.
     */
    private void bindCommonInputs(Query qry) {
        qry.bindId("toDoTypeCode", this.toDoTypeId);
        qry.bindId("userId", this.currentUser.getId());
        qry.bindId("assignTo", this.currentUser.getId());
        qry.bindLookup("toDoStatusFlag1", this.openStatus);
        qry.bindLookup("toDoStatusFlag2", this.beingWorkedStatus);
        // Selects which sort key value joins to each entry.
        qry.bindBigInteger("seqNum", this.sortKeyType.getId().getSequence());
        qry.bindId("languageCode", this.currentUser.getLanguage().getId());

    }

}
