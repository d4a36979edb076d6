package com.norritec.base.support.service;

import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.cobol.ServiceAdapter;
import com.norritec.base.support.program.service.ProgramServiceAdapter;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Calls a legacy service (one without a Java maintenance): a service run by its COBOL program, or by
 * the Java conversion of that program. The adapter finds the service's metadata and hands the call
 * to the subclass for the kind of service (page, search or list).
 */
public abstract class LegacyServiceAdapter {

  private static final Logger logger = LoggerFactory.getLogger(LegacyServiceAdapter.class);

  /**
   * Where an implementation leaves the body a page service gives back.
   */
  protected static final class ResultHolder {
    public PageBody result;
  }

  private final String serviceName;

  protected LegacyServiceAdapter(String serviceName) {
    this.serviceName = serviceName;
  }

  /**
   * @return the adapter of the service: its COBOL program when the service is to be run by COBOL,
   *         else the Java conversion of its program
   */
  public static LegacyServiceAdapter newAdapter(String serviceName) {
    if (MetaInformationRepository.preferCoblorFor(serviceName)) {
      return new CobolServiceAdapter(serviceName);
    }
    return new ProgramServiceAdapter(serviceName);
  }

  public String getServiceName() {
    return serviceName;
  }

  private MetaInformation getMetaInformation() {
    MetaInformation result = MetaInformationRepository.getMetaInformation(serviceName);
    if (result == null) {
      throw LoggedException.raised(logger, "No meta information for service " + serviceName);
    }
    return result;
  }

  /**
   * Calls the page service with the header and body.
   *
   * @return the body the service gives back
   */
  public PageBody invokePageService(PageHeader header, PageBody body) {
    ResultHolder holder = new ResultHolder();
    invoke(header, body, (PageField) getMetaInformation(), holder);
    return holder.result;
  }

  public SearchList<ListBody> invokeSearchService(SearchHeader header) {
    return invoke(header, (SearchField) getMetaInformation());
  }

  /**
   * @param shouldContinueFetching whether the list is read to its end (else its first part)
   */
  public ItemList<ListBody> invokeListService(ListHeader header, boolean shouldContinueFetching) {
    return invoke(header, shouldContinueFetching, (ListField) getMetaInformation());
  }

  protected abstract void invoke(PageHeader header, PageBody body, PageField pageField, ResultHolder resultHolder);

  protected abstract SearchList<ListBody> invoke(SearchHeader header, SearchField searchField);

  protected abstract ItemList<ListBody> invoke(ListHeader header, boolean shouldContinueFetching, ListField listField);

  /**
   * @return the header the last page call gave back, or null
   */
  public abstract PageHeader getPageHeader();

  /**
   * The adapter of a service run by its COBOL program.
   */
  private static final class CobolServiceAdapter extends LegacyServiceAdapter {

    private final ServiceAdapter adapter;

    CobolServiceAdapter(String serviceName) {
      super(serviceName);
      this.adapter = new ServiceAdapter(serviceName);
    }

    @Override
    protected void invoke(PageHeader header, PageBody body, PageField pageField, ResultHolder resultHolder) {
      resultHolder.result = adapter.invokePageService(header, body);
    }

    @Override
    protected SearchList<ListBody> invoke(SearchHeader header, SearchField searchField) {
      return adapter.invokeSearchService(header);
    }

    @Override
    protected ItemList<ListBody> invoke(ListHeader header, boolean shouldContinueFetching, ListField listField) {
      return adapter.invokeListService(header, shouldContinueFetching);
    }

    @Override
    public PageHeader getPageHeader() {
      return adapter.getPageHeader();
    }
  }
}
