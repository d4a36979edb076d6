/*
 * Loads the stored XSL text for a managed content id. It queries only records of the XSLTC type,
 * runs the query in a read-only session, and returns the data column of the first matching row.
 */
package com.norritec.base.domain.integration.xsl;

import com.norritec.base.api.Query;
import com.norritec.base.api.lookup.ManagedContentTypeLookup;
import com.norritec.base.domain.common.managedContent.ManagedContent_Id;
import com.norritec.base.support.context.SessionExecutable;

/**
 * Manage XSL files.
 * 
 */
public class XslManagedContent {

  /**
   * Get XSL file source by {@link ManagedContent_Id}.
   * 
   * @param id the managed content id
   * @return the XSL template
   */
  public static String getXslSource(final String id) {
    SessionExecutable<String> executable = new SessionExecutable<String>() {
      public String execute() {
        // Filters on both id and content type, so an id of another content type matches no row.
        Query query = createQuery(
            "from ManagedContent managedContent where managedContent.id = :id" + " and managedContent.managedContentType = :managedContentType", "Get XSL file");
        query.bindId("id", new ManagedContent_Id(id));
        query.bindLookup("managedContentType", ManagedContentTypeLookup.constants.TYPE_XSLTC);
        // Projects only the data column, which lets firstRow be cast straight to String.
        query.addResult("managedContentData", "managedContent.manageContentData");
        return (String) query.firstRow();
      }
    };

    String xsl = executable.doInReadOnlySession(XslManagedContent.class.getSimpleName());
    return xsl;
  }
}
