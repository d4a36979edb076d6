package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.cobol.CobolPageAddService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The add action of a page service: the page body is added by the service's page maintenance (or its
 * COBOL program, see {@link CobolPageAddService}), and the page is read again to give the result,
 * unless the action gave a result of its own.
 */
public class PageAddService extends AbstractPageService {

  private AbstractPageMaintenance maintenance;

  private DataElement element;

  public static PageBody execute(String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy policy) {
    PageAddService service = create(serviceName, definition, policy);
    service.checkServiceSecurity(item);
    PageHeader header = service.add(item);
    if (service.hasOverrideResult()) {
      return service.getOverrideResult();
    }
    return service.read(header);
  }

  /**
   * @return the header of the page, without reading it again
   */
  public static PageHeader executeWithoutRead(String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy policy) {
    PageAddService service = create(serviceName, definition, policy);
    service.checkServiceSecurity(item);
    return service.add(item);
  }

  private static PageAddService create(String serviceName, PageMaintenanceDefinition definition,
      ServiceExecutionPolicy policy) {
    return create(isCobolService(serviceName, definition) ? CobolPageAddService.class : PageAddService.class,
        serviceName, definition, policy);
  }

  protected void checkServiceSecurity(PageBody item) {
    checkAccess(AccessModeLookup.constants.ADD);
  }

  /**
   * @return the header of the added page
   */
  protected PageHeader add(PageBody item) {
    maintenance = createMaintenance(null);
    element = toElement(item);
    PageHeader result = maintenance.executeAdd(element);
    return result == null ? new PageHeader(item, getServiceName()) : result;
  }

  protected PageBody read(PageHeader header) {
    flushChanges();
    return PageReadService.execute(getServiceName(), getPageDefinition(), header, getPolicy());
  }

  /**
   * @return whether the action gave the result page itself
   */
  protected boolean hasOverrideResult() {
    return maintenance != null && maintenance.hasOverrideResultForChange();
  }

  protected PageBody getOverrideResult() {
    return toBody(maintenance.getOverrideResultForChange());
  }
}
