package com.norritec.base.support.service;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.security.applicationService.ApplicationServiceHelper;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.Constants;
import com.norritec.base.support.service.metainfo.IField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.RowField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.EntityPageMaintenanceDefinition;
import com.norritec.shared.environ.PageMaintenanceDefinition;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

/**
 * What the page services share: the service they run, its definition and execution policy, the
 * choice between the service's Java page maintenance and its COBOL program, and the conversions
 * between the service's bodies (web types) and the maintenance's data (framework types).
 */
public abstract class AbstractPageService {

  private static final Logger logger = LoggerFactory.getLogger(AbstractPageService.class);

  private String serviceName;

  private ServiceDefinition definition;

  private ServiceExecutionPolicy policy;

  final void setUp(String theServiceName, ServiceDefinition theDefinition, ServiceExecutionPolicy thePolicy) {
    this.serviceName = theServiceName;
    this.definition = theDefinition;
    this.policy = thePolicy;
  }

  public String getServiceName() {
    return serviceName;
  }

  protected ServiceDefinition getDefinition() {
    return definition;
  }

  protected PageMaintenanceDefinition getPageDefinition() {
    return (PageMaintenanceDefinition) definition;
  }

  protected ServiceExecutionPolicy getPolicy() {
    return policy;
  }

  /**
   * @return whether the service is run by its COBOL program: it has no Java class, or is asked to
   *         prefer COBOL
   */
  static boolean isCobolService(String serviceName, ServiceDefinition definition) {
    return definition == null || definition.getClassName() == null || definition.getClassName().trim().length() == 0
        || MetaInformationRepository.preferCoblorFor(serviceName);
  }

  /**
   * @return the service's page maintenance, ready to run an action with the given header
   */
  protected AbstractPageMaintenance createMaintenance(PageHeader inputHeader) {
    AbstractPageMaintenance maintenance;
    try {
      maintenance = (AbstractPageMaintenance) ClassUtils.loadClass(definition.getClassName().trim())
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create the page maintenance " + definition.getClassName()
          + " of service " + serviceName, e);
    }
    if (inputHeader != null) {
      completeHeader(inputHeader);
    }
    maintenance.initialize(getPageDefinition(), inputHeader);
    return maintenance;
  }

  /**
   * Gives the header's values the framework's types of the service's page header fields
   * (services/NAME.xml), and each text or switch field that the caller left out its blank value ("" or
   * false), as the maintenances read them.
   */
  private void completeHeader(PageHeader header) {
    if (ClassUtils.getClassLoader().getResource("services/" + serviceName + ".xml") == null) {
      return;
    }
    IField page = MetaInformationRepository.getMetaInformation(serviceName);
    if (!(page instanceof PageField)) {
      return;
    }
    for (IField each : ((PageField) page).getHeader()) {
      if (!(each instanceof SingletonField)) {
        continue;
      }
      SingletonField<?> field = (SingletonField<?>) each;
      String name = field.getName();
      Object value = header.get(name);
      if (value != null) {
        header.put(name, WebToInternalDatatypeConverter.toInternal(field, name, value));
      } else if (Constants.STRING.equals(field.getType())) {
        header.put(name, "");
      } else if (Constants.BOOLEAN.equals(field.getType())) {
        header.put(name, Boolean.FALSE);
      }
    }
  }

  /**
   * @return the body as the data of the maintenance: its fields with the framework's types and, for
   *         an entity maintenance, the DTO of its root entity as the primary row
   */
  protected DataElement toElement(PageBody body) {
    DataElement element = WebToInternalDatatypeConverter.convert(body);
    if (definition instanceof EntityPageMaintenanceDefinition) {
      String entityName = ((EntityPageMaintenanceDefinition) definition).getEntity();
      if (entityName != null) {
        DataTransferObject<?> dto = BodyToDTOMapper.buildDTO(body, entityName);
        element.addRow(dto);
      }
    }
    if (body.getMetaInfo() instanceof PageField) {
      addListRows(body, ((PageField) body.getMetaInfo()).getBody(), element);
    }
    return element;
  }

  /**
   * Gives each element of a list whose metadata row names its entity ({@code <row entity="...">})
   * the DTO of that entity, built from the list body's values, as its primary row.
   */
  private static void addListRows(AbstractBody body, AbstractBodyField bodyField, DataElement element) {
    for (Iterator<String> names = body.listIterator(); names.hasNext();) {
      String listName = names.next();
      ListField listField = bodyField.getList(listName);
      ItemList<DataElement> elements = element.getList(listName);
      if (listField == null || elements == null) {
        continue;
      }
      String entityName = null;
      for (RowField each : listField.getBody().getRowFields()) {
        if (each.getExplicitEntity() != null) {
          entityName = each.getExplicitEntity().trim();
        }
      }
      ItemList<ListBody> bodies = body.getList(listName);
      for (int i = 0; i < bodies.size() && i < elements.size(); i++) {
        if (entityName != null) {
          elements.get(i).addRow(BodyToDTOMapper.buildDTO(bodies.get(i), entityName));
        }
        addListRows(bodies.get(i), listField.getBody(), elements.get(i));
      }
    }
  }

  /**
   * Writes the session's changes, so that the page read again after an add, change or copy shows the
   * record as it was saved (with its new version).
   */
  protected static void flushChanges() {
    if (SessionHolder.getSession() instanceof FrameworkSession) {
      ((FrameworkSession) SessionHolder.getSession()).flush("Read the saved page");
    }
  }

  protected PageBody toBody(DataElement element) {
    return InternalToWebDatatypeConverter.convert(element, serviceName);
  }

  /**
   * Raises an error when the policy asks for security and the user may not use the service's
   * application service in the access mode.
   */
  protected void checkAccess(AccessModeLookup accessMode) {
    if (policy == null || !policy.shouldCheckSecurity()) {
      return;
    }
    ApplicationService_Id appServiceId = new ApplicationService_Id(serviceName);
    if (appServiceId.getEntity() == null) {
      return;
    }
    User_Id userId = new User_Id(SessionHolder.getSession().getRequestContext().getUserId());
    ApplicationServiceHelper helper = ApplicationServiceHelper.Factory.newInstance();
    if (!helper.doesUserHaveAccess(appServiceId, userId, accessMode)) {
      throw new ApplicationError(StandardMessages.unauthorizedActionForUser(serviceName, accessMode));
    }
  }

  protected static <S extends AbstractPageService> S create(Class<? extends S> serviceClass, String serviceName,
      ServiceDefinition definition, ServiceExecutionPolicy policy) {
    S service;
    try {
      service = serviceClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create " + serviceClass.getName(), e);
    }
    service.setUp(serviceName, definition, policy);
    return service;
  }
}
