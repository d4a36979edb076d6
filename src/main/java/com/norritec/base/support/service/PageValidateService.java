package com.norritec.base.support.service;

import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.service.cobol.CobolPageValidateService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The validate action of a page service: the page body is checked by the service's page
 * maintenance (or its COBOL program, see {@link CobolPageValidateService}) without being saved.
 */
public class PageValidateService extends AbstractPageService {

  public static void execute(String serviceName, PageMaintenanceDefinition definition, PageBody item) {
    PageValidateService service = create(isCobolService(serviceName, definition) ? CobolPageValidateService.class
        : PageValidateService.class, serviceName, definition, null);
    service.validate(item);
  }

  protected void validate(PageBody item) {
    createMaintenance(null).executeValidate(toElement(item));
  }
}
