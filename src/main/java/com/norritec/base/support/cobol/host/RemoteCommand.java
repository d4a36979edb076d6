package com.norritec.base.support.cobol.host;

import java.io.Serializable;

/**
 * A command carried out in another JVM (the COBOL host, or back in the application JVM for
 * callbacks from COBOL). Its result travels back to the caller.
 */
public interface RemoteCommand extends Serializable {

  Serializable invoke();
}
