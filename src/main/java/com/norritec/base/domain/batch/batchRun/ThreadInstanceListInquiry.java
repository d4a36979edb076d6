/*
 * Lists the instances of one batch thread. The bind step builds a BatchThread_Id from the list
 * header's values, binds that entity to the query and adds the start and end date-times as extra
 * result columns. The populate step then reads those columns from the current result row and
 * writes them into each element as localized strings.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListHeader;

/**
 * List inquiry of thread instances
 */
public class ThreadInstanceListInquiry extends ThreadInstanceListInquiry_Gen {
  @Override
  protected void bindListQuery_BATCH_INST(BindableQuery query, BusinessEntity parentEntity) {
    // builds the batch thread id from the list header values
    ListHeader header = getHeader();
    BatchThread_Id id = new BatchThread_Id(header.asMap());
    query.bindEntity("batchThread",id.getEntity());
    // These result names are the keys read back in afterPopulateElement_BATCH_INST, so renaming
    // one side alone breaks the lookup.
    query.addResult("startDateTime","bti.startDateTime");
    query.addResult("endDateTime","bti.endDateTime");
  }
  
  @Override
  protected void afterPopulateElement_BATCH_INST(DataElement targetElement, BusinessEntity sourceEntity) {
    QueryResultRow queryResult = getCurrentListQueryResultRow();
    DateTime startDateTime = queryResult.getDateTime("startDateTime");
    // A null date-time is written as a single space rather than left out, so each element gets
    // both strings.
    if (startDateTime != null) {
      targetElement.put(ThreadInstanceListInquiry_Gen.STRUCTURE.list_BATCH_INST.START_DTTM_STR, startDateTime.toLocalizedString());
    } else {
      targetElement.put(ThreadInstanceListInquiry_Gen.STRUCTURE.list_BATCH_INST.START_DTTM_STR, " ");
    }
    
    DateTime endDateTime = queryResult.getDateTime("endDateTime");
    if (endDateTime != null) {
      targetElement.put(ThreadInstanceListInquiry_Gen.STRUCTURE.list_BATCH_INST.END_DTTM_STR, endDateTime.toLocalizedString());
    } else {
      targetElement.put(ThreadInstanceListInquiry_Gen.STRUCTURE.list_BATCH_INST.END_DTTM_STR, " ");
    }
  }
  
  
}
