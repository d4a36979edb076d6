package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.cobol.CobolPageChangeService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The change action of a page service: the page body is changed by the service's page maintenance (or its
 * COBOL program, see {@link CobolPageChangeService}), and the page is read again to give the result,
 * unless the action gave a result of its own.
 */
public class PageChangeService extends AbstractPageService {

  private AbstractPageMaintenance maintenance;

  private DataElement element;

  public static PageBody execute(String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy policy) {
    PageChangeService service = create(serviceName, definition, policy);
    service.checkServiceSecurity(item);
    PageHeader header = service.change(item);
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
    PageChangeService service = create(serviceName, definition, policy);
    service.checkServiceSecurity(item);
    return service.change(item);
  }

  private static PageChangeService create(String serviceName, PageMaintenanceDefinition definition,
      ServiceExecutionPolicy policy) {
    return create(isCobolService(serviceName, definition) ? CobolPageChangeService.class : PageChangeService.class,
        serviceName, definition, policy);
  }

  /**
   * Checks the change access, or the access mode the maintenance asks for this body instead (see
   * {@link AbstractPageMaintenance#getOverrideAccessMode}).
   */
  protected void checkServiceSecurity(PageBody item) {
    prepare(item);
    AccessModeLookup override = maintenance.getOverrideAccessMode(element);
    checkAccess(override != null ? override : AccessModeLookup.constants.CHANGE);
  }

  private void prepare(PageBody item) {
    if (maintenance == null) {
      maintenance = createMaintenance(null);
      element = toElement(item);
    }
  }

  /**
   * @return the header of the changed page
   */
  protected PageHeader change(PageBody item) {
    prepare(item);
    maintenance.executeChange(element);
    PageHeader header = new PageHeader(item, getServiceName());
    PageHeader resultHeader = maintenance.getResultHeaderForChange();
    if (resultHeader != null) {
      header.putAll(resultHeader.getAttributes());
    }
    return header;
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
