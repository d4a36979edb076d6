/*
 * Serves a list request by preparing the header for a read and passing it, with the
 * continue-fetching setting, to a ServiceAdapter bound to this service's name, which supplies the
 * returned rows.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.ListService;

public class CobolListService extends ListService {

  @Override
  protected ItemList<ListBody> listItems(ListHeader listHeader) {
    listHeader.prepareToRead();
    ServiceAdapter serviceAdapter = new ServiceAdapter(getServiceName());
    return serviceAdapter.invokeListService(listHeader, getContinueFetching());
  }

}
