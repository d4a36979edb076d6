package com.norritec.base.support.webService.schema.constants;

/**
 * The parts of a getOperation attribute value (e.g. <code>mo:'ACCOUNT';pk1:accountId;</code> or
 * <code>iws:'X';operation:'Y';parms:[a:b;];</code>), named by the prefix that starts each part.
 */
public enum WebServiceSchemaGetOperationAttributeValuePrefix {

  mo, pk, iws, operation, parms;

  /**
   * @return the prefix as written in the attribute value, without its colon
   */
  public String prefixValue() {
    return name();
  }
}
