package com.norritec.base.support.cobol;

/**
 * Raised when a COBOL program's SQL failed because the session carried no audit (service request)
 * information, which the database requires for the change. The session turns it into the message
 * about missing audit information.
 */
public class COBOLMissingAuditInfoSQLException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public COBOLMissingAuditInfoSQLException() {
    super("The SQL of a COBOL program failed because audit information is missing");
  }
}
