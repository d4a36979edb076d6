/*
 * Builds the service catalog page by listing web services this server offers, and possibly
 * services reported by other catalogs. read first loads the set of catalog entries of the SOAP
 * class into the eligibleServices field. It then adds deployed inbound web and page services found
 * in that set, and the outbound messages of eligible external systems. For master or blank scope
 * it also merges services fetched from each configured slave catalog. Every item gets the same
 * product and server description, and each local service gets a WSDL URL built by getWsdlUrl.
 */
package com.norritec.base.domain.webservices.ics;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IcsServiceTypeLookup;
import com.norritec.base.api.lookup.ServiceCatalogScopeLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.installation.InstallationProduct;
import com.norritec.base.domain.webservices.ics.ServiceCatalogConfigHelper.SlaveCatalogConfig;
import com.norritec.base.domain.webservices.ics.client.ServiceCatalog;
import com.norritec.base.domain.webservices.ics.client.ServiceInterface;
import com.norritec.base.domain.webservices.ics.client.ServiceMode;
import com.norritec.base.domain.webservices.inbound.query.IwsQuery;
import com.norritec.base.domain.webservices.inbound.query.IwsQuery.ServiceId;
import com.norritec.base.domain.webservices.inbound.query.IwsQuery.ServiceStatus;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xaiSender.MessageRepository;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.common.URIHelper.URIHelperException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceCatalogQuery extends ServiceCatalogQuery_Gen {

    private static final Logger logger = LoggerFactory.getLogger(ServiceCatalogQuery.class);

    /**
     * Instance state that read refills on each call; isCatalogEligible and the filtering
     * getEligibleServices overload read it, so they must only run after read has set it.
     */
    private Set<ServiceId> eligibleServices; // services that a catalog is to report on.

    /**
     * Keys are maintenance object codes as stored in F1_SVC_CATALOG.MAINT_OBJ_CD, so only the
     * three codes put in the static block resolve to a service type.
     */
    private static Map<String, IcsServiceTypeLookup>  maintObjToServiceType = new HashMap<String, IcsServiceTypeLookup>();
    /**
     * Maps the mode a slave catalog reports to the local type flag; a mode with no entry maps to
     * null.
     */
    private static Map<ServiceMode, IcsServiceTypeLookup>  serviceModeToServiceType = new HashMap<ServiceMode, IcsServiceTypeLookup>();

    /**
     * Codes are compared after trimming the column value, so padded values in the table still
     * match these.
     */
    private static String IWS_MAINT_OBJ_CD = "F1-IWSSVC";
    private static String IPS_MAINT_OBJ_CD = "XAI SERVICE";
    private static String EXTSYS_MAINT_OBJ_CD = "NT XID";

    static  {
        maintObjToServiceType.put(IWS_MAINT_OBJ_CD, IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE);
        maintObjToServiceType.put(IPS_MAINT_OBJ_CD, IcsServiceTypeLookup.constants.INBOUND_PAGE_SERVICE);
        maintObjToServiceType.put(EXTSYS_MAINT_OBJ_CD, IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);

        serviceModeToServiceType.put(ServiceMode.INBOUND, IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE);
        serviceModeToServiceType.put(ServiceMode.OUTBOUND, IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);
    };


    @Override
    protected DataElement read(final PageHeader header) throws ApplicationError {
        DataElement root = new DataElement();

        IwsQuery iwsQuery = new IwsQuery();
        // Computed once per request and stamped on every item, local or slave.
        String product = getSystemProduct();
        String serverDescription = ServiceCatalogConfigHelper.getServerDescription();

        // A blank flag is treated the same as master further down, so slaves are merged unless the
        // caller explicitly narrows the scope.
        ServiceCatalogScopeLookup scope = (ServiceCatalogScopeLookup) header
                .getLookup(STRUCTURE.HEADER.SVC_CATALOG_SCOPE_FLG.getName());
        String requestUrl = header.get(STRUCTURE.HEADER.REQUEST_URL);

        // Must run before the loops below, because isCatalogEligible reads the field this assigns.
        eligibleServices = getEligibleServices();  // all catalog entries of the SOAP web service class

        List<ServiceStatus> services = iwsQuery.getIwsServices(); // all service statuses for an inbound web service
        ItemList itemList = root.newList(STRUCTURE.list_SERVICES.name);
        for (ServiceStatus service : services) {
            // Both conditions are needed: a deployed service with no catalog entry is skipped, and
            // so is a cataloged service that is not deployed.
            if (service.getStatus().isDeployed() && isCatalogEligible(service)) {
                DataElement fieldElement = itemList.newDataElement();
                fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getName());
                fieldElement.put(STRUCTURE.list_SERVICES.WEB_SVC_CAT_CD, service.getCategory());
                fieldElement.put(STRUCTURE.list_SERVICES.DESCR, service.getDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVER_DESCR, serverDescription);
                fieldElement.put(STRUCTURE.list_SERVICES.SERVER_ROLE_FLG, iwsQuery.getServerRole());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_TYPE_FLG, service.getServiceType());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_PRODUCT, product);
                fieldElement.put(STRUCTURE.list_SERVICES.DESCRLONG, service.getSynopsis());
                // The service supplies only a path; getWsdlUrl prefixes it with the protocol, host
                // and port of the base or request URL.
                fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, getWsdlUrl(requestUrl, service.getWsdlUrl()));
                fieldElement.put(STRUCTURE.list_SERVICES.TARGET_NAMESPACE, service.getTargetNamespace());
            }

        }

        // The same item layout as for inbound web services; the services variable is reused for
        // the page service list.
        services = iwsQuery.getIpsServices(); // all service statuses for an inbound page service
        for (ServiceStatus service : services) {
            if (service.getStatus().isDeployed() && isCatalogEligible(service)) {
                DataElement fieldElement = itemList.newDataElement();
                fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getName());
                fieldElement.put(STRUCTURE.list_SERVICES.WEB_SVC_CAT_CD, service.getCategory());
                fieldElement.put(STRUCTURE.list_SERVICES.DESCR, service.getDescription());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVER_DESCR, serverDescription);
                fieldElement.put(STRUCTURE.list_SERVICES.SERVER_ROLE_FLG, iwsQuery.getServerRole());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_TYPE_FLG, service.getServiceType());
                fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_PRODUCT, product);
                fieldElement.put(STRUCTURE.list_SERVICES.DESCRLONG, service.getSynopsis());
                fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, getWsdlUrl(requestUrl, service.getWsdlUrl()));
                fieldElement.put(STRUCTURE.list_SERVICES.TARGET_NAMESPACE, service.getTargetNamespace());
            }
        }

        // outbound messages of the eligible external systems

        Set<ServiceId> externalSystems = getEligibleServices(IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM);
        // Outbound messages are not filtered by deployed status here; which ones appear depends
        // only on the external system ids passed in.
        services = iwsQuery.getOutboundMessages(externalSystems);

        for (ServiceStatus service : services) {
            DataElement fieldElement = itemList.newDataElement();
            fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getName());
            fieldElement.put(STRUCTURE.list_SERVICES.WEB_SVC_CAT_CD, service.getCategory());
            fieldElement.put(STRUCTURE.list_SERVICES.DESCR, service.getDescription());
            fieldElement.put(STRUCTURE.list_SERVICES.SERVER_ROLE_FLG, iwsQuery.getServerRole());
            fieldElement.put(STRUCTURE.list_SERVICES.SERVER_DESCR, serverDescription);
            fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_TYPE_FLG, service.getServiceType());
            fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_PRODUCT, product);
            fieldElement.put(STRUCTURE.list_SERVICES.DESCRLONG, service.getSynopsis());
            fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, getWsdlUrl(requestUrl, service.getWsdlUrl()));
            fieldElement.put(STRUCTURE.list_SERVICES.TARGET_NAMESPACE, service.getTargetNamespace());
        }

        // If we are scoped as master or not specified, we add the services of all the
        // configured slave catalogs.

        if (scope.isMaster() || scope.isBlankLookupValue()) {
            // all the slave services
            List<ServiceCatalog> slaveCatalogs = getSlaveCatalogs(requestUrl);
            // Each slave is called remotely; a slave whose client returns null is dropped, so an
            // empty list just adds nothing.
            for (ServiceCatalog slaveCatalog : slaveCatalogs) {
                List<ServiceInterface> slaveServices = slaveCatalog.getService();

                // for each service from a slave catalog, create an item
                for (ServiceInterface service : slaveServices) {
                    DataElement fieldElement = itemList.newDataElement();
                    fieldElement.put(STRUCTURE.list_SERVICES.IN_SVC_NAME, service.getServiceName());
                    String cat = "";
                    // Only the first category entry of the service is read, and its names are
                    // joined with commas, e.g. ["A","B","C"] becomes "A,B,C"; an empty name list
                    // leaves the field as "".
                    List<String> categories = service.getServiceCategory().get(0).getCategoryName();
                    if (categories.size() > 0) {
                        cat = categories.get(0);
                        for ( int i = 1; i < categories.size(); i++ ) {
                            cat = cat + "," + categories.get(i);
                        }
                    }
                    fieldElement.put(STRUCTURE.list_SERVICES.WEB_SVC_CAT_CD, cat);
                    fieldElement.put(STRUCTURE.list_SERVICES.DESCR, service.getDescription());
                    fieldElement.put(STRUCTURE.list_SERVICES.SERVER_ROLE_FLG, iwsQuery.getServerRole());
                    fieldElement.put(STRUCTURE.list_SERVICES.SERVER_DESCR, serverDescription);
                    // Slave entries carry a mode rather than a type, so the type flag comes from
                    // serviceModeToServiceType.
                    fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_TYPE_FLG,
                            getServiceTypeFromServiceMode(service.getServiceMode()));
                    fieldElement.put(STRUCTURE.list_SERVICES.SERVICE_PRODUCT, product);
                    fieldElement.put(STRUCTURE.list_SERVICES.DESCRLONG, service.getSynopsis());

                    // from slave, the wsdl URL is already fully qualified
                    fieldElement.put(STRUCTURE.list_SERVICES.WSDL_URL, service.getWsdlLocation());

                    fieldElement.put(STRUCTURE.list_SERVICES.TARGET_NAMESPACE, service.getWsdlTargetNamespace());
                }
            }
        }
        return root;
    }

    /**
     * Returns null for any mode other than INBOUND or OUTBOUND.
     */
    private IcsServiceTypeLookup getServiceTypeFromServiceMode(final ServiceMode serviceMode) {
        return serviceModeToServiceType.get(serviceMode);
    }

    /**
     * get all catalog entries of the SOAP web service class; these make up the eligibility set.
     */
    private Set<ServiceId> getEligibleServices() {
        Set<ServiceId> eligible = new HashSet<ServiceId>();
        Session session = SessionHolder.getSession();
        // PK_VALUE1 holds the service name for most rows, but for page services it holds the key
        // of the XAI inbound service instead.
        String sql = "select MAINT_OBJ_CD, PK_VALUE1 from F1_SVC_CATALOG " + " where WEB_SVC_CLASS_FLG = :webSvcClass";
        PreparedStatement stmt = session.createPreparedStatement(sql, this.getClass().getSimpleName());
        stmt.bindLookup("webSvcClass", WebSvcClassFlgLookup.constants.SOAP_CLASS);
        List<SQLResultRow> rows = stmt.list();
        for (SQLResultRow row : rows) {
            // Trimming matters because the map keys have no padding.
            IcsServiceTypeLookup serviceType = maintObjToServiceType.get(row.getString("MAINT_OBJ_CD").trim());
            String serviceName = row.getString("PK_VALUE1");

            // for page services we need to go back to XAI SERVICE and get the service name
            if (serviceType.isInboundPageService()) {
                // The page service key is resolved to its service name so that these ids compare
                // equal to the name-based ids built from IwsQuery statuses.
                XaiInService_Id xaiId = new XaiInService_Id(serviceName);
                XaiInService xai = xaiId.getEntity();
                serviceName = xai.getXaiInServiceName().trim();
            }

            ServiceId id = new ServiceId(serviceType, serviceName);
            eligible.add(id);
        }
        // The statement is closed only after all rows have been read into the list.
        stmt.close();
        return eligible;
    }

    /**
     * determine if a service is catalog eligible - ie part of the eligibility set.
     */
    private boolean isCatalogEligible(final ServiceStatus service) {
        // Membership depends on ServiceId equality, so type and name must be formed the same way
        // here as when the set was built from the catalog table.
        ServiceId id = new ServiceId(service);
        return eligibleServices.contains(id);
    }

    /**
     * Filters the eligibility set to one service type; read uses it to pass only external system
     * ids to getOutboundMessages.
     */
    private Set<ServiceId> getEligibleServices(final IcsServiceTypeLookup serviceType) {
        Set<ServiceId> services = new HashSet<ServiceId>();

        for (ServiceId serviceId : eligibleServices) {
            if (serviceId.getServiceType().equals(serviceType)) {
                services.add(serviceId);
            }
        }
        return services;
    }

    /**
     * get all slave catalogs. if the wiring or config is not set up, then this will be empty.
     */
    private List<ServiceCatalog> getSlaveCatalogs(final String requestUrl) {

        // With no slave configuration this list is empty, the loop makes no calls, and an empty
        // result is returned.
        List<SlaveCatalogConfig> slaves = ServiceCatalogConfigHelper.getSlaveCatalogs();
        List<ServiceCatalog> slaveCatalogs = new ArrayList<ServiceCatalog>();
        URL wsdlLocation = null;
        try {
            wsdlLocation = new URL(requestUrl + "?WSDL");
            for (SlaveCatalogConfig slave : slaves) {
                // A fresh client is built for each slave, all from the same WSDL location.
                ServiceCatalogClient client = new ServiceCatalogClient(wsdlLocation);
                ServiceCatalog slaveCatalog = client.getCatalog(slave.getUrl(), slave.getUsername(), slave.getPassword());
                if (slaveCatalog != null) {
                    slaveCatalogs.add(slaveCatalog);
                }
            }
        }
        catch (MalformedURLException e) {
            throw LoggedException.wrap(logger, "Unexpected MalformedURLException", e);
        }

        return slaveCatalogs;
    }

    /**
     * Get the owner of this installation. check for a configuration parameter first, then get it from installation.
     */
    private String getSystemProduct() {
        // Stays null, and is returned as null, when there is no configured owner and no installed
        // product is displayable.
        String product = null;

        // get the owner from the service catalog configuration
        CustomizationOwnerLookup customerOwner = ServiceCatalogConfigHelper.getCustomizationOwner();
        // A configured customization owner takes precedence over anything recorded on the
        // installation.
        if (customerOwner != null) {
            return customerOwner.trimmedValue();
        }

        Installation installation = InstallationHelper.getInstallation();
        Set<InstallationProduct> products = installation.getProducts().asSet();
        // Takes the owner of whichever displayable product the set yields first; with several
        // displayable products, the choice follows the set's iteration order.
        for (InstallationProduct ip : products) {
            if (ip.getCanDisplay().isTrue()) {
                product = ip.fetchIdCustomizationOwner().trimmedValue();
                break;
            }
        }
        return product;
    }

    private String getWsdlUrl(final String requestUrl, final String path) {
        // The base URL is chosen in this order: the system property, then the catalog
        // configuration, then the request URL. A blank but non-null property skips the
        // configuration and falls back to the request URL.
        String baseUrl = ApplicationProperties.getNullableProperty("com.oracle.ouaf.ics.catalog.wsdl.baseUrl");
        URL url = null;
        if (baseUrl == null) {
            baseUrl = ServiceCatalogConfigHelper.getWsdlBaseUrl();
        }
        try {
            if (StringUtilities.isBlankOrNull(baseUrl)) {
                url = new URL(requestUrl);
            } else {
                url = new URL(baseUrl);
            }
            String uri = url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + path;
            if (StringUtilities.notEmptyOrBlank(uri)) {
                try {
                    // If expansion or validation fails, the error is logged and the unexpanded uri
                    // is used as it stands.
                    uri = URIHelper.getExpandedAndValidatedValue(uri);
                } catch (URIHelperException e) {
                    ServerMessage errMessage = MessageRepository.invalidRequestContextURL(uri);
                    logger.error(errMessage, e);
                }
            }
            url = new URL(uri);
        } catch (MalformedURLException e) {
            // If the base or request URL itself cannot be parsed, url stays null and null is
            // returned.
            logger.error("Error getting request URL ", e);
        }
        return url == null? null : url.toString();
    }

}
