package com.norritec.base.web.userMap;

import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.portal.PortalZoneDescriptor;

import java.util.Map;

import org.dom4j.Document;

/** 
 * This data object passes the input request params to the mapping
 * as the input XML document.
 */
public class InputRequestDataObject extends AbstractZoneMapDataObject {

  /**
   * The input document is built from the request parameters once, here. invoke then returns it
   * without calling any service.
   */
  @Override
  protected void initialize(String inDataObjectName, String inDataObjectKey,
      PortalZoneDescriptor portalZoneDescr, Map<String, String> requestParms, Document derivationResult) {
    setRequestParms(requestParms);
    this.setInputDoc(this.createInputDocument(portalZoneDescr));
  }

  @Override
  public Document invoke(IRequestContext requestContext) {
    return getInputDoc();
  }

}
