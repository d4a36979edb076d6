package com.norritec.base.support.service;

import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.SearchTypeLookup_Impl;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.SQLSearchExecutionHelper;
import com.norritec.base.api.service.SearchExecutionHelper;
import com.norritec.base.api.service.SearchHeader;
import com.norritec.base.api.service.SearchInputs;
import com.norritec.base.api.service.SearchList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Map;

/**
 * The base of a Java search service. A search has a main set of criteria and up to three
 * alternates; the header's "search by" flag (MAIN, ALT, ALT2, ALT3) picks one. Each set is run by a
 * helper that builds its query (through the entity query language or SQL) and may add fields to
 * each result row; the columns of the query become the fields of the rows.
 */
public abstract class AbstractSearchService extends GenericBusinessObject {

  private static final Logger logger = LoggerFactory.getLogger(AbstractSearchService.class);

  public static final String ALT = "ALT";

  public static final String ALT2 = "ALT2";

  public static final String ALT3 = "ALT3";

  /**
   * The most rows a search returns; the header says when there were more.
   */
  public static final int MAXIMUM_ROWS = 300;

  private String serviceName;

  private SearchHeader header;

  private SearchTypeLookup searchType;

  public String getServiceName() {
    return serviceName;
  }

  protected SearchHeader getSearchHeader() {
    return header;
  }

  /**
   * @return the criteria of the search being run, read from its header
   */
  protected SearchInputs getInputs() {
    return new SearchInputs(header);
  }

  /**
   * Takes the header as the one of the search being run, and its "search by" flag as the search
   * type (main when blank).
   */
  protected void initializeSearchType(SearchHeader aHeader) {
    this.header = aHeader;
    this.searchType = searchTypeOf(aHeader.getSearchByFlag());
  }

  /**
   * @return the search type of the header given to {@link #initializeSearchType}
   */
  protected SearchTypeLookup getSearchType() {
    return searchType;
  }

  private static SearchTypeLookup searchTypeOf(String searchBy) {
    String code = (searchBy == null) ? "" : searchBy.trim();
    // the framework passes the short codes (SearchTypeLookup_Impl.shortValue: MN, AL, A2...)
    code = "AL".equals(code) ? ALT : code.matches("A[2-9]") ? ALT + code.charAt(1) : code;
    if (code.isEmpty() || SearchHeader.MAIN.equals(code) || SearchTypeLookup_Impl.SHORT_MAIN.equals(code)) {
      return SearchTypeLookup.constants.MAIN;
    }
    // The codes are four characters wide, the plain alternate being "ALT ".
    return LookupHelper.getLookupInstance(SearchTypeLookup.class, code.length() < 4 ? String.format("%-4s", code) : code);
  }

  protected SearchExecutionHelper getMainExecutionHelper() {
    return null;
  }

  protected SearchExecutionHelper getAltExecutionHelper() {
    return null;
  }

  protected SearchExecutionHelper getAlt2ExecutionHelper() {
    return null;
  }

  protected SearchExecutionHelper getAlt3ExecutionHelper() {
    return null;
  }

  // The SQL helper of a search criterion, for a search that runs SQL rather than a query; none
  // (null) for a criterion the search does not offer this way.
  protected SQLSearchExecutionHelper getMainSQLExecutionHelper() {
    return null;
  }

  protected SQLSearchExecutionHelper getAltSQLExecutionHelper() {
    return null;
  }

  protected SQLSearchExecutionHelper getAlt2SQLExecutionHelper() {
    return null;
  }

  protected SQLSearchExecutionHelper getAlt3SQLExecutionHelper() {
    return null;
  }

  /**
   * Runs the search for the service: the rows of {@link #executeSearch(SearchHeader)}, as the
   * service's list bodies.
   */
  public final SearchList<ListBody> executeSearch(String theServiceName, SearchHeader searchHeader) {
    this.serviceName = theServiceName;
    initializeSearchType(searchHeader);
    SearchList<DataElement> rows = executeSearch(searchHeader);
    SearchList<ListBody> result = new SearchList<ListBody>(theServiceName);
    result.setHeader(searchHeader);
    if (rows != null) {
      for (DataElement each : rows) {
        result.add(toBody(each, theServiceName));
      }
    }
    return result;
  }

  /**
   * @return the rows the header's criteria select, at most {@link #MAXIMUM_ROWS}, through the
   *         helper of the criteria; a search that finds its rows otherwise overrides this
   */
  public SearchList<DataElement> executeSearch(SearchHeader searchHeader) {
    initializeSearchType(searchHeader);
    String searchBy = searchHeader.getSearchByFlag();
    SearchExecutionHelper helper;
    SQLSearchExecutionHelper sqlHelper;
    if (searchType.isMain()) {
      helper = getMainExecutionHelper();
      sqlHelper = getMainSQLExecutionHelper();
    } else if (searchType.isAlternate()) {
      helper = getAltExecutionHelper();
      sqlHelper = getAltSQLExecutionHelper();
    } else if (searchType.isAlternate2()) {
      helper = getAlt2ExecutionHelper();
      sqlHelper = getAlt2SQLExecutionHelper();
    } else if (searchType.isAlternate3()) {
      helper = getAlt3ExecutionHelper();
      sqlHelper = getAlt3SQLExecutionHelper();
    } else {
      throw new ApplicationError(com.norritec.base.domain.StandardMessages.invalidActionError());
    }
    SearchList<DataElement> result = new SearchList<DataElement>(serviceName);
    result.setHeader(searchHeader);
    boolean moreRows = false;
    if (sqlHelper != null) {
      PreparedStatement statement = sqlHelper.createPreparedStatement();
      try {
        List<SQLResultRow> rows = statement.list();
        for (SQLResultRow each : rows) {
          if (result.size() >= MAXIMUM_ROWS) {
            moreRows = true;
            break;
          }
          DataElement row = toElement(each);
          sqlHelper.populateExtraResultFields(each, row);
          result.add(row);
        }
      } finally {
        statement.close();
      }
    } else if (helper != null) {
      Query<QueryResultRow> query = helper.createQuery();
      if (query == null) {
        throw LoggedException.raised(logger, "Search " + getClass().getName() + " has no query for " + searchBy);
      }
      QueryIterator<QueryResultRow> iterator = query.iterate();
      try {
        while (iterator.hasNext()) {
          if (result.size() >= MAXIMUM_ROWS) {
            moreRows = true;
            break;
          }
          QueryResultRow each = iterator.nextRow();
          DataElement row = toElement(each);
          helper.populateExtraResultFields(each, row);
          result.add(row);
        }
      } finally {
        iterator.close();
      }
    } else {
      throw LoggedException.raised(logger, "Search " + getClass().getName() + " has no helper for " + searchBy);
    }
    searchHeader.setMoreRows(moreRows);
    return result;
  }

  private static DataElement toElement(QueryResultRow row) {
    DataElement element = new DataElement();
    for (String each : row.keySet()) {
      element.put(each, row.get(each));
    }
    return element;
  }

  private static ListBody toBody(DataElement row, String serviceName) {
    ListBody body = new ListBody();
    for (Map.Entry<String, Object> each : InternalToWebDatatypeConverter.convert(row, serviceName).getAttributes()
        .entrySet()) {
      body.put(each.getKey(), each.getValue());
    }
    return body;
  }
}
