/*
 * Searches to-do entries by optional criteria and returns each entry with its type and navigation
 * option. The criteria are characteristic type and value, user relation (created, assigned or
 * completed), to-do type, related entry, status and date range. buildSQLToGetEntries builds the
 * query text from string fragments held in fields, each ending in "and " so they chain ahead of
 * the status and date conditions. It also sets boolean flags that bindInputsToQuery reads to
 * decide which named parameters to bind. The user, status and date range filters must be set
 * before a query is built, since they are dereferenced without a null check.
 */
package com.norritec.base.domain.todo.toDoQueryByCriteria;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.lookup.DateRangeFilterLookup;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.TableClassificationLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.ToDoStatusFilterLookup;
import com.norritec.base.api.lookup.UserFilterLookup;
import com.norritec.base.api.service.AbstractContinuableListRetriever;
import com.norritec.base.api.service.ContinuableListRetriever;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;

import java.util.List;

public class ToDoQueryByCriteriaList_Impl extends AbstractContinuableListRetriever implements
        ToDoQueryByCriteriaList, ContinuableListRetriever {

    /**
     * Result keys and query aliases: entry, its joined type, and the type's navigation option.
     */
    public static final String TD_ENTRY = "toDoEntry";
    public static final String TO_DO_TYPE = "toDoType";
    public static final String TO_DO_TYPE_NAV_OPT = TO_DO_TYPE + ".navigationOption";
    private static final String CREATE_ACTION_DATE_TIME = "toDoEntry.creationDateTime";
    private static final String TD_ENTRY_ID = "toDoEntry.id";
    private static final String TD_PRIORITY_FLG = "toDoEntry.toDoPriority";

    private DateRangeFilterLookup dateRangeFilter;
    private UserFilterLookup userFilter;
    private ToDoStatusFilterLookup toDoStatusFilter;

    private CharacteristicType_Id characteristicTypeId;
    private ToDoEntry_Id toDoEntryId;
    private ToDoType_Id toDoTypeId;
    private DateTime endDateTime;
    private DateTime startDateTime;
    private User_Id userId;
    private String charVal;
    /**
     * Query fragments, cleared at the start of each build and appended in a fixed order by
     * populateStringBuffer.
     */
    private String fromClause = "";
    private String extraJoins = "";
    private String userWhereClause = "";
    private String toDoTypeWhereClause = "";
    private String statusWhereCondition = "";
    private String whereDateClause = "";
    /**
     * Flags read by the binding methods to decide which parameters to bind.
     */
    private boolean isOpenStatus = false;
    private boolean isBeingWorked = false;
    private boolean isCompletedStatus = false;
    private boolean charTypeWasSupplied = false;
    private boolean searchCharValWasSupplied = false;
    private boolean userWasSupplied = false;
    private boolean relatedToDoEntryWasSupplied = false;
    private boolean toDoTypeWasSupplied = false;
    private boolean logTypeWasSupplied = false;
    private Language language;
    /**
     * True binds one exact search value; false binds the between form, whose Low and High
     * parameters appear in the fragment.
     */
    private boolean searchCharIsEqual;

    /**
     * @return the toDoStatusFilter
     */
    @Override
    public ToDoStatusFilterLookup getToDoStatusFilter() {
        return toDoStatusFilter;
    }

    @Override
    public void setToDoEntryId(ToDoEntry_Id toDoEntryId) {
        this.toDoEntryId = toDoEntryId;
    }

    @Override
    public void setToDoTypeId(ToDoType_Id toDoTypeId) {
        this.toDoTypeId = toDoTypeId;
    }

    @Override
    public void setCharTypeId(CharacteristicType_Id charTypeId) {
        this.characteristicTypeId = charTypeId;
    }

    @Override
    public void setInputUser(User_Id user) {
        this.userId = user;
    }

    @Override
    public void setCharVal(String charVal) {
        this.charVal = charVal;
    }

    @Override
    public void setStartDateTime(DateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    @Override
    public void setEndDateTime(DateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    @Override
    public void setUserFilter(UserFilterLookup userFilter) {
        this.userFilter = userFilter;
    }

    @Override
    public void setToDoStatusFilter(ToDoStatusFilterLookup toDoStatusFilter) {
        this.toDoStatusFilter = toDoStatusFilter;
    }

    @Override
    public void setDateRangeFilter(DateRangeFilterLookup dateRangeFilter) {
        this.dateRangeFilter = dateRangeFilter;
    }

    @Override
    public List<QueryResultRow> getCriteriaList() {
        // Priority ascending, newest creation first, then id as a tiebreak.
        this.addOrderBy(TD_PRIORITY_FLG, 1);
        this.addOrderBy(CREATE_ACTION_DATE_TIME, -1);
        this.addOrderBy(TD_ENTRY_ID, 1);
        Query<QueryResultRow> qry = getEntriesListQuery();

        return this.processQuery(qry);
    }

    @Override
    public long getNumberOfToDoEntries() {
        Query qry = getEntriesListQuery();
        // Counts the rows of the same query without adding any ordering.
        return qry.listSize();
    }

    @Override
    public Query<QueryResultRow> getEntriesListQuery() {
        StringBuilder buffer = new StringBuilder();
        buildSQLToGetEntries(buffer);
        Query<QueryResultRow> query = this.createListQuery(buffer, true);
        this.commonPrepareQuery(query);
        return query;
    }

    /**
     * Order matters. initializeHQLPartsWhenCharTypeExists assigns extraJoins rather than
     * appending, so it must run before buildRelatedToDoJoins appends the related-entry subquery.
     */
    private void buildSQLToGetEntries(StringBuilder sqlBuilder) {
        this.fromClause = "";
        this.extraJoins = "";
        this.userWhereClause = "";
        this.toDoTypeWhereClause = "";
        this.statusWhereCondition = "";
        this.whereDateClause = "";

        // Language used to join the to-do type's description row.
        language = this.getActiveContextLanguage();

        // The characteristic path already adds the transaction log join for created-by, so this
        // else-if keeps the log from being joined twice.
        if (!isNull(this.characteristicTypeId)) {
            this.initializeHQLPartsWhenCharTypeExists();
        } else if (this.userFilter.isCreatedByUser()) {
            logTypeWasSupplied = true;
            fromClause = " , ToDoEntryTransactionHistory tdlog  ";
            extraJoins = extraJoins + " toDoEntry.id =  tdlog.id.toDo.id    and tdlog.user = :user and tdlog.logType = :logType  and ";

            userWasSupplied = true;
        }

        this.buildRelatedToDoJoins();

        // Assigned-to and completed-by add a condition on the same :user parameter. Either may
        // combine with the created-by log condition.
        if (userFilter.isAssignedToUser()) {
            userWhereClause = "  toDoEntry.assignedToUserId = :user and ";

            userWasSupplied = true;
        } else if (userFilter.isCompletedByUser()) {
            userWhereClause = "  toDoEntry.completedByUserId = :user and ";

            userWasSupplied = true;
        }

        if (!isNull(toDoTypeId)) {
            toDoTypeWhereClause = "   toDoEntry.toDoType = :tdTypeId and ";

            toDoTypeWasSupplied = true;
        }

        buildStatusWhereCondition();
        buildDateRangeWhereCondition();

        populateStringBuffer(sqlBuilder);
    }

    private void populateStringBuffer(StringBuilder builder) {
        builder.append("from ToDoEntry toDoEntry join toDoEntry.toDoType as toDoType, ToDoType_Language toDoTypeLang ");
        builder.append(fromClause);
        builder.append(" where  toDoTypeLang.id.parent = toDoType and toDoTypeLang.id.language = :language ");
        builder.append(" and ");
        builder.append(extraJoins);
        builder.append(userWhereClause);
        builder.append(toDoTypeWhereClause);
        // The status condition completes this expression, and whereDateClause, which has no
        // trailing "and", closes the where clause.
        builder.append("  toDoEntry.toDoEntryStatus ");
        builder.append(statusWhereCondition);
        builder.append(whereDateClause);
    }

    /**
     * Prepares the query with the inputs.
     */
    private void commonPrepareQuery(Query<QueryResultRow> query) {
        this.addResultToQuery(query);
        this.bindInputsToQuery(query);
    }

    private void addResultToQuery(Query<QueryResultRow> query) {
        query.addResult(TD_PRIORITY_FLG, TD_PRIORITY_FLG);
        query.addResult(TD_ENTRY, TD_ENTRY);
        query.addResult(TO_DO_TYPE, TO_DO_TYPE);
        query.addResult(TO_DO_TYPE_NAV_OPT, TO_DO_TYPE_NAV_OPT);
        query.addResult(CREATE_ACTION_DATE_TIME, CREATE_ACTION_DATE_TIME);
        query.addResult(TD_ENTRY_ID, TD_ENTRY_ID);
    }

    private void bindInputsToQuery(Query<QueryResultRow> query) {
        query.bindDateTime("startDateTime", startDateTime);
        query.bindDateTime("endDateTime", endDateTime);
        // Binds the language fetched during the build, so building must come first, as
        // getEntriesListQuery does.
        query.bindEntity("language", this.language);

        if (charTypeWasSupplied) {
            query.bindId("charType", this.characteristicTypeId);
        }

        if (logTypeWasSupplied) {
            query.bindLookup("logType", LogTypeLookup.constants.CREATED);
        }

        if (userWasSupplied) {
            query.bindId("user", this.userId);
        }

        if (toDoTypeWasSupplied) {
            query.bindId("tdTypeId", this.toDoTypeId);
        }

        if (relatedToDoEntryWasSupplied) {
            query.bindId("relatedToDoEntryId", this.toDoEntryId);
            // Values compared inside the related-entry subquery: the foreign-key characteristic
            // kind and the two allowed table classifications.
            query.bindLookup("foreignKeyCharType", CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE);
            query.bindLookup("master", TableClassificationLookup.constants.MASTER_TABLE);
            query.bindLookup("transaction", TableClassificationLookup.constants.TRANSACTION_TABLE);

        }

        bindStatusToQuery(query);
        bindCharValToQuery(query);
    }

    private void bindCharValToQuery(Query<QueryResultRow> query) {
        if (!searchCharValWasSupplied)
            return;
        // searchCharIsEqual is true when no value was given. The equality fragment then applies
        // upper() to this parameter.
        if (searchCharIsEqual) {
            query.bindStringProperty("searchCharacteristicValue",
                    ToDoEntryCharacteristic.properties.searchCharacteristicValue, this.charVal);
        } else {
            query.bindBetweenableStringProperty("searchCharacteristicValue",
                    ToDoEntryCharacteristic.properties.searchCharacteristicValue, this.charVal);
        }
    }

    private void bindStatusToQuery(Query<QueryResultRow> query) {
        if (isOpenStatus)
            query.bindLookup("openStatus", ToDoEntryStatusLookup.constants.OPEN);
        if (isBeingWorked)
            query.bindLookup("beingWorkedStatus", ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
        if (isCompletedStatus)
            query.bindLookup("completedStatus", ToDoEntryStatusLookup.constants.COMPLETED);

    }

    /**
     * Example: with a value of "ABC" and no created-by filter, the between fragment is added and
     * searchCharIsEqual ends false. With a null value, the upper() equality fragment is added
     * instead. Both paths mark the type and search value for binding.
     */
    private void initializeHQLPartsWhenCharTypeExists() {
        fromClause = "  , ToDoEntryCharacteristic tdc ";
        extraJoins = " toDoEntry.id = tdc.id.toDo.id and  tdc.id.characteristicType =  :charType and ";

        if (!this.userFilter.isCreatedByUser()) {
            searchCharIsEqual = true;
            if (this.charVal != null) {
                searchCharIsEqual = false;
                extraJoins = extraJoins
                        + "  tdc.searchCharacteristicValue between (:searchCharacteristicValueLow) and  (:searchCharacteristicValueHigh)  and ";
            } else {
                extraJoins = extraJoins + "  tdc.searchCharacteristicValue = upper(:searchCharacteristicValue) and ";
            }
        } else {
            // Created-by also joins the transaction log on :user and :logType, which
            // bindInputsToQuery sets to CREATED.
            fromClause = fromClause + "  ,ToDoEntryTransactionHistory tdlog  ";
            extraJoins = extraJoins
                    + "   toDoEntry.id =  tdlog.id.toDo.id   and tdlog.user = :user and  tdlog.logType = :logType and ";
            logTypeWasSupplied = true;
            searchCharIsEqual = true;
            if (this.charVal != null) {
                searchCharIsEqual = false;
                extraJoins = extraJoins
                        + "  tdc.searchCharacteristicValue between (:searchCharacteristicValueLow) and  (:searchCharacteristicValueHigh) and ";
            } else {
                extraJoins = extraJoins
                        + "  tdc.searchCharacteristicValue = upper(:searchCharacteristicValue)  and ";
            }
            userWasSupplied = true;
        }

        charTypeWasSupplied = true;
        searchCharValWasSupplied = true;
    }

    /**
     * Selects other entries that share a foreign-key characteristic of the same type with the
     * given entry. All five key parts must be equal, and the reference must point to a master or
     * transaction table. The given entry itself is excluded.
     */
    private void buildRelatedToDoJoins() {
        if (!isNull(toDoEntryId)) {
            extraJoins = extraJoins
                    + " toDoEntry.id in (select  tdchar1.id.toDo.id from ToDoEntryCharacteristic tdchar1, ToDoEntryCharacteristic tdchar2";
            extraJoins = extraJoins + ", ForeignKeyReference fkRef ";
            extraJoins = extraJoins
                    + " where tdchar1.id.toDo.id <> :relatedToDoEntryId and tdchar2.id.toDo.id = :relatedToDoEntryId and ";
            extraJoins = extraJoins
                    + " tdchar1.id.characteristicType = tdchar2.id.characteristicType and tdchar2.id.characteristicType.characteristicType = :foreignKeyCharType and";
            extraJoins = extraJoins
                    + " tdchar1.characteristicValueForeignKey1 = tdchar2.characteristicValueForeignKey1 and";
            extraJoins = extraJoins
                    + " tdchar1.characteristicValueFK2 = tdchar2.characteristicValueFK2 and";
            extraJoins = extraJoins
                    + " tdchar1.characteristicValueFK3 = tdchar2.characteristicValueFK3 and";
            extraJoins = extraJoins
                    + " tdchar1.characteristicValueFk4 = tdchar2.characteristicValueFk4 and";
            extraJoins = extraJoins
                    + " tdchar1.characteristicValueFK5 = tdchar2.characteristicValueFK5 and";
            extraJoins = extraJoins + " tdchar2.id.characteristicType.foreignKeyReferenceId = fkRef.id and ";
            extraJoins = extraJoins + "( ";
            extraJoins = extraJoins + "fkRef.table.tableClassification = :master or ";
            extraJoins = extraJoins + "fkRef.table.tableClassification = :transaction ";
            extraJoins = extraJoins + ") ) and ";

            relatedToDoEntryWasSupplied = true;
        }
    }

    /**
     * A blank filter sets whereDateClause to an always true condition. The completed filter overrides the others. The
     * all filter uses creation time. The log date is used only for created-by together with
     * date-created. For example, created-by with date-completed filters on completedDatetime.
     */
    private void buildDateRangeWhereCondition() {
        if (this.dateRangeFilter.isBlankLookupValue()) {
            whereDateClause = " 1 = 1 ";
            return;
        }

        // The log date stands only when the completed and all checks below do not replace it.
        if (this.userFilter.isCreatedByUser() && this.dateRangeFilter.isDateCreated()) {
            whereDateClause = " tdlog.logDateTime  ";
        } else {
            whereDateClause = " toDoEntry.creationDateTime  ";
        }

        if (dateRangeFilter.isDateCompleted()) {
            whereDateClause = "  toDoEntry.completedDatetime  ";
        } else if (dateRangeFilter.isAll()) {
            whereDateClause = "  toDoEntry.creationDateTime  ";
        }

        // HQL between includes both endpoints.
        whereDateClause = whereDateClause + " between :startDateTime and :endDateTime";
    }

    /**
     * An All filter defers to the user filter. The other choices set a fixed condition and flag
     * exactly the statuses they name.
     */
    private void buildStatusWhereCondition() {
        if (this.toDoStatusFilter.isAll()) {
            processUserFilter();
        } else if (this.toDoStatusFilter.isOpen()) {
            statusWhereCondition = "  = :openStatus and ";
            isOpenStatus = true;
        } else if (this.toDoStatusFilter.isBeingWorkedOn()) {
            statusWhereCondition = " = :beingWorkedStatus and ";
            isBeingWorked = true;
        } else if (this.toDoStatusFilter.isCompleted()) {
            statusWhereCondition = "  = :completedStatus and ";
            isCompletedStatus = true;
        } else if (this.toDoStatusFilter.isOpenAndBeingWorkedOn()) {
            statusWhereCondition = "  in ( :openStatus, :beingWorkedStatus) and ";
            isOpenStatus = true;
            isBeingWorked = true;
        }

    }

    /**
     * With All, the assigned-to-user filter still leaves out completed entries. Every other user
     * filter includes all three statuses.
     */
    private void processUserFilter() {
        if (userFilter.isAssignedToUser()) {
            statusWhereCondition = "   in ( :openStatus, :beingWorkedStatus  ) and ";
            isOpenStatus = true;
            isBeingWorked = true;
        } else {
            statusWhereCondition = "  in (  :openStatus, :beingWorkedStatus, :completedStatus ) and ";
            isOpenStatus = true;
            isBeingWorked = true;
            isCompletedStatus = true;
        }
    }

}
