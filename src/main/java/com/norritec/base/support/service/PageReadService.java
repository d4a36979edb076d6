package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.cobol.CobolPageReadService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The read action of a page service: the page the header names, read by the service's page
 * maintenance (or its COBOL program, see {@link CobolPageReadService}).
 */
public class PageReadService extends AbstractPageService {

  public static PageBody execute(String serviceName, PageMaintenanceDefinition definition, PageHeader header,
      ServiceExecutionPolicy policy) {
    PageReadService service = create(isCobolService(serviceName, definition) ? CobolPageReadService.class
        : PageReadService.class, serviceName, definition, policy);
    service.checkServiceSecurity(header);
    return service.read(header);
  }

  /**
   * Raises an error when the user may not inquire on the service.
   */
  protected void checkServiceSecurity(PageHeader header) {
    checkAccess(AccessModeLookup.constants.INQUIRE);
  }

  /**
   * The maintenance reads a copy of the header, in the framework's types; the caller's header stays
   * as it was given.
   */
  protected PageBody read(PageHeader header) {
    PageHeader internalHeader = header.asCopy();
    AbstractPageMaintenance maintenance = createMaintenance(internalHeader);
    DataElement result = maintenance.executeRead(internalHeader);
    return toBody(result);
  }
}
