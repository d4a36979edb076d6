/*
 * Builds the request and response schemas of one inbound web-service operation.
 * getRequestResponseSchemas first splits the service schema with a split visitor and returns null
 * when the result has no response schema. Otherwise it merges the split result with the
 * operation's internal schema, expanded, through a merge visitor. Looking up the operation for
 * that merge is also what sets isGetOperation, so the GET check only gives the right answer after
 * the merge has run. For GET operations the request schema is then replaced by an empty document.
 */
package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.schema.metadata.SchemaMDParser;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.WebServiceSchemaType;

import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;

public class WebServiceSchemaProcessor {
    private boolean includeHelpText;
    private String iwsName;
    private String operationName;
    /**
     * Set only as a side effect of getIWSServiceOperation and never reset; it stays false until
     * the merge step has looked up the operation.
     */
    private boolean isGetOperation = false;

    public WebServiceSchemaProcessor(String iwsName, String operationName, boolean includeHelpText) {
        this.includeHelpText = includeHelpText;
        this.iwsName = iwsName;
        this.operationName = operationName;
    }

    public Map<WebServiceSchemaType, Object> getRequestResponseSchemas() throws DocumentException {
        Map<WebServiceSchemaType, Object> requestResponseSchmas = splitWebServiceSchema();
        // A missing response schema means the service has nothing to describe, so no merge or
        // operation lookup happens and isGetOperation stays false.
        if (requestResponseSchmas.get(WebServiceSchemaType.RESPONSE_SCHEMA) == null) {
            return null;
        }

        Map<WebServiceSchemaType, Object> reultSchema = mergeInternalAndWebServiceSchema(requestResponseSchmas);
        // This check must follow the merge, because only the merge's call to getInternalSchemaMD
        // sets the flag.
        if (isGetOperation) {
            reultSchema.put(WebServiceSchemaType.REQUEST_SCHEMA, Dom4JHelper.createDocument());
        }
        return reultSchema;
    }

    private Map<WebServiceSchemaType, Object> mergeInternalAndWebServiceSchema(
            Map<WebServiceSchemaType, Object> requestResponseSchmas) throws DocumentException {
        WebServiceAndInternalSchemaMergeVisitor mergeVisitor = new WebServiceAndInternalSchemaMergeVisitor(
                requestResponseSchmas, getInternalSchemaMD(), iwsName);
        return mergeVisitor.getMergedRequesResponseSchemas();
    }

    private Map<WebServiceSchemaType, Object> splitWebServiceSchema() throws DocumentException {
        WebServiceSchemaSplitVisitor schemaSplitVisitor = new WebServiceSchemaSplitVisitor(iwsName, operationName,
                includeHelpText);
        return schemaSplitVisitor.getRequestResponseSchemas();

    }

    private SchemaMD getInternalSchemaMD() throws DocumentException {
        IwsServiceOperation operation = getIWSServiceOperation();
        if (operation != null) {
            // The schema name is trimmed before building the key, so surrounding whitespace in the
            // stored name does not cause a failed cache lookup.
            Schema_Id internalSchemaID = new Schema_Id(operation.getSchemaName().trim(), operation.getSchemaType());
            return getExpandedSchema(
                    AbstractSchemaInfoCache.getSchemaInfo(internalSchemaID).getSchemaMD());
        }
        // When no operation is found, the merge visitor receives a null internal schema.
        return null;
    }

    /**
     * Expands by writing the schema to XML with both expansion flags on, then parsing that XML
     * back under the same schema id.
     */
    private SchemaMD getExpandedSchema(SchemaMD schemaMD) throws DocumentException {
        SchemaMD expandedSchema = null;
        SchemaOutputContext context = new SchemaOutputContext();
        context.shouldExpand(true, true);
        Document schemaDoc = schemaMD.toXMLDocument(context);
        expandedSchema = SchemaMDParser.parse(schemaDoc.getRootElement().asXML(), schemaMD.getSchemaId());

        return expandedSchema;
    }

    private IwsServiceOperation getIWSServiceOperation() {
        // The operation is resolved through its parent service entity and the operation name; a
        // lookup that finds no operation returns null here.
        IwsServiceOperation iwsServiceOperation = new IwsServiceOperation_Id(new IwsService_Id(iwsName).getEntity(),
                operationName).getEntity();
        if (iwsServiceOperation != null && iwsServiceOperation.getRestHTTPMethod().isGet()) {
            isGetOperation = true;
        }
        return iwsServiceOperation;
    }

}
