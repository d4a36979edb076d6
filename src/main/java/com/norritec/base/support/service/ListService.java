/*
 * Runs a list service and returns its rows as list bodies. execute picks the COBOL or Java service
 * class, records whether fetching should go on, and checks inquire access. listItems then builds
 * the list maintenance the definition names, lets it produce the rows and converts each row's
 * attributes into a ListBody.
 */
package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.listmaintenance.AbstractListMaintenance;
import com.norritec.base.support.service.cobol.CobolListService;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A list service: the list its header asks for, filled by the service's list maintenance (or its
 * COBOL program, see {@link CobolListService}).
 */
public class ListService extends AbstractPageService {

  private static final Logger logger = LoggerFactory.getLogger(ListService.class);

  /**
   * Set only by execute and read through getContinueFetching; it stays false for an instance that
   * execute did not configure.
   */
  private boolean continueFetching;

  public static ItemList<ListBody> execute(String serviceName, ServiceDefinition definition, ListHeader header,
      boolean continueFetching, ServiceExecutionPolicy policy) {
    ListService service = create(isCobolService(serviceName, definition) ? CobolListService.class : ListService.class,
        serviceName, definition, policy);
    // Stored on the instance before listItems runs, so an override of listItems sees the caller's
    // choice through getContinueFetching.
    service.continueFetching = continueFetching;
    // Access is checked ahead of listItems, so the maintenance is only created after this check.
    service.checkAccess(AccessModeLookup.constants.INQUIRE);
    return service.listItems(header);
  }

  /**
   * @return whether the list is to be read to its end rather than one part
   */
  protected boolean getContinueFetching() {
    return continueFetching;
  }

  protected ItemList<ListBody> listItems(ListHeader listHeader) {
    AbstractListMaintenance maintenance;
    try {
      // The trimmed class name must name a class with a no-argument constructor; a class that is
      // not an AbstractListMaintenance fails the cast with a ClassCastException, which the catch
      // below does not take.
      maintenance = (AbstractListMaintenance) ClassUtils.loadClass(getDefinition().getClassName().trim())
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      // A missing class, a missing constructor or a constructor that throws is logged and rethrown
      // with the service name.
      throw LoggedException.wrap(logger, "Unable to create the list maintenance of service " + getServiceName(), e);
    }
    // Initialization has to come before executeList, since the maintenance receives the definition
    // and the caller's header only here.
    maintenance.initialize(getDefinition(), listHeader);
    MetaInformation metaInfo = MetaInformationRepository.getMetaInformation(getServiceName());
    // For example, service "X" with meta information named "Y" gives a list named "Y"; with no
    // meta information, or one without a name, the list is named "X".
    String listName = (metaInfo != null && metaInfo.hasName()) ? metaInfo.getName() : getServiceName();
    ItemList<DataElement> list = maintenance.executeList(listName, null);
    ItemList<ListBody> result = new ItemList<ListBody>(listName);
    // The meta-information key stays the service name even when the list name comes from the meta
    // information.
    result.setMetaInfoKey(getServiceName());
    for (DataElement each : list) {
      ListBody body = new ListBody();
      // Each row is converted from internal to web types with the service's meta information, and
      // its attributes are copied one by one into a fresh body.
      for (java.util.Map.Entry<String, Object> value : InternalToWebDatatypeConverter.convert(each, getServiceName())
          .getAttributes().entrySet()) {
        body.put(value.getKey(), value.getValue());
      }
      result.add(body);
    }
    return result;
  }
}
