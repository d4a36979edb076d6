/*
 * Lists one user's audit trail rows from a chosen audit table within a creation date-time window.
 * read takes the user, table and window from the page header and records an error for each missing
 * or invalid input. It then copies the header into a new output element and fills in the table
 * description and the user's full name. Next it runs a SQL query whose rows populateList turns
 * into list entries. defaultForAdd seeds a new search with the whole current day and, when exactly
 * one audit table is configured, that table.
 */
package com.norritec.base.domain.common.audit;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;

public class AuditUserListMaintenance extends AuditUserListMaintenance_Gen {

    /** Defines the maximum number of primary key columns for an audited table */
    private static final int MAX_PK_COUNT = 10;

    @Override
    public DataElement read(PageHeader header)
        throws ApplicationError {

        // Get the parameters used in the audit trail query.
        User_Id auditUserId = getAuditUserId(header);
        // The table name is spliced into the SQL text rather than bound, so it is first checked
        // against an existing Table entity.
        String auditTableName = getAuditTableName(header);
        DateTime startDTTM = header.get(STRUCTURE.HEADER.CRE_START_DTTM);
        DateTime endDTTM = header.get(STRUCTURE.HEADER.CRE_END_DTTM);

        // Validate the creation date and time fields.
        if(isNull(startDTTM) || isNull(endDTTM)){
            addError(MessageRepository.creationDateTimeNotSpecified());
        }

        // Generate the query strings
        DataElement root = new DataElement();
        // The output starts as a copy of the header inputs, so the two default hooks below can
        // read the table and user ids from it.
        populateInputOutputFields(root, header);

        defaultForTABLE(root);
        defaultForUSER(root);

        StringBuffer queryStringBuffer = new StringBuffer(1024);
        // The join with CI_LOOKUP turns each row's AUDIT_ACTION_FLG into its description in the
        // active language, selected as DESCR, and the newest changes come first.
        queryStringBuffer.append("select a.*, b.DESCR from ");
        queryStringBuffer.append(auditTableName);
        queryStringBuffer.append(" a, CI_LOOKUP  b  where a.USER_ID = :userId ");
        queryStringBuffer.append("and a.CRE_DTTM between :startDTTM and :endDTTM  ");
        queryStringBuffer.append("and b.FIELD_VALUE = a.AUDIT_ACTION_FLG ");
        queryStringBuffer.append("and b.LANGUAGE_CD = :language ");
        queryStringBuffer.append("and b.FIELD_NAME = 'AUDIT_ACTION_FLG' ");
        queryStringBuffer.append("order by  a.CRE_DTTM DESC, a.AUDIT_TBL_NAME, a.AUDIT_FLD_NAME, a.AUDIT_ID");

        // Create the prepared statement
        PreparedStatement statement = createPreparedStatement(queryStringBuffer.toString(), getClass().getName());
        // Only the user, window and language are bound as parameters; the table name is already
        // part of the SQL text.
        statement.bindId("userId", auditUserId);
        statement.bindDateTime("startDTTM", startDTTM);
        statement.bindDateTime("endDTTM", endDTTM);
        statement.bindEntity("language", getActiveContextLanguage());

        // Rows go into the list named by getMainListName on the same root element that read
        // returns.
        ItemList itemList = root.newList_2(getMainListName());
        populateList(statement, itemList);

        return root;
    }

    private String getAuditTableName(PageHeader header){
        String auditTableName = header.getString(STRUCTURE.HEADER.SOURCE_AUDIT_TBL);
        if (isNullOrBlank(auditTableName)) {
            addError(MessageRepository.tableNameNotSpecified());
        }
        // A name is returned only when it matches an existing Table entity; otherwise the error
        // names the SOURCE_AUDIT_TBL field and null is returned.
        Table table = new Table_Id(auditTableName).getEntity();
        if(table != null){
            return auditTableName;
        }else{
            addError(StandardMessages.fieldInvalid(STRUCTURE.HEADER.SOURCE_AUDIT_TBL.getName()));
            return null;
        }
    }

    private User_Id getAuditUserId(PageHeader header){
        String auditUser = header.getString(STRUCTURE.HEADER.USER_ID);
        if (isNullOrBlank(auditUser)) {
            addError(MessageRepository.userNotSpecified());
        }

        // The id is built even from a blank value, and the user is not looked up here.
        User_Id auditUserId = new User_Id(auditUser);
        return auditUserId;
    }

    private void populateList(PreparedStatement statement, ItemList itemList){

        // Every matching row is loaded through list() and mapped one to one onto a new list entry.
        Iterator iterator = statement.list().iterator();
        while(iterator.hasNext()){
            QueryResultRow result = (SQLResultRow) iterator.next();
            DataElement element = itemList.newDataElement();

            element.put(STRUCTURE.list_SA_AUD.CRE_DTTM, result.getDateTime("CRE_DTTM"));
            element.put(STRUCTURE.list_SA_AUD.AUDIT_TBL_NAME, result.getString("AUDIT_TBL_NAME"));
            // The separate key columns of the audited row are merged into one display string.
            element.put(STRUCTURE.list_SA_AUD.PK_VALUE_INFO, getPkValueInfo(result));
            element.put(STRUCTURE.list_SA_AUD.AUDIT_FLD_NAME, result.getString("AUDIT_FLD_NAME"));
            element.put(STRUCTURE.list_SA_AUD.AUDIT_ACTION_DESC, result.getString("DESCR"));
            element.put(STRUCTURE.list_SA_AUD.VAL_AFTER, result.getString("VAL_AFTER"));
            element.put(STRUCTURE.list_SA_AUD.VAL_BEFORE, result.getString("VAL_BEFORE"));
        }

    }

    private String getPkValueInfo(QueryResultRow result){

        StringBuffer pkValueInfoBuffer = new StringBuffer();

        // Each key column is trimmed and blank ones are skipped, so the values "A", blank and "B"
        // give "A, B".
        for(int index=1; index < MAX_PK_COUNT; index++){
            String addPKValue = result.getString("PK_VALUE" + index);
            addPKValue = addPKValue.trim();
            if(!isNullOrBlank(addPKValue)){
                if(index != 1){
                    // Append a comma if not the first value.
                    pkValueInfoBuffer.append(", ");
                }
                pkValueInfoBuffer.append(addPKValue.trim());
            }
        }

        // Check for trailing comma. If exists, delete
        if(pkValueInfoBuffer.lastIndexOf(",") == pkValueInfoBuffer.length()){
            pkValueInfoBuffer.deleteCharAt(pkValueInfoBuffer.lastIndexOf(","));
        }

        return pkValueInfoBuffer.toString().trim();
    }

    @Override
    void defaultForTABLE(DataElement data) {
        // An unknown table id leaves the description unset and adds no error.
        String tableIdInput = data.getString(STRUCTURE.SOURCE_AUDIT_TBL);
        Table_Id tableId = new Table_Id(tableIdInput);
        Table table = tableId.getEntity();
        if (table == null) {
            return;
        }

        data.put(STRUCTURE.AUDIT_TBL_DESCR, table.fetchLanguageDescription());
    }

    @Override
    void defaultForUSER(DataElement data) {
        // An unknown user id leaves the user name unset and adds no error.
        String userIdInput = data.getString(STRUCTURE.USER_ID);
        User_Id userId = new User_Id(userIdInput);
        User user = userId.getEntity();
        if (user == null) {
            return;
        }

        data.put(STRUCTURE.USER_NAME, user.getFullName());
    }
    
	@Override
	protected DataElement defaultForAdd(DataElement item) {
		// The default window runs from the start to the end of the current system day.
		Date systemDate = getSystemDateTime().getDate();
		item.put(STRUCTURE.CRE_START_DTTM, systemDate.startOfDay());
		item.put(STRUCTURE.CRE_END_DTTM, systemDate.endOfDay());

		// A table is preselected only when getAuditTable finds exactly one; otherwise the field
		// stays empty for the user to choose.
		Table auditTable = getAuditTable();
		if (auditTable != null) {
			item.put(STRUCTURE.SOURCE_AUDIT_TBL, auditTable.getId());
			item.put(STRUCTURE.AUDIT_TBL_DESCR, auditTable.fetchLanguageDescription());
		}
		return item;
	}

	/**
	 * Returns the 'AUDIT_TBL_NAME' Table entity if there is only one table that can be audited currently, else null.
	 * 
	 * @return the 'AUDIT_TBL_NAME' Table entity
	 */
	private Table getAuditTable() {
		// Collects the distinct non-blank audit table ids over all Table entities; only whether
		// there are zero, one or more results matters, so at most two are read.
		Query query = createQuery("from Table table where table.auditTableId != ' '", getClass().getSimpleName());
		query.addResult("auditTableId", "table.auditTableId");
		query.selectDistinct(true);
		QueryIterator iter = query.iterate();
		if (!iter.hasNext()) {
			return null;
		}
		Table_Id firstTableId = (Table_Id) iter.next();
		// A second result means there is no single default, so the iterator is closed early and
		// null is returned.
		if (iter.hasNext()) {
			// Multiple audit tables are defined
			iter.close();
			return null;
		}
		return firstTableId.getEntity();
	}

}
