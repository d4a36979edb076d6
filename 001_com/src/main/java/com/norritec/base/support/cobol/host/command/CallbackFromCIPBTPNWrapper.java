package com.norritec.base.support.cobol.host.command;

import java.io.Serializable;

/**
 * The callback object handed to a COBOL batch program for its calls back into Java.
 */
public class CallbackFromCIPBTPNWrapper implements CallbackFromCIPBTPNRmi, Serializable {

  private static final long serialVersionUID = 1L;
}
