package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.IcsServiceTypeLookup;
import com.norritec.base.api.lookup.InboundWebServiceStatusLookup;
import com.norritec.base.api.lookup.ServerRoleLookup;
import com.norritec.base.api.lookup.WebSvcClassFlgLookup;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.webservices.category.WebServiceCategoryIncludedServiceCache;
import com.norritec.base.domain.webservices.ics.ServiceCatalogConfigHelper;
import com.norritec.base.domain.webservices.inbound.service.IwsService;
import com.norritec.base.domain.webservices.inbound.service.IwsService_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.domain.workflow.notificationExternalId.OutboundMessageProfile;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * <p>
 * Utility class to compile details of inbound web services supported by the product out of the DB and Externally deployed services.
 * </p>
 */
public class IwsQuery {

  /** The logger instance */
  private final static Logger logger = LoggerFactory.getLogger(IwsQuery.class);

  /** Adapter classname to find Page Services for IPS deployment */
  private final static String CISG3ADAPTER_CLASSNAME = "com.norritec.xai.adapters.cisg3.CISG3Adapter";

  /** Class to define abstract representation of service identifier. */
  public static class ServiceId {

    /** IcsServiceType. */
    private IcsServiceTypeLookup serviceType;
    /** ServiceName. */
    private String name;

    /**
     * @param service
     */
    public ServiceId(ServiceStatus service) {
      serviceType = service.getServiceType();
      name = service.getName();
    }

    /**
     * @param serviceType
     * @param id
     */
    public ServiceId(IcsServiceTypeLookup serviceType, String id) {
      super();
      this.serviceType = serviceType;
      this.name = id;
    }

    /**
     * Returns the service type.
     * @return IcsServiceType
     */
    public IcsServiceTypeLookup getServiceType() {
      return serviceType;
    }

    /**
     * Returns the name of the service.
     * @return String
     */
    public String getName() {
      return name;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object id) {
      if (id instanceof ServiceId) {
        // Two ids are equal only when both the service type and the name match. A null type or
        // name on this id throws.
        return this.serviceType.equals(((ServiceId) id).serviceType) && this.name.equals(((ServiceId) id).name);
      } else {
        return false;
      }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
      // The hash comes from the same type and name that equals compares, so equal ids always hash
      // alike and can be used as set or map keys.
      return toString().hashCode();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
      // The key is the trimmed type value, an underscore, then the name, for example "T_Name".
      return new StringBuilder(serviceType.trimmedValue()).append("_").append(name).toString();
    }
  }

  /** Value object for inbound Service. */
  public static class ServiceStatus {

    /** ServiceName. */
    private String name;
    /** DB Revision. */
    private BigInteger dbRevision;
    /** Deployment revision. */
    private BigInteger deployedRevision;
    /** InboundWebServiceStatus. */
    private InboundWebServiceStatusLookup status;
    /** IcsServiceType. */
    private IcsServiceTypeLookup serviceType;
    /** Trace. */
    private boolean trace;
    /** Debug. */
    private boolean debug;
    /** Active. */
    private boolean active;
    /** Description. */
    private String description;
    /** Synopsis. */
    private String synopsis;
    /** WSDL Url. */
    private String wsdlUrl;
    /** Target Namespace. */
    private String targetNamespace;
    /** Service Category. */
    private String category;

    private void setCategory(String maintenanceObject, String pk_value1) {
      // The category key is the maintenance object and primary key value, each trimmed and joined
      // by ":", for example "F1-IWSSVC:MyService". Both arguments must be non-null.
      this.category = WebServiceCategoryIncludedServiceCache.getCategoryList(maintenanceObject.trim() + ":" + pk_value1.trim());
    }

    public ServiceStatus() {
      // default constructor
    }

    /**
     * @param iws
     */
    public ServiceStatus(IwsService iws) {
      this.name = iws.getId().getTrimmedValue();
      this.setCategory("F1-IWSSVC", name);
      this.dbRevision = iws.getServiceRevision();
      this.trace = iws.getIsTracing().value();
      this.debug = iws.getShouldDebug().value();
      this.active = iws.getIsActive().value();
      this.description = iws.fetchLanguageDescription();
      this.synopsis = iws.fetchLanguageLongDescription();
      this.serviceType = IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE;
      this.targetNamespace = new StringBuilder("http://ouaf.oracle.com/webservices/")
          .append(iws.getCustomizationOwner().trimmedValue().toLowerCase()).append("/").append(name).toString();
    }

    /**
     * @param svc
     */
    public ServiceStatus(XaiInService svc) {
      this.name = svc.getXaiInServiceName();
      this.setCategory("XAI SERVICE", name);
      this.dbRevision = BigInteger.valueOf(svc.getVersion());
      this.trace = svc.getIsTracing().value();
      this.debug = svc.getShouldDebug().value();
      this.active = svc.getIsActive().value();
      this.description = svc.fetchLanguageDescription();
      this.synopsis = svc.fetchLanguageLongDescription();
      this.serviceType = IcsServiceTypeLookup.constants.INBOUND_PAGE_SERVICE;
      this.targetNamespace = new StringBuilder("http://ouaf.oracle.com/webservices/")
          .append(svc.getCustomizationOwner().trimmedValue().toLowerCase()).append("/").append(name).toString();
    }

    /**
     * Constructor to define Outbound web service.
     * @param omp
     */
    public ServiceStatus(OutboundMessageProfile omp) {
      NotificationExternalId extSys = omp.fetchIdNotificationExternal();
      OutboundMessageType omt = omp.fetchIdType();
      // The name is the external system id and the message type id joined by "_", for example
      // "EXT_TYPE". The namespace below repeats the same pair under ".../webservices/outbound/".
      this.name = new StringBuilder(extSys.getId().getTrimmedValue()).append("_").append(omt.getId().getTrimmedValue()).toString();
      this.setCategory("F1-OUTMSGTYP", omt.getId().getTrimmedValue());
      this.dbRevision = BigInteger.valueOf(omp.getVersion());
      // Outbound entries have no trace, debug or active flags of their own, so they are always
      // reported as not traced, not debugged and active.
      this.trace = false;
      this.debug = false;
      this.active = true;
      this.description = omt.fetchLanguageDescription();
      this.synopsis = omt.fetchLanguageLongDescription();
      this.serviceType = IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM;
      this.targetNamespace = new StringBuilder("http://ouaf.oracle.com/webservices/outbound/").append(extSys.getId().getTrimmedValue()).append("_")
          .append(omt.getId().getTrimmedValue()).toString();
    }

    /**
     * Returns the name of the service.
     * @return String
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the category of the service.
     * @return String
     */
    public String getCategory() {
      return category;
    }

    /**
     * Sets the name of the service.
     * @param name
     */
    public void setName(String name) {
      this.name = name;
    }

    /**
     * Returns the dbRevision of the entity in the database.
     * @return BigInteger
     */
    public BigInteger getDbRevision() {
      return dbRevision;
    }

    /**
     * Sets the dbRevision of the entity in the database.
     * @param revision
     */
    public void setDbRevision(BigInteger revision) {
      this.dbRevision = revision;
    }

    /**
     * Returns the deployed revision of the entity.
     * @return BigInteger
     */
    public BigInteger getDeployedRevision() {
      return deployedRevision;
    }

    /**
     * Sets the deployed revision of the entity.
     * @param revision
     */
    public void setDeployedRevision(BigInteger revision) {
      this.deployedRevision = revision;
    }

    /**
     * Returns the status of the entity.
     * @return InboundWebServiceStatus
     */
    public InboundWebServiceStatusLookup getStatus() {
      return status;
    }

    /**
     * Returns the description of the status of the entity.
     * @return String
     */
    public String getStatusDescription() {
      // Status must already be set, which happens through setStatus or the status population step.
      return StringUtilities.capitalizeFirst(status.getLookupValue().fetchLanguageDescription());
    }

    /**
     * Sets the status of the entity.
     * @param status
     */
    public void setStatus(InboundWebServiceStatusLookup status) {
      this.status = status;
    }

    /**
     * Returns the service type of the entity.
     * @return IcsServiceType
     */
    public IcsServiceTypeLookup getServiceType() {
      return serviceType;
    }

    /**
     * Sets the service type of the entity.
     * @param serviceType
     */
    public void setServiceType(IcsServiceTypeLookup serviceType) {
      this.serviceType = serviceType;
    }

    /**
     * Returns the trace property of the entity
     * @return boolean
     */
    public boolean getTrace() {
      return trace;
    }

    /**
     * Sets the trace property of the entity.
     * @param trace
     */
    public void setTrace(boolean trace) {
      this.trace = trace;
    }

    /**
     * Returns the debug property of the entity
     * @return boolean
     */
    public boolean getDebug() {
      return debug;
    }

    /**
     * Sets the debug property of the entity.
     * @param debug
     */
    public void setDebug(boolean debug) {
      this.debug = debug;
    }

    /**
     * Returns the active state of the entity.
     * @return boolean
     */
    public boolean getActive() {
      return active;
    }

    /**
     * Sets the active state of the entity.
     * @param active
     */
    public void setActive(boolean active) {
      this.active = active;
    }

    /**
     * Returns the description of the entity.
     * @return String
     */
    public String getDescription() {
      return description;
    }

    /**
     * Sets the description of the entity.
     * @param description
     */
    public void setDescription(String description) {
      this.description = description;
    }

    /**
     * Returns the synopsis of the entity.
     * @return String
     */
    public String getSynopsis() {
      return synopsis;
    }

    /**
     * Sets the synopsis of the entity.
     * @param synopsis
     */
    public void setSynopsis(String synopsis) {
      this.synopsis = synopsis;
    }

    /**
     * Returns the WSDL url of the entity.
     * @return String
     */
    public String getWsdlUrl() {
      return wsdlUrl;
    }

    /**
     * Sets the WSDL url of the entity.
     * @param wsdlUrl
     */
    public void setWsdlUrl(String wsdlUrl) {
      this.wsdlUrl = wsdlUrl;
    }

    /**
     * Returns the WSDL targetNamespace of the entity.
     * @return String
     */
    public String getTargetNamespace() {
      return targetNamespace;
    }

    /**
     * Sets the targetNamespace of the entity.
     * @param targetNamespace
     */
    public void setTargetNamespace(String targetNamespace) {
      this.targetNamespace = targetNamespace;
    }
  }

  /** The server role. */
  private ServerRoleLookup serverRole;

  /**
   * Constructor.
   */
  public IwsQuery() {
    // The server role is read once, when the query object is created, and is not refreshed
    // afterwards.
    this.serverRole = ServiceCatalogConfigHelper.getServerRole();
  }

  /**
   * Returns the server role.
   * @return ServerRoleLookup
   */
  public ServerRoleLookup getServerRole() {
    return serverRole;
  }

  /**
   * Return the selected inbound web service's details.
   * @param serviceName
   * @return IwsQuery.ServiceStatus
   */
  public ServiceStatus getIwsService(String serviceName) {

    // Deployed versions are read once per call and shared by every service looked up in that call.
    Properties versions = getDeployedServiceVersions();
    IwsService_Id id = new IwsService_Id(serviceName);
    IwsService iws = id.getEntity();

    ServiceStatus status = new ServiceStatus();
    // When the service is not in the database, only the name is filled in. Its status then depends
    // solely on the deployment entry for that name.
    if (iws == null) {
      status.setName(serviceName);
    } else {
      status = new ServiceStatus(iws);
    }

    populateVerAndStatus(versions.getProperty(serviceName), status);

    return status;
  }

  /**
   * Return the selected XAI In Service's details.
   * @param serviceId
   * @return IwsQuery.ServiceStatus
   */
  public ServiceStatus getPageService(String serviceId) {

    Properties versions = getDeployedServiceVersions();
    XaiInService_Id inSvcId = new XaiInService_Id(serviceId);
    XaiInService svc = inSvcId.getEntity();

    ServiceStatus status = null;
    if (svc != null) {
      status = new ServiceStatus(svc);
    } else {
      status = new ServiceStatus();
      status.setName(serviceId);
    }

    // The name here is either the entity's name or the given id, whichever was used to build the
    // status.
    populateVerAndStatus(versions.getProperty(status.getName()), status);
    return status;
  }

  /**
   * Return a complete list of inbound web services.
   * @return List<ServiceStatus>
   * @throws ApplicationError
   */
  public List<ServiceStatus> getIwsServices() throws ApplicationError {
    Properties versions = getDeployedServiceVersions();

    List<ServiceStatus> services = new ArrayList<ServiceStatus>();
    List<IwsService> iwsServices = getIwsServiceList();

    for (IwsService iws : iwsServices) {
      ServiceStatus status = new ServiceStatus(iws);
      populateVerAndStatus(versions.getProperty(status.getName()), status);
      services.add(status);
    }
    return services;
  }

  /**
   * Return a list of active inbound page services (only the services associated with the CISG3 adapter are considered).
   * @return List<ServiceStatus>
   * @throws ApplicationError
   */
  public List<ServiceStatus> getIpsServices() throws ApplicationError {
    Properties versions = getDeployedServiceVersions();

    List<ServiceStatus> services = new ArrayList<ServiceStatus>();
    // Only active services bound to the CISG3 adapter are returned.
    List<XaiInService> ipsServices = getIpsServiceList(Bool.TRUE);

    for (XaiInService ips : ipsServices) {
      ServiceStatus status = new ServiceStatus(ips);
      populateVerAndStatus(versions.getProperty(status.getName()), status);
      services.add(status);
    }
    return services;
  }

  /**
   * Returns a complete list of outbound messages.
   * @param externalSystems
   * @return List<ServiceStatus>
   * @throws ApplicationError
   */
  public List<ServiceStatus> getOutboundMessages(Set<ServiceId> externalSystems) throws ApplicationError {

    List<ServiceStatus> services = new ArrayList<ServiceStatus>();

    for (ServiceId extSys : externalSystems) {
      // Only the name of each id is used, as an external system key; its service type is ignored.
      NotificationExternalId_Id id = new NotificationExternalId_Id(extSys.getName());
      NotificationExternalId externalSystem = id.getEntity();
      Set<OutboundMessageProfile> profiles = externalSystem.getOutboundMessageProfiles().asSet();
      for (OutboundMessageProfile omProfile : profiles) {
        // Only real-time profiles with a SOAP or HTTP sender are listed. Their WSDL URL is built
        // here, because these entries never go through the deployed-version lookup.
        if (isEligibleOutboundMessage(omProfile)) {
          ServiceStatus status = new ServiceStatus(omProfile);
          // With the default context path, this gives
          // "/ouaf/webservices/resources/outbound/EXT/TYPE?WSDL".
          status.setWsdlUrl(new StringBuilder(getWebservicesContextPath()).append("resources/outbound/")
              .append(omProfile.fetchIdNotificationExternal().getId().getTrimmedValue()).append("/")
              .append(omProfile.fetchIdType().getId().getTrimmedValue()).append("?WSDL").toString());
          services.add(status);
        }
      }
    }
    return services;
  }

  /**
   * Returns the base webservices context.
   * @return String
   */
  private String getWebservicesContextPath() {
    // Callers append path segments directly to this value, so it must always end with "/". A blank
    // property falls back to "/ouaf/webservices/", and "/app/ws " becomes "/app/ws/".
    String contextPath = ApplicationProperties.getNullableProperty("ouaf.ws.deploy.contextpath");
    if (StringUtilities.isBlankOrNull(contextPath)) {
      contextPath = "/ouaf/webservices/";
    } else {
      // normalize
      contextPath = contextPath.trim();
      if (!contextPath.endsWith("/")) {
        contextPath = new StringBuilder(contextPath).append("/").toString();
      }
    }
    return contextPath;
  }

  /**
   * Populates the deployed version and current status of the given entity.
   * @param values deployment entry, fields separated by ';'
   * @param deployment
   * @return the service type read from the deployment entry
   */
  private String populateVerAndStatus(String values, ServiceStatus deployment) {
    Long revision = new Long(0);
    String status = "";
    String serviceType = "";

    String contextPath = getWebservicesContextPath();

    // A deployment entry has the form "revision;status;x;type" and only fields 0, 1 and 3 are
    // read. For example "3;deployed;x;PAGESERVICE" gives revision 3, status "deployed" and type
    // "PAGESERVICE". With no entry, revision stays 0 and status and type stay empty.
    if (values != null) {
      String[] parts = values.split(";");
      try {
        // The fields are assigned in order, so a non-numeric revision throws before status and
        // type are set. All three then keep their defaults and the service is treated as not
        // deployed.
        revision = Long.parseLong(parts[0]);
        status = parts[1];
        serviceType = parts[3];
      } catch (NumberFormatException e) {
        // Do nothing defaults used
      }
    }

    deployment.setDeployedRevision(BigInteger.valueOf(revision));
    // Revision 0 means nothing is deployed, so the active flag alone decides between needing
    // deployment and undeployed. A service whose entity was not found has active false and lands
    // on UNDEPLOYED.
    if (revision.longValue() == 0) {
      if (deployment.getActive()) {
        deployment.setStatus(InboundWebServiceStatusLookup.constants.NEED_DEPLOYMENT);
      } else {
        deployment.setStatus(InboundWebServiceStatusLookup.constants.UNDEPLOYED);
      }
    } else {
      // The WSDL URL is set whenever the deployed status is "deployed", even if the deployed
      // revision differs from the database revision.
      if (status.equals("deployed")) {
        // Based on Entity Type
        String serviceTypeContext = "";
        // Page services are served under an extra "xla/" segment. With the default context path
        // and a service named S, the URL is "/ouaf/webservices/xla/S?WSDL"; any other type gives
        // "/ouaf/webservices/S?WSDL".
        if (serviceType.equals("PAGESERVICE")) {
          serviceTypeContext = "xla/";
        }

        String wsdlUrl = contextPath + serviceTypeContext + deployment.getName() + "?WSDL";
        deployment.setWsdlUrl(wsdlUrl);
      }
      boolean sameRevision = deployment.getDbRevision() != null && deployment.getDbRevision().longValue() == revision.longValue();
      // The order of these checks matters. Matching revisions mean DEPLOYED only when the entry
      // also says "deployed", and ERROR otherwise. A revision mismatch means the service needs
      // deployment if active, or needs undeployment if inactive.
      if (sameRevision && status.equals("deployed")) {
        deployment.setStatus(InboundWebServiceStatusLookup.constants.DEPLOYED);
      } else if (sameRevision) {
        deployment.setStatus(InboundWebServiceStatusLookup.constants.ERROR);
      } else if (deployment.getActive()) {
        deployment.setStatus(InboundWebServiceStatusLookup.constants.NEED_DEPLOYMENT);
      } else {
        deployment.setStatus(InboundWebServiceStatusLookup.constants.NEED_UNDEPLOYMENT);
      }
    }
    // This is the type field from the entry, or an empty string when the entry is missing or its
    // revision is not numeric.
    return serviceType;
  }

  /**
   * Returns the map of service versions deployed.
   * @return Properties
   */
  private Properties getDeployedServiceVersions() {
    IwsVersions iwsVersions = IwsVersions.factoryFromDeployWar();
    return iwsVersions.getProperties();
  }

  /**
   * Returns the list of inbound web services exposing SOAP interface.
   * @return List<IwsService>
   */
  private List<IwsService> getIwsServiceList() {
    Session session = SessionHolder.getSession();

    // Only services with the SOAP web service class are returned, ordered by entity.
    Query<IwsService> query = session.createQuery("from IwsService iws  where iws.webSvcClass = :webSvcClass ",
        this.getClass().getSimpleName());

    query.bindLookup("webSvcClass", WebSvcClassFlgLookup.constants.SOAP_CLASS);
    query.addResult("iws", "iws");
    query.orderBy("iws");

    List<IwsService> serviceList = query.list();
    return serviceList;
  }

  /**
   * Returns a list of inbound page services.
   * @param isActive
   * @return List<XaiInService>
   */
  private List<XaiInService> getIpsServiceList(Bool isActive) {
    Session session = SessionHolder.getSession();

    // The query text and the bindings below must stay in step. The ":isActive" parameter exists
    // only when isActive is non-null, so it is bound under the same condition.
    Query<XaiInService> query = session.createQuery(buildIpsQueryString(isActive), this.getClass().getSimpleName());

    query.bindStringProperty("cisG3Adapter", XaiClass.properties.classDefinition, CISG3ADAPTER_CLASSNAME);

    if (isActive != null)
      query.bindBoolean("isActive", isActive);

    query.addResult("xaiInSrv", "xaiInSrv");

    return query.list();
  }

  /**
   * Returns the query string for page services.
   * @param isActive
   * @return String
   */
  private String buildIpsQueryString(Bool isActive) {
    final StringBuilder sb = new StringBuilder();
    sb.append("from XaiInService xaiInSrv where xaiInSrv.xaiAdapter.xaiClass.classDefinition = :cisG3Adapter");
    // A null isActive removes the active filter, so both active and inactive services are
    // returned.
    if (isActive != null)
      sb.append(" and xaiInSrv.isActive = :isActive");
    return sb.toString();
  }

  /**
   * Returns a list of external systems.
   * @return List<NotificationExternalId>
   */
  private List<NotificationExternalId> getExternalSystemList() {
    Session session = SessionHolder.getSession();

    Query<NotificationExternalId> query = session.createQuery(buildExternalSystemQueryString());

    query.addResult("notificationExternalId", "notificationExternalId");

    return query.list();
  }

  /**
   * Returns the query string to fetch the list of external systems.
   * @return String
   */
  private String buildExternalSystemQueryString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("from NotificationExternalId notificationExternalId");
    return sb.toString();
  }

  /**
   * Returns true if the Outbound message is processed in real time by a SOAP or HTTP sender.
   * @param omp
   * @return boolean
   */
  private boolean isEligibleOutboundMessage(OutboundMessageProfile omp) {
    // Messages that are not processed in real time are always excluded.
    if (omp.getProcessingMethod().isRealTime()) {
      // A real-time profile with no sender is logged and skipped rather than failing the whole
      // list.
      if (omp.fetchXaiSender() == null) { // If Sender is missing skip entry
        logger.error("Missing sender for '" + omp.fetchIdNotificationExternal().getId().getTrimmedValue() + "', '"
            + omp.fetchIdType().getId().getTrimmedValue() + "', skipping entry");
        return false;
      }
      String senderClass = omp.fetchXaiSender().getXaiClass().getId().getTrimmedValue();
      // Only the SOAPSNDR and RTHTTPSNDR sender classes qualify, and the comparison is
      // case-sensitive on the trimmed id.
      return "SOAPSNDR".equals(senderClass) || "RTHTTPSNDR".equals(senderClass);
    }
    return false;
  }
}
