/*
 * Builds a list of inbound web service status rows for a page query. read picks one of three
 * lookups through IwsQuery: a service by name, a service by page service id, or every service. It
 * copies each ServiceStatus it gets into one list element. Each row also gets an HTML WSDL link
 * from getWsdlLink, which builds the link's host through getIwsHost; both helpers return an empty
 * string rather than failing.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class DeployedInboundWebserviceQuery extends DeployedInboundWebserviceQuery_Gen {
    private static final Logger logger = LoggerFactory.getLogger(DeployedInboundWebserviceQuery.class);
    /**
     * Substitution variable name; getIwsHost wraps it in @ signs so URIHelper expands it into the
     * host prefix used for WSDL links.
     */
    private static final String F1_BASE_IWS_URI_NAME = "F1_BASE_IWS_URI";

    /**
     * Lists the status of deployed inbound web services, queried through
     * IwsQuery: a single service by name, a single service by page service id,
     * or all services when the service name is empty.
     */
    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        String serviceName = header.get(STRUCTURE.HEADER.IN_SVC_NAME);
        String pageServiceId = header.get(STRUCTURE.HEADER.XAI_IN_SVC_ID);

        DataElement root = new DataElement();

        ItemList<DataElement> itemList = root.newList(STRUCTURE.list_SERVICES.name);

        IwsQuery iwsQuery = new IwsQuery();

        // The name takes priority, so when both header values are set the page service id is
        // ignored. A name with no matching service leaves the list empty.
        if (serviceName != null && !"".equals(serviceName)) {
            IwsQuery.ServiceStatus iws = iwsQuery.getIwsService(serviceName);

            if (iws != null) {
                DataElement fieldElement = itemList.newDataElement();

                fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, iws.getName());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, iws.getDbRevision());
                fieldElement.put(STRUCTURE.list_SERVICES.TRACE_SW, iws.getTrace());
                fieldElement.put(STRUCTURE.list_SERVICES.DEBUG_SW, iws.getDebug());
                fieldElement.put(STRUCTURE.list_SERVICES.ACTIVE_SW, iws.getActive());
                fieldElement.put(STRUCTURE.list_SERVICES.DESCR, iws.getDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR, iws.getStatusDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, getWsdlLink(iws));
            }
        } else if (pageServiceId != null && !"".equals(pageServiceId)) {
            IwsQuery.ServiceStatus svc = iwsQuery.getPageService(pageServiceId);
            // The row is created before the null check, so an unknown page service id yields one
            // row with no fields set rather than an empty list.
            DataElement fieldElement = itemList.newDataElement();
            
            if(svc != null){
                fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, svc.getName());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, svc.getDbRevision());
                fieldElement.put(STRUCTURE.list_SERVICES.TRACE_SW, svc.getTrace());
                fieldElement.put(STRUCTURE.list_SERVICES.DEBUG_SW, svc.getDebug());
                fieldElement.put(STRUCTURE.list_SERVICES.ACTIVE_SW, svc.getActive());
                fieldElement.put(STRUCTURE.list_SERVICES.DESCR, svc.getDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR, svc.getStatusDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, getWsdlLink(svc));
            }
        } 
        else if ("".equalsIgnoreCase(serviceName)) {
            List<IwsQuery.ServiceStatus> services = iwsQuery.getIwsServices();
            for (IwsQuery.ServiceStatus iws : services) {
                DataElement fieldElement = itemList.newDataElement();

                fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, iws.getName());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_REVISION, iws.getDbRevision());
                fieldElement.put(STRUCTURE.list_SERVICES.TRACE_SW, iws.getTrace());
                fieldElement.put(STRUCTURE.list_SERVICES.DEBUG_SW, iws.getDebug());
                fieldElement.put(STRUCTURE.list_SERVICES.ACTIVE_SW, iws.getActive());
                fieldElement.put(STRUCTURE.list_SERVICES.DESCR, iws.getDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.F1_IWS_STATUS_DESCR, iws.getStatusDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, getWsdlLink(iws));
            }

        }
        return root;
    }

    /**
     * Returns an anchor tag only for deployed services, and an empty string otherwise. The label
     * is field F1_WSDL_LBL in the effective language, or WSDL when that field is missing. The href
     * is the expanded host followed by the service's WSDL URL.
     */
    private String getWsdlLink(IwsQuery.ServiceStatus service) {
        String wsdlLink = "";
        if (service.getStatus().isDeployed()) {
            Field_Id fieldId = new Field_Id("F1_WSDL_LBL");
            Field field = fieldId.getEntity();
            String wsdlLabel = field == null ? "WSDL" : field.fetchEffectiveLanguageLabel();

            wsdlLink = "<a href=\"" + getIwsHost() + service.getWsdlUrl() + "\" target=\"_blank\">" + wsdlLabel
                    + "</a>";
        }
        return wsdlLink;
    }

    /**
     * Expands and validates the substitution variable. On a URIHelperException it logs a warning
     * and returns an empty string, so the link's href is then just the service's own WSDL URL.
     */
    private String getIwsHost() {
        try {
            return URIHelper.getExpandedAndValidatedValue("@" + F1_BASE_IWS_URI_NAME + "@");
        } catch (URIHelper.URIHelperException e) {
            ServerMessage errMessage = MessageRepository.invalidRequestContextURL(F1_BASE_IWS_URI_NAME);
            logger.warn(errMessage);
            return "";
        }
    }
}
