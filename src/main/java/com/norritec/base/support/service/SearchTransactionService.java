/*
 * Runs a search service. execute chooses between the COBOL and Java service classes and checks
 * inquire access. search then builds the search class the definition names, converts the header's
 * criteria in place to the framework's types, and hands the service name and header to
 * executeSearch. Criteria are converted only when the service's meta information is a SearchField;
 * otherwise they pass as given.
 */
package com.norritec.base.support.service;

import com.norritec.base.api.lookup.AccessModeLookup;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.service.cobol.CobolSearchTransactionService;
import com.norritec.base.support.service.metainfo.IField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.SearchServiceDefinition;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * A search service: the rows its header's criteria select, found by the service's search class (an
 * {@link AbstractSearchService}) or its COBOL program (see {@link CobolSearchTransactionService}).
 */
public class SearchTransactionService extends AbstractPageService {

  private static final Logger logger = LoggerFactory.getLogger(SearchTransactionService.class);

  public static SearchList<ListBody> execute(String serviceName, SearchServiceDefinition definition, SearchHeader header,
      ServiceExecutionPolicy policy) {
    SearchTransactionService service = create(isCobolService(serviceName, definition)
        ? CobolSearchTransactionService.class : SearchTransactionService.class, serviceName, definition, policy);
    service.checkAccess(AccessModeLookup.constants.INQUIRE);
    return service.search(header);
  }

  protected SearchList<ListBody> search(SearchHeader searchHeader) {
    AbstractSearchService search;
    try {
      // The trimmed class name needs a no-argument constructor; a class that is not an
      // AbstractSearchService fails the cast with a ClassCastException, which the catch does not
      // take.
      search = (AbstractSearchService) ClassUtils.loadClass(getDefinition().getClassName().trim())
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw LoggedException.wrap(logger, "Unable to create the search of service " + getServiceName(), e);
    }
    // The conversion changes the caller's header itself, and only after the search class was
    // created, so a creation failure leaves the header untouched.
    toInternal(searchHeader);
    return search.executeSearch(getServiceName(), searchHeader);
  }

  /**
   * Gives the header's criteria the framework's types of the search's header fields (a blank lookup
   * criterion is the lookup's blank value, which the searches test).
   */
  private void toInternal(SearchHeader searchHeader) {
    MetaInformation metaInfo = MetaInformationRepository.getMetaInformation(getServiceName());
    // The instanceof test is also false for null, so a service without meta information skips the
    // conversion.
    if (!(metaInfo instanceof SearchField)) {
      return;
    }
    for (IField each : ((SearchField) metaInfo).getHeader()) {
      // Only single-valued header fields that the header already holds are converted; absent
      // criteria are not added and other kinds of field are left alone.
      if (!(each instanceof SingletonField) || !searchHeader.has(((SingletonField<?>) each).getName())) {
        continue;
      }
      String name = ((SingletonField<?>) each).getName();
      // The converted value replaces the web value under the same name.
      searchHeader.put(name, WebToInternalDatatypeConverter.toInternal((SingletonField<?>) each, name, searchHeader.get(name)));
    }
  }
}
