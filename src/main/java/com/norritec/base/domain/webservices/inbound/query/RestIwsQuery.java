/*
 * Builds ServiceStatus records that describe REST inbound web services and eligible outbound
 * message profiles for listing and administration. Inbound services come from a query filtered on
 * the REST web service class, and each becomes a ServiceStatus through its IwsService constructor.
 * Outbound messages are gathered for each external system named in a set of ServiceId keys,
 * filtered by isEligibleOutboundMessage, and built through the OutboundMessageProfile constructor.
 * Both paths also set an OpenAPI URL path on each record. Deployed revision and status are not
 * filled in here and are left for callers to set.
 */
package com.norritec.base.domain.webservices.inbound.query;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.SimpleBOInfo;
import com.norritec.base.api.businessObject.SimpleExtendedLookupValueInfo;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.IcsServiceTypeLookup;
import com.norritec.base.api.lookup.InboundWebServiceStatusLookup;
import com.norritec.base.api.lookup.IwsRestVersionLookup;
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
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RestIwsQuery {
  private final static Logger logger = LoggerFactory.getLogger(RestIwsQuery.class);

  /**
   * Key for a service: its service type together with its name, so an inbound service and an
   * external system with the same name stay distinct.
   */
  public static class ServiceId {
    private IcsServiceTypeLookup serviceType;

    private String name;

    @Override
    public boolean equals(Object id) {
      // Two keys are equal only when both their service type and their name are equal.
      if (id instanceof ServiceId) {
        return this.serviceType.equals(((ServiceId) id).serviceType)
            && this.name.equals(((ServiceId) id).name);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Hashes the combined type-and-name string, so keys that are equal under equals also hash
      // equally.
      return toString().hashCode();
    }

    public ServiceId(ServiceStatus service) {
      this.serviceType = service.getServiceType();
      this.name = service.getName();
    }

    public ServiceId(IcsServiceTypeLookup serviceType, String id) {
      this.serviceType = serviceType;
      this.name = id;
    }

    public IcsServiceTypeLookup getServiceType() {
      return serviceType;
    }

    public String getName() {
      return name;
    }

    @Override
    public String toString() {
      // Joins the trimmed type value and the name with an underscore; for example, type value "T"
      // and name "CM-A" give "T_CM-A".
      return new StringBuilder().append(serviceType.trimmedValue()).append("_").append(name)
          .toString();
    }
  }

  /**
   * Mutable record for one service row, built from either an inbound web service or an outbound
   * message profile; the chosen constructor sets serviceType to tell the two apart.
   */
  public static class ServiceStatus {
    // fields used for ICS administration
    private String name;
    private BigInteger dbRevision;
    private BigInteger deployedRevision;

    private InboundWebServiceStatusLookup status;

    private IcsServiceTypeLookup serviceType;

    // fields used for general administration
    private boolean trace;
    private boolean debug;
    private boolean active;

    // additional fields
    private String description;
    private String synopsis;
    private String openAPIUrl;
    private String resourceCategory;

    private IwsRestVersionLookup iwsRestVersion;

    private CustomizationOwnerLookup customizationOwner;

    // User defined categories name
    private String category;

    /**
     * Both arguments are trimmed and joined as "maintenanceObject:pk", for example
     * "F1-IWSSVC:CM-Svc", and that key is used to read the category list from the category cache.
     */
    private void setCategory(String maintenanceObject, String pk_value1) {
      this.category = WebServiceCategoryIncludedServiceCache
          .getCategoryList(maintenanceObject.trim() + ":" + pk_value1.trim());
    }

    /**
     * Leaves every field at its default (null or false); getIwsService uses it when no entity
     * exists.
     */
    public ServiceStatus() {

    }

    public ServiceStatus(IwsService iws) {
      name = iws.getId().getTrimmedValue();
      // The category is keyed by the trimmed service id, so name must be assigned first.
      setCategory("F1-IWSSVC", name);
      dbRevision = iws.getServiceRevision();
      trace = iws.getIsTracing().value();
      debug = iws.getShouldDebug().value();
      active = iws.getIsActive().value();
      description = iws.fetchLanguageDescription();
      synopsis = iws.fetchLanguageLongDescription();
      iwsRestVersion = iws.getIwsRestVersion();
      customizationOwner = iws.getCustomizationOwner();
      SimpleBOInfo resourceCatBOInfo =
          BusinessObjectDispatcher.getBOInfo("F1-RESTResourceCategory");
      // A blank resource category leaves resourceCategory null, while a code with no matching
      // extended lookup value gives an empty string.
      if (iws.getResourceCategory().trim() == null
          || iws.getResourceCategory().trim().isEmpty()) {
      } else {
        SimpleExtendedLookupValueInfo lookupVal =
            resourceCatBOInfo.getExtendedLookupValue(iws.getResourceCategory());
        if (lookupVal != null) {
          resourceCategory = lookupVal.fetchLanguageDescription();
        } else {
          resourceCategory = "";
        }

      }

      serviceType = IcsServiceTypeLookup.constants.INBOUND_WEB_SERVICE;
    }

    public ServiceStatus(OutboundMessageProfile omp) {
      NotificationExternalId extSys = omp.fetchIdNotificationExternal();
      OutboundMessageType omt = omp.fetchIdType();
      // The name joins the external system id and the message type id with an underscore; for
      // example, "EXT1" and "MSGA" give "EXT1_MSGA".
      name = new StringBuilder().append(extSys.getId().getTrimmedValue()).append("_")
          .append(omt.getId().getTrimmedValue()).toString();
      // The category is keyed by the outbound message type alone, not by the combined name.
      setCategory("F1-OUTMSGTYP", omt.getId().getTrimmedValue());
      // The profile's version number stands in the dbRevision field for these rows.
      dbRevision = BigInteger.valueOf(omp.getVersion());
      // Outbound message rows carry no trace or debug setting of their own, so they are fixed as
      // not tracing, not debugging and active.
      trace = false;
      debug = false;
      active = true;
      description = omt.fetchLanguageDescription();
      synopsis = omt.fetchLanguageLongDescription();
      resourceCategory = extSys.fetchLanguageDescription().trim();
      serviceType = IcsServiceTypeLookup.constants.EXTERNAL_SYSTEM;
    }

    public String getName() {
      return name;
    }

    public String getResourceCategory() {
      return resourceCategory;
    }

    public void setResourceCategory(String resourceCategory) {
      this.resourceCategory = resourceCategory;
    }

    public String getCategory() {
      return category;
    }


    public void setName(String name) {
      this.name = name;
    }

    public BigInteger getDbRevision() {
      return dbRevision;
    }

    public void setDbRevision(BigInteger revision) {
      this.dbRevision = revision;
    }

    public BigInteger getDeployedRevision() {
      return deployedRevision;
    }

    public void setDeployedRevision(BigInteger revision) {
      this.deployedRevision = revision;
    }

    public InboundWebServiceStatusLookup getStatus() {
      return status;
    }

    /**
     * Requires status to have been set through setStatus, because neither constructor assigns it.
     */
    public String getStatusDescription() {
      return StringUtilities
          .capitalizeFirst(status.getLookupValue().fetchLanguageDescription());
    }

    public void setStatus(InboundWebServiceStatusLookup status) {
      this.status = status;
    }

    public IcsServiceTypeLookup getServiceType() {
      return serviceType;
    }

    public void setServiceType(IcsServiceTypeLookup serviceType) {
      this.serviceType = serviceType;
    }

    public boolean getTrace() {
      return trace;
    }

    public void setTrace(boolean trace) {
      this.trace = trace;
    }

    public boolean getDebug() {
      return debug;
    }

    public void setDebug(boolean debug) {
      this.debug = debug;
    }

    public boolean getActive() {
      return active;
    }

    public void setActive(boolean active) {
      this.active = active;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public String getSynopsis() {
      return synopsis;
    }

    public void setSynopsis(String synopsis) {
      this.synopsis = synopsis;
    }

    public void setOpenAPIUrl(String openAPIUrl) {
      this.openAPIUrl = openAPIUrl;
    }

    public String getOpenAPIUrl() {
      return openAPIUrl;
    }

    public IwsRestVersionLookup getIwsRestVersion() {
      return iwsRestVersion;
    }

    public void setIwsRestVersion(IwsRestVersionLookup iwsRestVersion) {
      this.iwsRestVersion = iwsRestVersion;
    }

    public CustomizationOwnerLookup getCustomizationOwner() {
      return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup customizationOwner) {
      this.customizationOwner = customizationOwner;
    }
  }

  /**
   * Server role read once, when this query object is built.
   */
  private ServerRoleLookup serverRole;

  public ServerRoleLookup getServerRole() {
    return serverRole;
  }


  public RestIwsQuery() {
    serverRole = ServiceCatalogConfigHelper.getServerRole();
  }

  /**
   * Always returns a record: when no service exists under the name, only the name is set and the
   * other fields keep their defaults.
   */
  public ServiceStatus getIwsService(String serviceName) {
    IwsService_Id id = new IwsService_Id(serviceName);
    IwsService iws = id.getEntity();

    ServiceStatus status = new ServiceStatus();
    if (iws == null) {
      status.setName(serviceName);
    } else {
      status = new ServiceStatus(iws);
    }
    return status;
  }

  public List<ServiceStatus> getIwsServices() throws ApplicationError {
    List<ServiceStatus> services = new ArrayList<ServiceStatus>();


    List<IwsService> iwsServices = getIwsServiceList();

    for (IwsService iws : iwsServices) {
      ServiceStatus status = new ServiceStatus(iws);
      // The OpenAPI URL path for an inbound service is its trimmed id.
      status.setOpenAPIUrl(iws.getId().getTrimmedValue());
      services.add(status);
    }
    return services;
  }


  /**
   * Only the name of each key is used, as a notification external id; the key's service type is
   * not checked.
   */
  public List<ServiceStatus> getOutboundMessages(Set<ServiceId> externalSystems)
      throws ApplicationError {
    List<ServiceStatus> services = new ArrayList<ServiceStatus>();

    for (ServiceId extSys : externalSystems) {
      NotificationExternalId_Id id = new NotificationExternalId_Id(extSys.getName());
      NotificationExternalId externalSystem = id.getEntity();
      Set<OutboundMessageProfile> profiles =
          externalSystem.getOutboundMessageProfiles().asSet();

      for (OutboundMessageProfile omProfile : profiles) {

        if (isEligibleOutboundMessage(omProfile)) {
          ServiceStatus status = new ServiceStatus(omProfile);
          // The customization owner comes from the message type in the profile's id, because the
          // profile constructor does not set one.
          status.setCustomizationOwner(omProfile.getId().getType().getCustomizationOwner());
          // The OpenAPI URL path is "externalSystem/messageType", for example "EXT1/MSGA".
          status.setOpenAPIUrl(new StringBuilder()
              .append(externalSystem.getId().getTrimmedValue()).append("/")
              .append(omProfile.fetchIdType().getId().getTrimmedValue()).toString());
          services.add(status);
        }
      }
    }

    return services;
  }

  /**
   * Runs a named query over inbound web services restricted to the REST class and ordered by
   * service; the query is named with this class's simple name.
   */
  private List<IwsService> getIwsServiceList() {
    Session session = SessionHolder.getSession();

    Query<IwsService> query = session.createQuery(
        "from IwsService iws where iws.webSvcClass = :webSvcClass ",
        this.getClass().getSimpleName());
    query.bindLookup("webSvcClass", WebSvcClassFlgLookup.constants.REST_CLASS);
    query.addResult("iws", "iws");
    query.orderBy("iws");

    List<IwsService> serviceList = query.list();

    return serviceList;
  }


  /**
   * Returns every external system row, with no filter and no ordering.
   */
  private List<NotificationExternalId> getExternalSystemList() {
    Session session = SessionHolder.getSession();

    Query<NotificationExternalId> query = session.createQuery(buildExternalSystemQueryString());
    query.addResult("notificationExternalId", "notificationExternalId");
    List<NotificationExternalId> list = query.list();

    return list;
  }


  private String buildExternalSystemQueryString() {

    StringBuilder sb = new StringBuilder();
    sb.append("from NotificationExternalId notificationExternalId");

    return sb.toString();

  }

  /*
   * Select all realtime http JSON and HTTP JSON REST only
   */
  private boolean isEligibleOutboundMessage(OutboundMessageProfile omp) {
    // A profile that is not real-time is rejected without further checks.
    if (omp.getProcessingMethod().isRealTime()) {
      // A real-time profile with no sender is logged with its external system and type ids, then
      // skipped and not counted as a failure.
      if (omp.fetchXaiSender() == null) {
        logger.error("Missing sender for '"
            + omp.fetchIdNotificationExternal().getId().getTrimmedValue() + "', '"
            + omp.fetchIdType().getId().getTrimmedValue() + "', skipping entry");
        return false;
      }

      String senderClass = omp.fetchXaiSender().getXaiClass().getId().getTrimmedValue();
      // The trimmed sender class id must exactly match one of the two codes; the comparison is
      // case-sensitive.
      return ("RTJSONSNDR".equals(senderClass) || "RTHTTPSNDR".equals(senderClass));
    } else {
      return false;
    }
  }
}
