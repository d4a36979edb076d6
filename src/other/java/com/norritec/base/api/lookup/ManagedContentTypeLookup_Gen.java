package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * Managed Content Mime Type look-up <br>
 *
 */
public class ManagedContentTypeLookup_Gen extends AbstractRootLookup implements ManagedContentTypeLookup {

  /**
   * The deprecated accessor returns this instance itself, typed as ManagedContentTypeLookup.
   */
  @Deprecated
  protected ManagedContentTypeLookup getLookup(){
    return this;
  }  

  /**
   * @return The name of the field that corresponds to this lookup.
   */
  public String fieldName() {
    // Trailing blanks are part of the string, so an untrimmed comparison with
    // "MANAG_CONTENT_TYPE_FLG" fails.
    return "MANAG_CONTENT_TYPE_FLG        ";
  }

  /**
   * XSLTC <br>
   *
   * @return Whether the value of this enumeration instance is 'XSLTC'.
   */
  public boolean isTypeXsltc() {
    // XSLTC and XSLT are distinct values. An XSLTC instance answers false to isTypeXslt, so code
    // handling both must test both.
    return equals(constants.TYPE_XSLTC);
  }

  /**
   * XSLT <br>
   *
   * @return Whether the value of this enumeration instance is 'XSLT'.
   */
  public boolean isTypeXslt() {
    return equals(constants.TYPE_XSLT);
  }

  /**
   * XSD <br>
   *
   * @return Whether the value of this enumeration instance is 'XSD'.
   */
  public boolean isTypeXSD() {
    return equals(constants.TYPE_X_S_D);
  }

  /**
   * XML <br>
   *
   * @return Whether the value of this enumeration instance is 'XML'.
   */
  public boolean isTypeXML() {
    return equals(constants.TYPE_X_M_L);
  }

  /**
   * CSS <br>
   *
   * @return Whether the value of this enumeration instance is 'CSS'.
   */
  public boolean isTypeCss() {
    return equals(constants.TYPE_CSS);
  }

  /**
   * Whitelist <br>
   *
   * @return Whether the value of this enumeration instance is 'Whitelist'.
   */
  public boolean isTypeWhitelist() {
    return equals(constants.TYPE_WHITELIST);
  }

  /**
   * HTML <br>
   *
   * @return Whether the value of this enumeration instance is 'HTML'.
   */
  public boolean isTypeHtml() {
    return equals(constants.TYPE_HTML);
  }

  /**
   * JSCRIPT <br>
   *
   * @return Whether the value of this enumeration instance is 'JSCRIPT'.
   */
  public boolean isTypeJscript() {
    return equals(constants.TYPE_JSCRIPT);
  }


}
