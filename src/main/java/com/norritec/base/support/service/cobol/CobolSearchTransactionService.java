/*
 * Runs a search by preparing the search header for a read and passing it to a ServiceAdapter bound
 * to this service's name, returning its invokeSearchService result as the search list.
 */
package com.norritec.base.support.service.cobol;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.service.SearchTransactionService;

public class CobolSearchTransactionService extends SearchTransactionService {

  @Override
  protected SearchList<ListBody> search(SearchHeader searchHeader) {
    searchHeader.prepareToRead();
    ServiceAdapter serviceAdapter = new ServiceAdapter(getServiceName());
    return serviceAdapter.invokeSearchService(searchHeader);
  }

}
