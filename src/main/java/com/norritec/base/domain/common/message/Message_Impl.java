package com.norritec.base.domain.common.message;

import com.norritec.shared.common.StringUtilities;

/**
 * A message of a category, with its texts per language.
 */
public abstract class Message_Impl extends Message_Gen {

  public String fetchActiveMessageText() {
    String customerText = thisEntity().fetchLanguageCustomerSpecificMessageText();
    return StringUtilities.isBlankOrNull(customerText) ? thisEntity().fetchLanguageMessageText() : customerText;
  }
}
