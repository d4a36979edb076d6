/*
 * Looks up one inbound service by the name given in the page header and returns its settings as a
 * DataElement. read takes the name from the header, reports it as missing when blank, and fetches
 * the service row through getXAIServiceRow. getXAIServiceRow builds a name-filtered query, and
 * addResults registers the result columns under the same keys that read later pulls out of the
 * row. If no service matches, read returns an empty element.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.shared.common.ApplicationError;

public class XaiInDefinitionQuery extends XaiInDefinitionQuery_Gen {

  /*
   * (non-Java doc)
   * @see com.norritec.base.support.pagemaintenance.QueryPageMaintenance#read(com.norritec.base.api.service.PageHeader)
   */
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement serviceDefinition = new DataElement();

    String serviceName = header.getString(STRUCTURE.HEADER.XAI_IN_SVC_NAME);

    // A null or blank name is reported as the missing field XAI_IN_SVC_NAME.
    if (isBlankOrNull(serviceName))
      addError(StandardMessages.fieldMissing("XAI_IN_SVC_NAME"));

    // Null when no service has this name.
    QueryResultRow xaiInServiceRow = getXAIServiceRow(serviceName);

    // With no matching row nothing is put, so the caller gets an empty definition rather than an
    // error.
    if (xaiInServiceRow != null) {
      serviceDefinition.put(STRUCTURE.XAI_IN_SVC_NAME, xaiInServiceRow.getString("XAI_IN_SVC_NAME"));
      // The id column holds an XaiInService_Id object, so it is cast and unwrapped with getIdValue
      // to fit the string field XAI_IN_SVC_ID.
      serviceDefinition.put(STRUCTURE.XAI_IN_SVC_ID, ((XaiInService_Id) xaiInServiceRow
          .get("XAI_IN_SVC_ID")).getIdValue());
      // Flag columns are converted to the lookup class declared for each structure field.
      serviceDefinition.put(STRUCTURE.TRANS_TYPE_FLG, xaiInServiceRow.getLookup("TRANS_TYPE_FLG",
          TransactionTypeLookup.class));
      serviceDefinition.put(STRUCTURE.SEARCH_TYPE_FLG, xaiInServiceRow.getLookup("SEARCH_TYPE_FLG",
          SearchTypeLookup.class));
      serviceDefinition.put(STRUCTURE.SCHEMA_TYPE_FLG, xaiInServiceRow.getLookup("SCHEMA_TYPE_FLG",
          SchemaTypeLookup.class));
      serviceDefinition.put(STRUCTURE.SCHEMA_NAME, xaiInServiceRow.getString("SCHEMA_NAME"));
      serviceDefinition.put(STRUCTURE.INPUT_XSL, xaiInServiceRow.getString("INPUT_XSL"));
      serviceDefinition.put(STRUCTURE.RESPONSE_XSL, xaiInServiceRow.getString("RESPONSE_XSL"));
      serviceDefinition.put(STRUCTURE.REQUEST_SCHEMA, xaiInServiceRow.getString("REQUEST_SCHEMA"));
      serviceDefinition
          .put(STRUCTURE.RESPONSE_SCHEMA, xaiInServiceRow.getString("RESPONSE_SCHEMA"));
      // The switch columns are read as booleans to match the BooleanField keys.
      serviceDefinition.put(STRUCTURE.TRACE_SW, xaiInServiceRow.getBoolean("TRACE_SW"));
      serviceDefinition.put(STRUCTURE.DEBUG_SW, xaiInServiceRow.getBoolean("DEBUG_SW"));
      serviceDefinition.put(STRUCTURE.ACTIVE_SW, xaiInServiceRow.getBoolean("ACTIVE_SW"));
      serviceDefinition.put(STRUCTURE.POST_ERROR_SW, xaiInServiceRow.getBoolean("POST_ERROR_SW"));
    }

    return serviceDefinition;
  }

  private QueryResultRow getXAIServiceRow(String serviceName) {
    Query query =
        createQuery("from XaiInService xaiInSrv where xaiInSrv.xaiInServiceName =  :xaiInServiceName",
            getClass().getSimpleName());
    // The name is bound as a parameter, so the query text stays fixed for any service name.
    query.bindStringProperty("xaiInServiceName", XaiInService.properties.xaiInServiceName,
        serviceName);
    // Each key passed to addResult must match the key read() uses with getString, getLookup or
    // getBoolean, so a renamed key has to change in both places.
    addResults(query);

    // Only the first row is used, so if several services shared a name, only one of them would be
    // returned.
    return (QueryResultRow) query.firstRow();
  }

  private Query addResults(Query query) {
    query.addResult("XAI_IN_SVC_ID", "xaiInSrv.id");
    query.addResult("XAI_IN_SVC_NAME", "xaiInSrv.xaiInServiceName");
    // Schema name and type come from the schema that the service references through schemaId.
    query.addResult("SCHEMA_NAME", "xaiInSrv.schemaId.schemaName");
    query.addResult("SCHEMA_TYPE_FLG", "xaiInSrv.schemaId.schemaType");
    query.addResult("SEARCH_TYPE_FLG", "xaiInSrv.searchType");
    query.addResult("TRANS_TYPE_FLG", "xaiInSrv.transactionType");
    query.addResult("INPUT_XSL", "xaiInSrv.inputXSL");
    query.addResult("RESPONSE_XSL", "xaiInSrv.responseXSL");
    query.addResult("ACTIVE_SW", "xaiInSrv.isActive");
    query.addResult("POST_ERROR_SW", "xaiInSrv.postError");
    query.addResult("TRACE_SW", "xaiInSrv.isTracing");
    query.addResult("DEBUG_SW", "xaiInSrv.shouldDebug");
    query.addResult("REQUEST_SCHEMA", "xaiInSrv.requestSchema");
    query.addResult("RESPONSE_SCHEMA", "xaiInSrv.responseSchema");

    return query;
  }

}
