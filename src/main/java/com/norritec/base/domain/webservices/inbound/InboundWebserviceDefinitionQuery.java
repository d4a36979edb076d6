/*
 * Reads one inbound web service by the name in the page header and copies it into a query page.
 * The header value builds an IwsService_Id, whose entity supplies the service name and three
 * switches at top level. Each operation of the service then becomes one row of the OPERATIONS
 * list. Within a row, the operation name and the two lookup flags are trimmed, while the schema
 * and style sheet names are copied as they are.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.shared.common.ApplicationError;

/**
 * The definition of one inbound web service, as the web services runtime reads it (service
 * F1IWSDEF): its tracing, debugging and active switches and its operations with their schemas,
 * style sheets and transaction types. A service that does not exist gives an empty page.
 */
public class InboundWebserviceDefinitionQuery extends InboundWebserviceDefinitionQuery_Gen {

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement root = new DataElement();
    // The header value goes into the key without trimming or a blank check.
    IwsService service = new IwsService_Id(header.get(STRUCTURE.HEADER.IN_SVC_NAME)).getEntity();
    if (service == null) {
      return root;
    }
    // The name written back comes from the entity's id, not from the header.
    root.put(STRUCTURE.IN_SVC_NAME, service.getId().getIdValue());
    root.put(STRUCTURE.TRACE_SW, service.getIsTracing());
    root.put(STRUCTURE.DEBUG_SW, service.getShouldDebug());
    root.put(STRUCTURE.ACTIVE_SW, service.getIsActive());

    // The list is created under root, so rows added to it are returned with root. Rows follow the
    // order in which getOperations yields the operations, and a service without operations gives
    // an empty list.
    ItemList<DataElement> operations = root.newList(STRUCTURE.list_OPERATIONS.name);
    for (IwsServiceOperation operation : service.getOperations()) {
      DataElement element = operations.newDataElement();
      // The operation name comes from the operation's key and is trimmed before it is stored.
      element.put(STRUCTURE.list_OPERATIONS.OPERATION_NAME, operation.fetchIdOperationName().trim());
      // A missing schema type is stored as null, because calling trimmedValue on null would throw
      // NullPointerException. The transaction type below is handled the same way.
      element.put(STRUCTURE.list_OPERATIONS.SCHEMA_TYPE_FLG,
          operation.getSchemaType() == null ? null : operation.getSchemaType().trimmedValue());
      // The schema and style sheet names are stored untrimmed, possibly null.
      element.put(STRUCTURE.list_OPERATIONS.SCHEMA_NAME, operation.getSchemaName());
      element.put(STRUCTURE.list_OPERATIONS.REQUEST_SCHEMA, operation.getRequestSchema());
      element.put(STRUCTURE.list_OPERATIONS.RESPONSE_SCHEMA, operation.getResponseSchema());
      element.put(STRUCTURE.list_OPERATIONS.REQUEST_XSL, operation.getRequestXSL());
      element.put(STRUCTURE.list_OPERATIONS.RESPONSE_XSL, operation.getResponseXSL());
      element.put(STRUCTURE.list_OPERATIONS.TRANS_TYPE_FLG,
          operation.getTransactionType() == null ? null : operation.getTransactionType().trimmedValue());
    }
    return root;
  }
}
