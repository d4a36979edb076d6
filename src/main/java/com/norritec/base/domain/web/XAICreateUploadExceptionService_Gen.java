package com.norritec.base.domain.web;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

/**
 * Declares the page's field names: the inbound service, the request and response, the user and
 * the server message of the upload exception.
 */
abstract class XAICreateUploadExceptionService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
    }

    StringField xaiInServiceId = new StringField("xaiInServiceId");
    StringField xmlRequest = new StringField("xmlRequest");
    StringField xmlResponse = new StringField("xmlResponse");
    StringField userId = new StringField("userId");
    StringField F1_SERVER_MESSAGE = new StringField("F1_SERVER_MESSAGE");
  }
}
