/*
 * Builds the service catalog response that lists REST-enabled inbound web services and outbound
 * external systems. read first works out the product, the server description and an OpenAPI base
 * URL that every entry shares. It then loads the REST catalog rows once into the eligibleServices
 * field. Inbound services are kept only when they are in that set, and the set's external-system
 * IDs drive the outbound query. Both kinds of entry go into one list with the same fields. The
 * no-argument getEligibleServices must fill the field before isCatalogEligible or the typed
 * overload runs, and read keeps that order.
 */
package com.norritec.base.domain.webservices.ics;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IcsServiceTypeLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationProduct;
import com.norritec.base.domain.webservices.ics.client.ServiceMode;
import com.norritec.base.domain.webservices.inbound.query.RestIwsQuery;
import com.norritec.base.domain.webservices.inbound.query.RestIwsQuery.ServiceId;
import com.norritec.base.domain.webservices.inbound.query.RestIwsQuery.ServiceStatus;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * Query the REST inbound web services and outbound external systems that are in the service catalog.
 * Add to this when you want to expose any additional type of REST services.
 */
public class RestServiceCatalogQuery extends RestServiceCatalogQuery_Gen{

    private final static Logger logger = LoggerFactory.getLogger(RestServiceCatalogQuery.class);
    /**
     * Per-instance state that read fills and that isCatalogEligible and the typed
     * getEligibleServices then read; it is null until read has run.
     */
    private Set<ServiceId> eligibleServices;

    /**
     * Catalog maintenance-object codes are trimmed before they are looked up here, so padded
     * database values still match these keys.
     */
    private static Map<String, IcsServiceTypeLookup> maintObjToServiceType = new HashMap<>();
    private static Map<ServiceMode, IcsServiceTypeLookup> serviceModeToServiceType = new HashMap<>();

    private static String IWS_MAINT_OBJ_CD = "F1-IWSSVC";
    private static String IPS_MAINT_OBJ_CD = "XAI SERVICE";
    private static String EXTSYS_MAINT_OBJ_CD = "NT XID";
    /**
     * The name of a substitution variable, not a URL itself; read wraps it in @ signs so that
     * URIHelper expands it.
     */
    private static final String OPEN_API_BASE_URL = "F1_OPEN_API_BASE_URL";

    static {
        maintObjToServiceType.put(IWS_MAINT_OBJ_CD, IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE);
        maintObjToServiceType.put(IPS_MAINT_OBJ_CD, IcsServiceTypeLookup.constants.INBOUND_PAGE_SERVICE);
        maintObjToServiceType.put(EXTSYS_MAINT_OBJ_CD, IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);

        serviceModeToServiceType.put(ServiceMode.INBOUND, IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE);
        serviceModeToServiceType.put(ServiceMode.OUTBOUND, IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);
    }

    @Override
    protected DataElement read(PageHeader header) throws ApplicationError {

        DataElement dataElement = new DataElement();
        RestIwsQuery restIwsQuery = new RestIwsQuery();
        String product = getSystemProduct();

        String serverDescription = ServiceCatalogConfigHelper.getServerDescription();

        URL openAPIBaseURL = null;
        String openAPIBaseURLString = null;
        // The base URL is taken from the request context. If it is missing or invalid,
        // the error is logged and the base URL stays null.
        try {
            // For example, the lookup is made with the string "@F1_OPEN_API_BASE_URL@"; a failed
            // expansion raises URIHelperException and skips the rest of this block.
            String uriValue = URIHelper.getExpandedAndValidatedValue("@" + OPEN_API_BASE_URL + "@");
            URL url = new URL(uriValue);
            openAPIBaseURLString = url.toString();
            if (openAPIBaseURLString != null) {
                // A trailing slash is forced so that appending a service's relative OpenAPI path
                // gives a separate path segment; a value ending in "api" becomes "api/".
                if (!openAPIBaseURLString.endsWith("/")) {
                    openAPIBaseURLString = openAPIBaseURLString + "/";
                }

                // Only this assignment sets openAPIBaseURL, so it stays null if expansion or
                // either URL parse fails.
                openAPIBaseURL = new URL(openAPIBaseURLString);
            }
        } catch (URIHelper.URIHelperException e) {
            // The failure is only logged; read goes on and builds the list anyway.
            ServerMessage errMessage = MessageRepository.invalidRequestContextURL(OPEN_API_BASE_URL);
            logger.error(errMessage);
        } catch (MalformedURLException e) {
            logger.error("Error getting request URL " + openAPIBaseURLString, e);
        }

        // Query the service catalog once for all the services that are enabled for REST.
        eligibleServices = getEligibleServices();

        // Get the inbound Web Service
        List<ServiceStatus> services = restIwsQuery.getIwsServices();
        // The inbound and outbound loops both append to this one list, so inbound entries come
        // first.
        ItemList<DataElement> items = dataElement.newList(STRUCTURE.list_SERVICES.name);
        for (ServiceStatus service : services) {
            // If the service is in the catalog then add it. Otherwise, ignore it.
            if ((isCatalogEligible(service))) {
                DataElement elem = items.newDataElement();
                elem.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getName());
                String categories = service.getCategory();

                ItemList<DataElement> listRestService = elem.newList(STRUCTURE.list_SERVICE_CATEGORY.name);
                // For example, a category of "A, B" splits into "A" and " B", which trim to "A"
                // and "B"; an empty string gives one empty category entry.
                String[] cats = categories.split("\\,");

                for(String cat : cats)
                {
                    DataElement item = listRestService.newDataElement();
                    item.put(STRUCTURE.list_SERVICE_CATEGORY.WEB_SVC_CAT_CD,cat.trim());
                }

                elem.put(STRUCTURE.list_SERVICES.DESCR, service.getDescription());
                elem.put(STRUCTURE.list_SERVICES.RESOURCE_CAT_XFLG, service.getResourceCategory());
                elem.put(STRUCTURE.list_SERVICES.SERVER_DESCR, serverDescription);
                // IWS_REST_VER is written only when both the version lookup and its value exist;
                // otherwise the field is left unset.
                if (notNull(service.getIwsRestVersion())) {
                    if (notNull(service.getIwsRestVersion().getLookupValue())) {
                        elem.put(STRUCTURE.list_SERVICES.IWS_REST_VER, service.getIwsRestVersion().getLookupValue().
                            getEffectiveDescription());
                    }
                }
                elem.put(STRUCTURE.list_SERVICES.SERVER_ROLE_FLG, restIwsQuery.getServerRole());
                elem.put(STRUCTURE.list_SERVICES.OWNER_FLG, service.getCustomizationOwner());
                elem.put(STRUCTURE.list_SERVICES.SERVICE_MODE, ServiceMode.INBOUND.value());
                elem.put(STRUCTURE.list_SERVICES.SERVICE_PRODUCT, product);
                elem.put(STRUCTURE.list_SERVICES.DESCRLONG, service.getSynopsis());
                // The base URL's string form, which ends in a slash, is put in front of the
                // service's own OpenAPI path.
                elem.put(STRUCTURE.list_SERVICES.OPEN_API_URL, openAPIBaseURL + service.getOpenAPIUrl());
            }
        }

        // Get the outbounding external systems.
        Set<ServiceId> externalSystems = getEligibleServices(IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);
        // The outbound query gets only catalog external-system IDs, so this loop does not call
        // isCatalogEligible again.
        services = restIwsQuery.getOutboundMessages(externalSystems);
        for (ServiceStatus service : services) {
            // Outbound entries get the same fields as inbound ones except IWS_REST_VER.
            DataElement elem = items.newDataElement();
            elem.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getName());
            String categories = service.getCategory();

            ItemList<DataElement> listRestService = elem.newList(STRUCTURE.list_SERVICE_CATEGORY.name);
            String[] cats = categories.split("\\,");

            for(String cat : cats)
            {
                DataElement item = listRestService.newDataElement();
                item.put(STRUCTURE.list_SERVICE_CATEGORY.WEB_SVC_CAT_CD,cat.trim());
            }

            elem.put(STRUCTURE.list_SERVICES.DESCR, service.getDescription());
            elem.put(STRUCTURE.list_SERVICES.RESOURCE_CAT_XFLG, service.getResourceCategory());
            elem.put(STRUCTURE.list_SERVICES.SERVER_ROLE_FLG, restIwsQuery.getServerRole());
            elem.put(STRUCTURE.list_SERVICES.OWNER_FLG, service.getCustomizationOwner());
            elem.put(STRUCTURE.list_SERVICES.SERVER_DESCR, serverDescription);
            elem.put(STRUCTURE.list_SERVICES.SERVICE_MODE, ServiceMode.OUTBOUND.value());
            elem.put(STRUCTURE.list_SERVICES.SERVICE_PRODUCT, product);
            elem.put(STRUCTURE.list_SERVICES.DESCRLONG, service.getSynopsis());
            elem.put(STRUCTURE.list_SERVICES.OPEN_API_URL, openAPIBaseURL + service.getOpenAPIUrl());
        }

        return dataElement;
    }


    /**
     * Get all the services for which REST Web Services is enabled.
     */
    private Set<ServiceId> getEligibleServices() {
        Set<ServiceId> eligible = new HashSet<>();

        Session session = SessionHolder.getSession();

        // Only rows of the REST web service class are read; MAINT_OBJ_CD gives the kind of object
        // and PK_VALUE1 gives its key.
        String sql = "select MAINT_OBJ_CD, PK_VALUE1 from F1_SVC_CATALOG where WEB_SVC_CLASS_FLG = :webSvcClass";
        PreparedStatement stmt = session.createPreparedStatement(sql, this.getClass().getSimpleName());
        stmt.bindLookup("webSvcClass", WebSvcClassFlgLookup.constants.REST_CLASS);
        List<SQLResultRow> rows = stmt.list();
        for (SQLResultRow row : rows) {

            // Get a ServiceType from the MAINT_OBJ_CD.
            IcsServiceTypeLookup serviceType = maintObjToServiceType.get(row.getString("MAINT_OBJ_CD").trim());
            String serviceName = row.getString("PK_VALUE1");
            // For inbound page services the catalog key is swapped for the XAI inbound service's
            // trimmed name. This makes the stored ID carry a name, as it does for the other types.
            if (serviceType.isInboundPageService()) {
                XaiInService_Id xaiId = new XaiInService_Id(serviceName);
                XaiInService xai = xaiId.getEntity();
                serviceName = xai.getXaiInServiceName().trim();
            }

            // The type and name built here must match what new ServiceId(ServiceStatus) builds in
            // isCatalogEligible, or catalog services will not be found.
            ServiceId id = new ServiceId(serviceType, serviceName);
            eligible.add(id);
        }
        // The statement is closed only after list() has returned all rows.
        stmt.close();

        return eligible;
    }

    /**
     * Check if the service is in the catalog.
     */
    private boolean isCatalogEligible(ServiceStatus service) {
        // Equality depends on ServiceId, which is built from the status's own type and name.
        ServiceId id = new ServiceId(service);
        return eligibleServices.contains(id);
    }

    /**
     * Get the eligible services of the given service type.
     */
    private Set<ServiceId> getEligibleServices(IcsServiceTypeLookup serviceType) {
        Set<ServiceId> services = new HashSet<>();
        // Scans the whole cached set on each call and keeps the IDs whose service type equals the
        // one requested.
        for (ServiceId serviceId : eligibleServices) {
            if (serviceId.getServiceType().equals(serviceType)) {
                services.add(serviceId);
            }
        }
        return services;
    }

    /**
     * Get the customization owner of the product,
     * or null if there is none.
     */
    private String getSystemProduct() {
        // A customization owner set in the service catalog configuration takes precedence over the
        // installation's products.
        CustomizationOwnerLookup product = ServiceCatalogConfigHelper.getCustomizationOwner();
        if (product != null) {
            return product.trimmedValue();
        } else {

            Installation installation = InstallationHelper.getInstallation();
            Set<InstallationProduct> products = installation.getProducts().asSet();
            for (InstallationProduct ip : products) {
                // Returns the owner of the first displayable product in the set's iteration order
                // and ignores any later ones.
                if (ip.getCanDisplay().isTrue()) {
                    return ip.fetchIdCustomizationOwner().trimmedValue();
                }
            }

            // Reached when no installed product is displayable; read then writes this null as
            // SERVICE_PRODUCT on every entry.
            return null;
        }
    }
}
