package com.norritec.base.domain.xai.ldap;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Control;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.PagedResultsControl;
import javax.naming.ldap.PagedResultsResponseControl;

/**
 * A naming enumeration over LDAP entries for the LDAP import. It wraps either a plain enumeration,
 * whose elements it returns unchanged, or the results of a search, returned as search results or
 * as their attributes. A search can be made paged: when one page of results is used up, the
 * search is run again for the next page, until the server reports no more pages.
 */
public class NamingEnumerationAdapter implements NamingEnumeration<Object> {

  /**
   * What the elements of a search are returned as.
   */
  public enum ResultsType {
    /** The search results themselves. */
    SEARCH_RESULT,
    /** The attributes of each search result. */
    ATTRIBUTES
  }

  private final Enumeration<?> plainElements;

  private final ResultsType resultsType;

  private NamingEnumeration<?> searchResults;

  private int pageSize;

  private LdapContext context;

  private String baseDN;

  private String filter;

  private SearchControls searchControls;

  /**
   * Wraps a plain enumeration; a naming exception held as an element is thrown by next.
   */
  public NamingEnumerationAdapter(Enumeration<?> elements) {
    this.plainElements = elements;
    this.resultsType = null;
  }

  public NamingEnumerationAdapter(NamingEnumeration<?> searchResults, ResultsType resultsType) {
    this.plainElements = null;
    this.searchResults = searchResults;
    this.resultsType = resultsType;
  }

  /**
   * Makes the search paged: after each page the same search is run again for the page that follows.
   * The context must have been given the paged results request control for the first page.
   *
   * @return this enumeration
   */
  public NamingEnumeration<Object> setPagedQuery(int pageSize, LdapContext context, String baseDN, String filter,
      SearchControls searchControls) {
    this.pageSize = pageSize;
    this.context = context;
    this.baseDN = baseDN;
    this.filter = filter;
    this.searchControls = searchControls;
    return this;
  }

  @Override
  public boolean hasMore() throws NamingException {
    if (plainElements != null) {
      return plainElements.hasMoreElements();
    }
    while (searchResults != null && !searchResults.hasMore()) {
      if (!nextPage()) {
        return false;
      }
    }
    return searchResults != null;
  }

  @Override
  public Object next() throws NamingException {
    if (plainElements != null) {
      Object element = plainElements.nextElement();
      if (element instanceof NamingException) {
        throw (NamingException) element;
      }
      return element;
    }
    if (!hasMore()) {
      throw new NoSuchElementException();
    }
    Object element = searchResults.next();
    if (resultsType == ResultsType.ATTRIBUTES && element instanceof SearchResult) {
      return ((SearchResult) element).getAttributes();
    }
    return element;
  }

  @Override
  public boolean hasMoreElements() {
    try {
      return hasMore();
    } catch (NamingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Object nextElement() {
    try {
      return next();
    } catch (NamingException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void close() throws NamingException {
    if (searchResults != null) {
      searchResults.close();
    }
  }

  /**
   * Runs the search for the next page, when the search is paged and the server gave a cookie for
   * one.
   */
  private boolean nextPage() throws NamingException {
    if (context == null || pageSize <= 0) {
      return false;
    }
    byte[] cookie = null;
    Control[] controls = context.getResponseControls();
    if (controls != null) {
      for (Control control : controls) {
        if (control instanceof PagedResultsResponseControl) {
          cookie = ((PagedResultsResponseControl) control).getCookie();
        }
      }
    }
    if (cookie == null || cookie.length == 0) {
      return false;
    }
    try {
      context.setRequestControls(new Control[] {new PagedResultsControl(pageSize, cookie, Control.CRITICAL)});
    } catch (IOException e) {
      NamingException naming = new NamingException("Cannot ask for the next page of " + filter);
      naming.setRootCause(e);
      throw naming;
    }
    searchResults.close();
    searchResults = context.search(baseDN, filter, searchControls);
    return true;
  }

  @Override
  public String toString() {
    return filter == null ? "" : " of " + filter;
  }
}
