package com.norritec.base.support.cobol.host;

/**
 * Told when a connection to a COBOL host JVM is shunned (takes no new requests and is shut down
 * once idle).
 */
public interface ShunListener {

  void connectionShunned(RemoteJVMConnection connection);
}
