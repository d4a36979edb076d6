package com.norritec.base.web.dataservlet;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.SearchField;
import com.norritec.base.support.service.metainfo.SearchHeaderField;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.ServletRequestToHeaderMapper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for searching a page and returning a SearchList
 */
public class Search extends DataServlet {

  private static Logger logger
      = LoggerFactory.getLogger(Search.class);
  /**
   * Build the SearchHeader object for this search by getting the SearchHeaderField meta info,
   * setting the search type from the request, and then fill in the header fields specified in the
   * meta info with values from the request.
   */
  protected SearchHeader buildSearchHeader(HttpServletRequest request, String serviceName) {
    // Assumes the meta info registered for this service is a SearchField; any other kind fails
    // here with a ClassCastException.
    SearchField metaInfo 
      = (SearchField) MetaInformationRepository.getMetaInformation(serviceName);
    SearchHeaderField headerField = metaInfo.getHeader();

    SearchHeader header = new SearchHeader();
    String searchType = request.getParameter("SEARCH_TYPE");
    // A missing or empty SEARCH_TYPE selects the main search.
    if (StringUtilities.isEmptyOrNull(searchType)) {
      header.useMain();            
    }
    // Called with the raw parameter even when it is empty or null, after useMain has run.
    header.setSearchByFlag(searchType);
    // The header fields named in the meta info are filled after the search type is set.
    ServletRequestToHeaderMapper.populate(header, headerField, request);
    return header;
  }

  /**
   * Perform the Search by
   * <ol>
   *   <li>
   *   building the search header from the servlet request using the meta info
   *   </li>
   *   <li>
   *   getting the RequestContext from the servlet request
   *   </li>
   *   <li> 
   *   calling the service to perform the search => to get a SearchList
   *   </li>
   *   <li>
   *   return the SearchList back to the browser
   *   </li>
   * </ol>
   */
  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws IOException, ServletException {
    // prevent the browser from caching the response
    disableBrowserCache(response);

    String serviceName = getService(request);
    SearchHeader header = buildSearchHeader(request, serviceName);
    RequestContext requestContext = getRequestContext(request);
    // Unlike PageRead, the ignore-warnings flag is not read from the request here.
    checkForDebug(request, requestContext);

    // Only ApplicationError gets a server-error response; any other Exception is logged and
    // written through writeException.
    SearchList<ListBody> searchList;
    try {
      searchList = getServiceDispatcher().executeSearch(serviceName, header, requestContext);
    }
    catch (ApplicationError ae) {
      writeServerError(request, response, serviceName, ae.getServerMessage());
      return;
    }
    catch (Exception e) {
      logger.error("Unexpected error.", e);
      writeException(request, response, e);
      return;
    }

    ServletHelper.writeSearchList(request, response, searchList);
  }
}
