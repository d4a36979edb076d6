/*
 * Deletes a page. execute picks the COBOL or Java service class and checks delete access first.
 * delete has a new page maintenance delete the body after it is converted to the framework's
 * element.
 */
package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.service.cobol.CobolPageDeleteService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The delete action of a page service, run by the service's page maintenance (or its COBOL
 * program, see {@link CobolPageDeleteService}).
 */
public class PageDeleteService extends AbstractPageService {

  public static void execute(String serviceName, PageMaintenanceDefinition definition, PageBody item,
      ServiceExecutionPolicy policy) {
    PageDeleteService service = create(isCobolService(serviceName, definition) ? CobolPageDeleteService.class
        : PageDeleteService.class, serviceName, definition, policy);
    service.checkServiceSecurity(item);
    service.delete(item);
  }

  protected void checkServiceSecurity(PageBody item) {
    checkAccess(AccessModeLookup.constants.DELETE);
  }

  protected void delete(PageBody item) {
    // No header is passed when creating the maintenance; the body alone identifies the page.
    createMaintenance(null).executeDelete(toElement(item));
  }
}
