package com.norritec.base.support.cobol.host.command;

import java.rmi.Remote;

/**
 * The object a COBOL batch program (through CIPBTPN, the batch parameter navigation) calls back
 * into Java with. COBOL receives it from CobolToJavaClient.newCallbackFromCIPBTPN.
 */
public interface CallbackFromCIPBTPNRmi extends Remote {
}
