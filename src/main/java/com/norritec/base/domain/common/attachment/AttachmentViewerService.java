package com.norritec.base.domain.common.attachment;

import com.norritec.base.api.lookup.BusinessObjectOptionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.shared.common.Base64Encoder;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * An attachment as the attachment view servlet shows it: its data Base64 encoded (the data is stored as
 * UTF-8 text unless its business object's BINARY option says it is stored encoded, as
 * AttachmentMaintenanceService stores it), the content type of its business object's CONTENT_TYPE option
 * (null when the hierarchy has none) and its file name. An attachment that does not exist gives empty
 * data.
 */
public class AttachmentViewerService extends AttachmentViewerService_Gen {

  @Override
  protected DataElement read(PageHeader header) {
    DataElement result = new DataElement();
    result.put(STRUCTURE.ATTACHMENT_DATA, "");
    String attachmentId = header.get(STRUCTURE.HEADER.ATTACHMENT_ID);
    Attachment attachment = attachmentId == null ? null : new Attachment_Id(attachmentId.trim()).getEntity();
    if (attachment == null) {
      return result;
    }
    String data = attachment.getAttachmentData() == null ? "" : attachment.getAttachmentData();
    BusinessObject businessObject = attachment.fetchBusinessObject();
    String contentType = null;
    if (businessObject != null) {
      if (!AttachmentHelper.isDataEncodedFlag(businessObject)) {
        data = Base64Encoder.encode(data.getBytes(StandardCharsets.UTF_8));
      }
      List<String> contentTypes =
          AttachmentHelper.getBOOptionValues(businessObject, BusinessObjectOptionLookup.constants.CONTENT_TYPE);
      if (contentTypes != null && !contentTypes.isEmpty()) {
        contentType = contentTypes.get(0).trim();
      }
    } else {
      data = Base64Encoder.encode(data.getBytes(StandardCharsets.UTF_8));
    }
    result.put(STRUCTURE.ATTACHMENT_DATA, data);
    result.put(STRUCTURE.CONTENT_TYPE, contentType);
    result.put(STRUCTURE.ATTACHMENT_FILE_NAME, attachment.getAttachmentFileName());
    return result;
  }
}
