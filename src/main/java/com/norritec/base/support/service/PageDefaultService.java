package com.norritec.base.support.service;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.service.cobol.CobolPageDefaultService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The default action of a page service: the page body gets its defaults from the service's page
 * maintenance (or its COBOL program, see {@link CobolPageDefaultService}). The body's action flag
 * names the default action; without one (or with the definition's default for add) the body gets
 * the defaults of a new page.
 */
public class PageDefaultService extends AbstractPageService {

  private boolean shouldCommit;

  public static PageBody execute(String serviceName, PageMaintenanceDefinition definition, PageBody item,
      boolean shouldCommit) {
    PageDefaultService service = create(isCobolService(serviceName, definition) ? CobolPageDefaultService.class
        : PageDefaultService.class, serviceName, definition, null);
    service.shouldCommit = shouldCommit;
    return service.doDefault(item);
  }

  /**
   * @return whether the changes the defaulting makes are to be kept
   */
  protected boolean shouldCommit() {
    return shouldCommit;
  }

  public PageBody doDefault(PageBody item) {
    DataElement element = toElement(item);
    DataElement result = createMaintenance(null).executeDefault(element, item.getActionFlag());
    return toBody(result);
  }
}
