package com.norritec.base.support.cobol.host.command;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The object a COBOL batch program (through CIPBTPN, the batch parameter navigation) calls back
 * into Java with. COBOL receives it from CobolToJavaClient.newCallbackFromCIPBTPN.
 */
public interface CallbackFromCIPBTPNRmi extends Remote {

  /**
   * The next standard parameter of the submission, trimmed, or "" when it has no value.
   */
  String getNextStandardParm() throws RemoteException;

  /**
   * The next extra parameter as "[parm]=[value]", or "" when none remain.
   */
  String getNextExtraParm() throws RemoteException;

  /**
   * The submission's switch telling whether the process date was defaulted.
   */
  String getProcessDateDefaultedSwitch() throws RemoteException;
}
