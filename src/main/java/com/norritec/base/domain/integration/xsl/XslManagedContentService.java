/*
 * Page read that takes the managed content code from the header, loads the XSL source for it, and
 * returns that text in the MANAG_CONTENT_DATA field.
 */
package com.norritec.base.domain.integration.xsl;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;

/**
 * Page service reading the source of an XSL managed content.
 * 
 */
public class XslManagedContentService extends XslManagedContentService_Gen {

  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement root = new DataElement();
    String id = header.get(XslManagedContentService_Gen.STRUCTURE.HEADER.MANAG_CONTENT_CD);
    // The id is passed on without checks; XslManagedContent applies the XSLTC type filter.
    String xsl = XslManagedContent.getXslSource(id);
    root.put(XslManagedContentService_Gen.STRUCTURE.MANAG_CONTENT_DATA, xsl);
    return root;
  }
}
