/*
 * Checks that a named inbound web service exists, is active and offers a requested operation name
 * or resource URI, and returns that operation's schema and transaction details. read validates the
 * header, loads the service through getService and scans its operations. It records each failure
 * through addError. The returned element holds whatever fields were filled, and is empty when the
 * service is missing or inactive.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.webService.MessageRepository;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class IwsAccessCheckQuery extends IwsAccessCheckQuery_Gen {
    private static final Logger logger = LoggerFactory.getLogger(IwsAccessCheckQuery.class);
    
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        DataElement serviceDefinition = new DataElement();
        
        // Grab header values
        String serviceName = header.getString(STRUCTURE.HEADER.IN_SVC_NAME);
        String operationName = header.getString(STRUCTURE.HEADER.OPERATION_NAME);
        String resourceURI = header.getString(STRUCTURE.HEADER.RESOURCE_URI);
        
        // Missing inputs are recorded with addError, but the lookup below still runs with the same
        // values.
        if(isBlankOrNull(serviceName)) {
            addError(StandardMessages.fieldMissing("IN_SVC_NAME"));
        }
        
        if (isBlankOrNull(operationName) && isBlankOrNull(resourceURI)){
            addError(MessageRepository.webServiceOperationNameOrResourceURIRequired());
        }
        
        // Search for service
        IwsService service = this.getService(serviceName);
        
        if (service != null) {
            // Each flag records whether any operation matched its own criterion, so the two are
            // checked and reported separately.
            Boolean operationMatch = false;
            Boolean resourceURIMatch = false;
            
            if (service.getIsActive().isTrue()) {
                serviceDefinition.put(STRUCTURE.IN_SVC_NAME, service.getId().getIdValue());
                serviceDefinition.put(STRUCTURE.ACTIVE_SW, service.getIsActive());
                
                // Both criteria are tested against every operation, and each match overwrites the
                // schema fields. So when the name and the URI match different operations, the one
                // later in iteration order supplies the result.
                for (IwsServiceOperation operation : service.getOperations()) {
                    // Stored operation names and URIs are trimmed before the case-sensitive
                    // comparison, while the header values are compared as given.
                    if(!isBlankOrNull(operationName) && operation.fetchIdOperationName().trim().equals(operationName)) {
                        serviceDefinition.put(STRUCTURE.SCHEMA_NAME, operation.getSchemaName());
                        serviceDefinition.put(STRUCTURE.SCHEMA_TYPE_FLG, operation.getSchemaType());
                        serviceDefinition.put(STRUCTURE.TRANS_TYPE_FLG, operation.getTransactionType());
                        serviceDefinition.put(STRUCTURE.OPERATION_NAME, operation.fetchIdOperationName());
                        operationMatch = true;
                    }
                    
                    if (!isBlankOrNull(resourceURI) && operation.getResourceURI().trim().equals(resourceURI)) {
                        serviceDefinition.put(STRUCTURE.SCHEMA_NAME, operation.getSchemaName());
                        serviceDefinition.put(STRUCTURE.SCHEMA_TYPE_FLG, operation.getSchemaType());
                        serviceDefinition.put(STRUCTURE.TRANS_TYPE_FLG, operation.getTransactionType());
                        serviceDefinition.put(STRUCTURE.OPERATION_NAME, operation.fetchIdOperationName());
                        resourceURIMatch = true;
                    }
                }
                
                // A criterion that was supplied but matched nothing adds its own error; a blank
                // criterion never does.
                if (!isBlankOrNull(operationName) && operationMatch.equals(false)) {
                    addError(MessageRepository.webServiceOperationNotFound(operationName));
                }
                
                if (!isBlankOrNull(resourceURI) && resourceURIMatch.equals(false)) {
                    addError(MessageRepository.webServiceResourceURINotFound(resourceURI));
                }
            } 
            else {
                addError(MessageRepository.webServiceNotActive(serviceName));
            }
        }
        else {
            addError(MessageRepository.webServiceNotFound(serviceName));
        }
        
        return serviceDefinition;
    }

    /**
     * Loads the service by id and returns the first row; read treats a null result as not found.
     */
    private IwsService getService(String serviceName) {
        IwsService_Id id = new IwsService_Id(serviceName);
        String queryString = "from IwsService iws where iws.id = :id";

        Query<IwsService> query = createQuery(queryString, this.getClass().getSimpleName());
        query.bindId("id", id);
        query.addResult("iws", "iws");
        return query.firstRow();
    }

}
