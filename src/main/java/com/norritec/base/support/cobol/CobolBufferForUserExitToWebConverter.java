package com.norritec.base.support.cobol;

import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.service.metainfo.PageField;

/**
 * Reads the page header and the page body a page program hands to its Java user exit: its P
 * copybook holds the header and its D copybook the body, each in the layout of the buffer of the
 * page service (see {@link WebToCobolBufferConverter}).
 */
public final class CobolBufferForUserExitToWebConverter extends CobolBufferToWebConverter {

  private CobolBufferForUserExitToWebConverter(CobolByteBuffer buffer, DynamicAttributeObject output) {
    super(buffer, output);
  }

  /**
   * Reads the page header from the start of the P copybook's buffer.
   */
  public static PageHeader readPageHeader(CobolByteBuffer pBuffer, PageField pageField) {
    PageHeader header = new PageHeader();
    new CobolBufferForUserExitToWebConverter(pBuffer, header).visitPageHeader(pageField.getHeader());
    return header;
  }

  /**
   * Reads the page body from the D copybook's buffer, at its position.
   */
  public static PageBody readPageBody(CobolByteBuffer dBuffer, PageField pageField) {
    PageBody body = new PageBody(pageField.getServiceName());
    new CobolBufferForUserExitToWebConverter(dBuffer, body).visitPageBody(pageField.getBody());
    return body;
  }
}
