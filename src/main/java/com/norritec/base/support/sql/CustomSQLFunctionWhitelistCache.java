/*
 * Lazily loads, from the managed content entry F1-SQLFunctionWhiteList, the SQL function names
 * allowed in custom SQL, and keeps them until flush. The XML text is parsed with dom4j, and the
 * trimmed, lowercased text of each function element returned under the root is collected into a
 * set. Lookups must therefore use lowercase names, as the validation visitor does.
 */
package com.norritec.base.support.sql;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.domain.common.managedContent.ManagedContent;
import com.norritec.base.domain.common.managedContent.ManagedContent_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

public class CustomSQLFunctionWhitelistCache implements ApplicationCache { 

  private static final Logger logger = LoggerFactory.getLogger(CustomSQLFunctionWhitelistCache.class);

  private static final CustomSQLFunctionWhitelistCache INSTANCE = new CustomSQLFunctionWhitelistCache();

  /**
   * Null means not loaded yet; once loaded it holds an unmodifiable set. Both the getter and flush
   * guard it with this object's lock.
   */
  private Set<String> functionNames;

  private CustomSQLFunctionWhitelistCache() {
    ContextHolder.getContext().registerCache(this);
  }

  public static CustomSQLFunctionWhitelistCache getInstance() {
    return INSTANCE;
  }

  public Collection<String> getWhiteListedFunctionNames() {
    synchronized (this) {
      // The lock is held across the database read and the parse, so concurrent first callers wait,
      // and the content is read only once per flush.
      if (functionNames == null) {
        functionNames = Collections.unmodifiableSet(retrieveWhitelistedFunctionNames());
      }
      return functionNames;
    }
  }

  private Set<String> retrieveWhitelistedFunctionNames() {
    ManagedContent whitelistObj = new ManagedContent_Id("F1-SQLFunctionWhiteList").getEntity();
    String whitelistXML = whitelistObj.getManageContentData();
    Set<String> result = new HashSet<>();
    Document doc;
    try {
      doc = Dom4JHelper.parseText(whitelistXML);
    } catch (DocumentException e) {
      throw LoggedException.wrap(logger, "SQL function whitelist in managed content " + whitelistObj.getId()
          + " is not valid XML", e);
    }
    Element root = doc.getRootElement();
    List<Element> functionElems = Dom4JHelper.getElements(root, "function");
    for (Element each : functionElems) {
      // Duplicate names collapse into one set entry, and an element with no text adds an empty
      // string.
      result.add(each.getTextTrim().toLowerCase());
    }
    return result;
  }

  public String getName() {
    return "customSQLFunctionWhitelist";
  }

  public void flush() {
    synchronized (this) {
      functionNames = null;
    }
  }
}
