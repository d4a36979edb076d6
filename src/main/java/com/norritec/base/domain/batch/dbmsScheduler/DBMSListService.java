/*
 * Lists scheduler objects of one kind, programs, chains, schedules or jobs, for one owner and a
 * name or name pattern. read takes the name and type flag from the page header and qualifies the
 * name; privateRead picks the catalog view and name column for the type and builds an equality or
 * LIKE query; getList runs it and adds one list_ENTRIES row per result with the object name and
 * its comments.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.lookup.DbmsObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class DBMSListService extends DBMSListService_Gen {
    /**
     * Used only to raise the error for an unknown object type.
     */
    private final static Logger logger = LoggerFactory.getLogger(DBMSListService.class);

    /**
     * Read the DBMS objects of the requested type matching the requested name and put them in the list.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement element = new DataElement();
        String name = header.get(STRUCTURE.HEADER.DBMS_OBJ_NAME);
        // Qualified with the same helper DBMSJob uses, since privateRead splits the result into
        // owner and name at the dots.
        name = DBMSHelper.getQaulifiedName(name);
        DbmsObjectTypeLookup type = header.get(STRUCTURE.HEADER.DBMS_OBJ_TYPE_FLG);
        privateRead(name, type, element);
        return element;
    }

    /**
     * Retrieve the matching objects of the given type from DBMS and update them in list.
     * A name ending in % is matched with LIKE.
     * @param name
     * @param objectType
     * @param element
     */
    private void privateRead(String name, DbmsObjectTypeLookup objectType, DataElement element) {
        String view = "";
        String columnName = "";
        
        // names[0] is the owner and names[1] the name or pattern; a name without a dot makes
        // names[1] throw ArrayIndexOutOfBoundsException.
        String [] names = name.split("\\.");
        String type = objectType.trimmedValue().toUpperCase();
        // The flag selects both the view and its name column; any other value is rejected before
        // SQL is built.
        switch(type){
        case "PROG":
            view = "ALL_SCHEDULER_PROGRAMS";
            columnName = "PROGRAM_NAME";
            break;
        case "CHAN":
            view = "ALL_SCHEDULER_CHAINS";
            columnName = "CHAIN_NAME";
            break;
        case "SCHD":
            view = "ALL_SCHEDULER_SCHEDULES";
            columnName = "SCHEDULE_NAME";
            break;
        case "JOB":
            view = "ALL_SCHEDULER_JOBS";
            columnName = "JOB_NAME";
            break;
        default: throw LoggedException.raised(logger, "Invalid action object type specified");
        }
        
        StringBuffer sqlBuffer = new StringBuffer();
        // Only the view and column, fixed by the switch, are concatenated into the text; name and
        // owner are bound.
        sqlBuffer.append("SELECT " + columnName + ", COMMENTS FROM " + view + " WHERE " + columnName);
        // A trailing % switches to LIKE, e.g. APP.NIGHTLY% lists every object of owner APP whose
        // name starts with NIGHTLY; without it only that exact name matches.
        if(names[1].endsWith("%")) sqlBuffer.append(" LIKE :name");
        else sqlBuffer.append("= :name");
        sqlBuffer.append(" AND OWNER= :owner");
        
        getList(sqlBuffer, columnName, names[0], names[1], element);
        
    }
    
    
    /**
     * Retrieve the List from information passed
     * @param sqlBuffer
     * @param columnName
     * @param owner
     * @param objectName
     * @param element
     */
    private void getList(StringBuffer sqlBuffer, String columnName, String owner, String objectName, DataElement element){
        FrameworkPreparedStatement statement = null;
        QueryIterator<SQLResultRow> iterator = null; 
        try {
            statement = (FrameworkPreparedStatement) SessionHolder.getSession().createPreparedStatement(sqlBuffer.toString(), "DBMSList getList()");
            statement.bindString("name", objectName, null);
            statement.bindString("owner", owner, null);
            
            iterator = DBMSHelper.getQueryIterator(statement); 
            
            while (iterator.hasNext()) {
                // The list is created only when the query returned a row, so no matches leaves the
                // element without a list; the inner loop drains the iterator, so the outer body
                // runs at most once.
                ItemList<DataElement> stepsList = element.newList(STRUCTURE.list_ENTRIES.name);
                while (iterator.hasNext()) {
                    SQLResultRow result = iterator.next();
                    DataElement newElement = stepsList.newDataElement();
                    newElement.put(STRUCTURE.list_ENTRIES.DBMS_OBJ_NAME, result.getString(columnName));
                    newElement.put(STRUCTURE.list_ENTRIES.DESCR254, result.getString("COMMENTS"));
                }
            }
            
        } finally {
            // Both the statement and the iterator are closed whether the loop completes or throws.
            if (statement != null) {
                statement.close();
            }
            if (iterator != null) {
                iterator.close();
            }
        }
    }
}
