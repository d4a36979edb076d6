package com.norritec.base.web.xaiui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.web.dynamicui.NavMetaDataHolder;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.dom4j.Document;

/**
 * Navigation metadata for XAI upload UI pages, parsed from an '&'-separated navigation key. Its
 * page type picks the template and the service that supplies the page data.
 */
public class DynamicXAINavMDHolder extends NavMetaDataHolder {

  private String _schemaFile;
  private String _pageType;
  private String _listName;
  private String _errorText;

  public DynamicXAINavMDHolder(ServletContext servletContext, RequestContext requestContext) {
    super(servletContext, requestContext);
    setLocationOwner("F1");

  }

  /**
   * The error text is set before initialization so it is in place when the metadata is read.
   */
  public static NavMetaDataHolder forNavigationKey(HttpServletRequest request, ServletContext servletContext,
      RequestContext requestContext, String navigationKey, String errorText) {
    DynamicXAINavMDHolder newMe = new DynamicXAINavMDHolder(servletContext, requestContext);

    newMe.setErrorText(errorText);
    newMe.privateInitialize(request, navigationKey);

    return newMe;

  }

  /**
   * Element 0 is the program name prefix and is not read here. Missing elements become "", never
   * null, so for "X&s.xml&tab" the list name is "".
   */
  protected void privateInitializeFromParameters(String[] parameters) {
    int size = parameters.length;

    _schemaFile = size > 1 ? parameters[1] : "";
    _pageType = size > 2 ? parameters[2] : "";
    _listName = size > 3 ? parameters[3] : "";
  }

  protected void privateInitialize(HttpServletRequest request, String navigationKey) {
    setNavigationKey(navigationKey);
    // For example, "X&s.xml&listPage&L1" gives schema s.xml, page type listPage and list name L1.
    String[] parameters = navigationKey.split("&");
    privateInitializeFromParameters(parameters);
    // Only page, listPage, tab and grid are accepted. Any other type, including an empty one,
    // throws here, so the metadata lookup never sees it.
    if (_pageType.equals("page") || _pageType.equals("listPage")) {
      initializePage();
    } else if (_pageType.equals("tab")) {
      initializeTab();
    } else if (_pageType.equals("grid")) {
      initializeGrid();
    } else {
      throw new RuntimeException("Reading Dynamic XAI page data for " + getNavigationKey() + ": Invalid Page Type = '"
          + _pageType + "'");
    }
  }

  private void initializeGrid() {
    if (_listName == null) {
      throw new RuntimeException("Reading Dynamic XAI page data for " + getNavigationKey() + ": ListName not specified");
    }
    setTemplateCode("UIXGD");
    setTemplateFilename("listGrid.xsl");
  }

  private void initializeTab() {
    setTemplateCode("UIXTB");
    setTemplateFilename("tabMenu.xsl");
  }

  private void initializePage() {
    // Page and listPage share the tabPage2.xsl template; only the service that supplies their data
    // differs.
    if ((_pageType.equals("listPage")) && (_listName == null)) {
      throw new RuntimeException("Reading Dynamic XAI page data for " + getNavigationKey() + ": ListName not specified");
    }
    setTemplateCode("UIXTP");
    setTemplateFilename("tabPage2.xsl");
  }

  @Override
  public String privateGetProgramName() {
    // For the key "X&s.xml&tab" this gives "X_tab".
    String navKey = getNavigationKey();
    String[] strings = navKey.split("&");
    return (strings[0] + "_" + _pageType);
  }

  @Override
  public String getLocation() {
    // Templates are looked up in the XAI XSL directory.
    return WebXaiSchemaRepository.xslPath();
  }

  @Override
  public String getProgramID() {
    return "";
  }

  @Override
  protected Document retrieveLogicalMetaData() {
    // Page types other than the four leave the result null, but privateInitialize has already
    // rejected them.
    Document result = null;
    RequestContext requestContext = getRequestContext();
    ServletContext servletContext = getServletContext();
    long begin = super.startTrace("Get XAI Page in Program component structure");
    if (_pageType.equals("page")) {
      result = getPageResult(requestContext, servletContext, _schemaFile);
    } else if (_pageType.equals("tab")) {
      result = getTabResult(requestContext, servletContext, _schemaFile);
    } else if (_pageType.equals("listPage")) {
      result = getListPageResult(requestContext, servletContext, _schemaFile, _listName);
    } else if (_pageType.equals("grid")) {
      result = getListGridResult(requestContext, servletContext, _schemaFile, _listName);
    }
    super.endTrace(begin, "Get XAI Page in Program component structure");

    return result;
  }

  /**
   * This method is called by methods of the class to get the XAI Meta data for the page. It can
   * be overridden in derived classes to do any custom steps needed (such as for Submission).
   *
   * @param requestContext
   * @param servletContext
   * @param schemaFileName
   *
   * @return The XAI Meta Data for the page
   */
  protected Document getPageResult(RequestContext requestContext, ServletContext servletContext, String schemaFileName) {
    return XaiUploadUIPageService.getResult(requestContext, servletContext, schemaFileName);
  }

  /**
   * This method is called by methods of the class to get the XAI Meta data for the tab. It can be
   * overridden in derived classes to do any custom steps needed (such as for Submission).
   *
   * @param requestContext
   * @param servletContext
   * @param schemaFileName
   *
   * @return The XAI Meta Data for the tab
   */
  protected Document getTabResult(RequestContext requestContext, ServletContext servletContext, String schemaFileName) {
    return XaiUploadUITabService.getResult(requestContext, servletContext, schemaFileName, getErrorText());
  }

  /**
   * This method is called by methods of the class to get the XAI Meta data for the listPage. It
   * can be overridden in derived classes to do any custom steps needed (such as for
   * Submission).
   *
   * @param requestContext
   * @param servletContext
   * @param schemaFileName
   * @param listName
   *
   * @return The XAI Meta Data for the listPage
   */
  protected Document getListPageResult(RequestContext requestContext, ServletContext servletContext,
      String schemaFileName, String listName) {
    return XaiUploadUIListPageService.getResult(requestContext, servletContext, schemaFileName, listName);
  }

  /**
   * This method is called by methods of the class to get the XAI Meta data for the listGrid. It
   * can be overridden in derived classes to do any custom steps needed (such as for
   * Submission).
   *
   * @param requestContext
   * @param servletContext
   * @param schemaFileName
   * @param listName
   *
   * @return The XAI Meta Data for the listGrid
   */
  protected Document getListGridResult(RequestContext requestContext, ServletContext servletContext,
      String schemaFileName, String listName) {
    return XaiUploadUIGridService.getResult(requestContext, servletContext, schemaFileName, listName);
  }

  @Override
  public Document devGetOrCreateMetaData() {
    return getMetaData();
  }

  // No dependency key is tracked; always 0
  @Override
  public long devGetDependencyKey() {
    return 0;
  }

  void setErrorText(String errorText) {
    this._errorText = errorText;
  }

  String getErrorText() {
    return _errorText;
  }
}
