/*
 * Tells whether a held encoding value is the ANSI or the UTF-8 constant of MessageEncodingLookup
 * by comparing getLookup() with each; those constants must already be initialized.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MessageEncodingLookup_Gen extends AbstractComponentLookup<MessageEncodingLookup> {

  @Override
  public String fieldName() {
    return "MSG_ENCODING_FLG              ";
  }

  public boolean isAnsiMessageEncoding() {
    return this.getLookup().equals(MessageEncodingLookup.constants.ANSI_MESSAGE_ENCODING);
  }

  public boolean isUtf8MessageEncoding() {
    return this.getLookup().equals(MessageEncodingLookup.constants.UTF_8_MESSAGE_ENCODING);
  }
}
