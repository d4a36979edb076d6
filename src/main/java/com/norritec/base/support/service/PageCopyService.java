package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.support.service.cobol.CobolPageCopyService;
import com.norritec.shared.environ.PageMaintenanceDefinition;

/**
 * The copy action of a page service: the page the header names is copied by the service's page
 * maintenance (or its COBOL program, see {@link CobolPageCopyService}) and the copy is read.
 */
public class PageCopyService extends AbstractPageService {

  public static PageBody execute(String serviceName, PageMaintenanceDefinition definition, PageHeader header,
      ServiceExecutionPolicy policy) {
    PageCopyService service = create(isCobolService(serviceName, definition) ? CobolPageCopyService.class
        : PageCopyService.class, serviceName, definition, policy);
    service.checkServiceSecurity(header);
    PageHeader copyHeader = service.doCopy(header);
    if (service.hasOverrideResult()) {
      return service.getOverrideResult();
    }
    return service.read(copyHeader);
  }

  protected void checkServiceSecurity(PageHeader header) {
    checkAccess(AccessModeLookup.constants.ADD);
  }

  /**
   * @return the header of the copy
   */
  protected PageHeader doCopy(PageHeader copyHeader) {
    return createMaintenance(copyHeader).executeCopy(copyHeader);
  }

  protected PageBody read(PageHeader header) {
    flushChanges();
    return PageReadService.execute(getServiceName(), getPageDefinition(), header, getPolicy());
  }

  protected boolean hasOverrideResult() {
    return false;
  }

  protected PageBody getOverrideResult() {
    return null;
  }
}
