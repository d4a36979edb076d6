/*
 * Page service that answers a read with the single field F1_CLIENT_VERSION, holding the value
 * ClientVersion.getRESTFormatedVersion returns; the page header is ignored.
 */
package com.norritec.base.domain.mobile.deployment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.mobile.common.ClientVersion;
import com.norritec.shared.common.ApplicationError;

public class GetServerMCPVersion extends GetServerMCPVersion_Gen {

  public GetServerMCPVersion() {
  }

  @Override
  protected DataElement read(
      PageHeader header)
      throws ApplicationError {
    DataElement result = new DataElement();
    result.put(STRUCTURE.F1_CLIENT_VERSION, ClientVersion.getRESTFormatedVersion());
    return result;
  }
}
