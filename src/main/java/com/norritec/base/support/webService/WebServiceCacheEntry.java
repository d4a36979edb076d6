package com.norritec.base.support.webService;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a web service client needs of a web service definition: the URL it is called at and, by
 * operation, the name the operation has in the service's WSDL.
 */
public class WebServiceCacheEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An operation of the web service.
     */
    public static class WebServiceOperationEntry implements Serializable {

        private static final long serialVersionUID = 1L;

        private final String operationName;
        private final String wsdlOperationName;

        public WebServiceOperationEntry(String operationName, String wsdlOperationName) {
            this.operationName = operationName;
            this.wsdlOperationName = wsdlOperationName;
        }

        public String getOperationName() {
            return operationName;
        }

        /**
         * @return the operation's name in the WSDL; its own name when the definition gives none
         */
        public String getWSDLOperationName() {
            return wsdlOperationName == null || wsdlOperationName.trim().isEmpty() ? operationName : wsdlOperationName;
        }
    }

    private final String webService;
    private final String url;
    private final Map<String, WebServiceOperationEntry> operations = new LinkedHashMap<>();

    public WebServiceCacheEntry(String webService, String url) {
        this.webService = webService;
        this.url = url;
    }

    public String getWebService() {
        return webService;
    }

    /**
     * @return the URL the web service is called at, null when the definition gives none
     */
    public String getURL() {
        return url;
    }

    public void addOperation(WebServiceOperationEntry operation) {
        operations.put(operation.getOperationName(), operation);
    }

    /**
     * @return the operation of that name, null when the web service has none
     */
    public WebServiceOperationEntry getWSDLOperationName(String operationName) {
        return operationName == null ? null : operations.get(operationName.trim());
    }

    public Map<String, WebServiceOperationEntry> getOperations() {
        return Collections.unmodifiableMap(operations);
    }
}
