package com.norritec.base.support.cobol;

import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.service.metainfo.PageBodyField;

/**
 * Writes back the page body a Java user exit of a page program changed into the program's D
 * copybook, in the layout of the buffer of the page service (see
 * {@link WebToCobolBufferConverter}).
 */
public final class WebToCobolBufferForUserExitConverter extends WebToCobolBufferConverter {

  private WebToCobolBufferForUserExitConverter(CobolByteBuffer buffer, DynamicAttributeObject input) {
    super(buffer, input);
  }

  /**
   * Writes the page body at the D copybook buffer's position.
   */
  public static void writePageBody(CobolByteBuffer dBuffer, PageBody body, PageBodyField bodyField) {
    new WebToCobolBufferForUserExitConverter(dBuffer, body).visitPageBody(bodyField);
  }
}
