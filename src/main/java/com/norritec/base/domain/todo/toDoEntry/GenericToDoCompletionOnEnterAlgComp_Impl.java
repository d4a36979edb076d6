/*
 * Completes open To Dos linked to a business object through drill keys. invoke reads the instance
 * from its key, gets the prime key fields and their XPaths from the schema cache, builds a query
 * with one pair of drill key joins per field, binds the values and completes each returned To Do.
 * setBusinessObject and setBusinessObjectKey must be called before invoke, since invoke reads both
 * fields.
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.domainOriented.KeySchemaElementExtractor;

import java.util.Iterator;
import java.util.Map;

/**
 * Completes the open To Dos whose drill keys match the prime key of the business
 * object entering the status, except those whose To Do Type has the
 * do-not-complete characteristic set to 'Y'.
 */
public class GenericToDoCompletionOnEnterAlgComp_Impl extends GenericToDoCompletionOnEnterAlgComp_Gen
  implements BusinessObjectEnterStatusAlgorithmSpot {
  
  private BusinessObject bo;
  private BusinessObjectInstanceKey boInstanceKey;
  /**
   * Set by invoke and read when binding key values, so the query can only be bound after invoke
   * has read the instance.
   */
  private BusinessObjectInstance boInstance;

  /**
   * set the bo so that we know which key fields to match the to dos on
   */
  public void setBusinessObject(BusinessObject thisObj) {
    bo = thisObj;
  }

  /**
   * set the key of the business object instance.  This is 
   * used to determine the values needed to find the to dos to complete.
   */
  public void setBusinessObjectKey(BusinessObjectInstanceKey thisRequest) {
     boInstanceKey = thisRequest;
  }
  
  /**
   * complete all matching open to do entries 
   */
  public void invoke() {
    // The instance is read first because the key values bound into the query come from its fields.
    boInstance = BusinessObjectDispatcher.read(boInstanceKey,true);
    
    
    BusinessObjectInfo boInfo = 
      BusinessObjectInfoCache.getBusinessObjectInfo(bo.getId().getIdValue());
      
    // The query builder uses only the map's size, while binding numbers entries in iteration
    // order; since each index binds its field name and key value together, any order works.
    Map<String, String> primeKeyXPathsByFieldName = 
      KeySchemaElementExtractor.extractKeySchemaFields(boInfo);      

    StringBuffer queryString = buildQueryStringPreparedStatement(primeKeyXPathsByFieldName);                       
    
    PreparedStatement statement = executeQueryPreparedStatement(primeKeyXPathsByFieldName,
        queryString);

    Iterator toDoIter = statement.list().iterator();

    while (toDoIter.hasNext()){

      // DISTINCT keeps each To Do ID to one row, so each matching To Do is completed once.
      String tdId = ((SQLResultRow)toDoIter.next()).getString("TD_ENTRY_ID");
      ToDoEntry toDo = new ToDoEntry_Id(tdId).getEntity();
      toDo.complete();
    
    }

  }

  private PreparedStatement executeQueryPreparedStatement(Map<String, String> primeKeyXPathsByFieldName,
      StringBuffer queryString) {
    PreparedStatement statement = createPreparedStatement(queryString.toString(), this.getClass().getName());

    statement.bindLookup("completeStatus", ToDoEntryStatusLookup.constants.COMPLETED);
    statement.bindId("charType", getDoNotCompleteTodoTypeCharType().getId());    
    // Numbering starts at 1 to match the fieldName1 and keyValue1 placeholders the query builder
    // writes.
    int index = 1;
    for (Map.Entry<String, String> entry : primeKeyXPathsByFieldName.entrySet()) {
      statement.bindId("fieldName" + index,new Field_Id(entry.getKey().trim()));
      // The XPath's first slash becomes a space and is trimmed away, so "/a/b" is read as "a/b".
      statement.bindStringProperty("keyValue" + index, ToDoDrillKeyValue.properties.keyValue,
          boInstance.getString(entry.getValue().replaceFirst("/", " ").trim()));
      index++;
    }
    return statement;
  }

  private StringBuffer buildQueryStringPreparedStatement(Map<String, String> primeKeyXPathsByFieldName) {
    StringBuffer queryString = new StringBuffer();
    queryString.append("SELECT DISTINCT td.TD_ENTRY_ID from CI_TD_ENTRY td ");
    for (int index = 1; index <= primeKeyXPathsByFieldName.size(); index++) {
      // For two key fields this adds aliases tk1, tkt1, tk2 and tkt2.
      queryString.append(" , CI_TD_DRLKEY tk" + index + ", CI_TD_DRLKEY_TY tkt" + index);
    }
    queryString.append(" where td.ENTRY_STATUS_FLG <> :completeStatus ");
    // To Dos whose type carries the bound characteristic type with value 'Y' are left out.
    queryString.append(" and  not exists ");
    queryString.append(" (select ch.CHAR_VAL from CI_TD_TYPE_CHAR ch ");
    queryString.append(" where ch.TD_TYPE_CD = td.TD_TYPE_CD ");
    queryString.append(" and ch.CHAR_VAL = 'Y' ");
    queryString.append(" and ch.CHAR_TYPE_CD = :charType )");
    for (int index = 1; index <= primeKeyXPathsByFieldName.size(); index++) {
      // Each index ties a drill key type row for the To Do's type and field to the drill key row
      // with the same sequence number, which must hold the bound value, so a To Do must match
      // every key field; with an empty map no such conditions are added.
      queryString.append(" and tkt" + index + ".TD_TYPE_CD = td.TD_TYPE_CD ");
      queryString.append(" and tkt" + index + ".FLD_NAME = :fieldName" + index);
      queryString.append(" and tk" + index + ".SEQ_NUM =  tkt" + index + ".SEQ_NUM ");
      queryString.append(" and tk" + index + ".KEY_VALUE = :keyValue" + index);
      queryString.append(" and tk" + index + ".TD_ENTRY_ID = td.TD_ENTRY_ID ");
    }
    return queryString;
  }

@Override
public void setAction(BusinessObjectActionLookup boAction) {
  // the action that invoked this algorithm is not used
}


}
