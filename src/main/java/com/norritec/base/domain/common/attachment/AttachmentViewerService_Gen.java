package com.norritec.base.domain.common.attachment;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Declares the page's field names: the attachment in the header; its data (Base64), content type and
 * file name in the body.
 */
abstract class AttachmentViewerService_Gen extends AbstractPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {

    interface HEADER {
      StringHeaderField ATTACHMENT_ID = new StringHeaderField("ATTACHMENT_ID");
    }

    StringField ATTACHMENT_DATA = new StringField("ATTACHMENT_DATA");
    StringField CONTENT_TYPE = new StringField("CONTENT_TYPE");
    StringField ATTACHMENT_FILE_NAME = new StringField("ATTACHMENT_FILE_NAME");
  }
}
