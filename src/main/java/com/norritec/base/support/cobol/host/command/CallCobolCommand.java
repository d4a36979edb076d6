package com.norritec.base.support.cobol.host.command;

import com.microfocus.cobol.CobolException;
import com.microfocus.cobol.RuntimeSystem;
import com.microfocus.cobol.lang.DataType;
import com.microfocus.cobol.lang.ParameterList;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCobolSQLProcess;
import com.norritec.base.support.cobol.host.RemoteCommand;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;

/**
 * This command is used to call COBOL from Java on the Host.  The buffer
 * used when communicating with COBOL is wrapped in a CobolCallback and
 * passed to the gateway COBOL program, either through a ParameterList
 * (cobrcall) or a parameter array (cobcall).  The response carries the
 * return code and the buffer back to the caller.
 */
public class CallCobolCommand implements RemoteCommand, OptimizedSerializable {

  /**
   * Static, so it is shared by every command in this JVM.
   */
  private static final Logger logger = LoggerFactory.getLogger(CallCobolCommand.class);

  /**
   * Set on the first invoke and never cleared here; volatile so that a read from another thread
   * sees the update.
   */
  private static volatile boolean cobolWasCalled = false;

  private String programName;
  private String gatewayProgramName;
  private boolean useCobrcall;
  private CobolByteBuffer bytes;
  private boolean logSQL;

  /**
   * This constructor is unused, but compiled in order to implement the serializable
   * interface.
   */
  public CallCobolCommand() {
  }

  public CallCobolCommand(CobolByteBuffer requestBytes, String programName,
      String gatewayProgramName, boolean useCobrcall, boolean logSQL) {
    this.bytes = requestBytes;
    this.programName = programName;
    this.gatewayProgramName = gatewayProgramName;
    this.useCobrcall = useCobrcall;
    this.logSQL = logSQL;
  }

  public Serializable invoke() {
    // Set before the call is attempted, so it stays true even when the call throws.
    cobolWasCalled = true;

    Response response = new Response();
    // Applied before the call so that it governs any SQL issued while COBOL runs.
    RemoteCobolSQLProcess.logSQL(this.logSQL);

    try {
      int srvControl = 2;
      // The return code is read from this object after the call, on either path.
      Integer returnInteger = new Integer(0);
      long start;
      if (this.useCobrcall) {
        ParameterList parmList = new ParameterList();
        parmList.add(new CobolCallback());
        start = logger.debugStart("Calling Cobol program '" + this.programName + "' via cobrcall");
        RuntimeSystem.cobrcall(returnInteger, gatewayProgramName, parmList, srvControl);
        response.setRetcode(returnInteger.intValue());
      } else {
        start = logger.debugStart("Calling Cobol program '" + this.programName + "' via cobcall");
        Object[] params = new Object[] { new CobolCallback() };
        // One usage entry per element of params; the two arrays must stay the same length.
        int[] usageDescriptions = new int[] { 1 };
        boolean passJNIEnvAndSelf = false;
        RuntimeSystem.cobcall(returnInteger, gatewayProgramName, params, usageDescriptions, passJNIEnvAndSelf, srvControl);
        response.setRetcode(returnInteger.intValue());
      }
  
      logger.debugTime("Returned from calling '" + this.programName + "' with return code " + response.getRetcode(), start);
      // The response carries the same buffer the callback handed to COBOL, so the caller reads the
      // call's results from it.
      response.setBytes(this.bytes);
      return response;

    } catch (Throwable e) {
      // Catches Throwable, so Errors as well as exceptions are logged and rethrown wrapped.
      throw LoggedException.wrap(logger, "An exception occurred calling cobol", e);
    }
  }

  /**
   * Adapts the CobolByteBuffer out of the command into Cobol's runtime data type so
   * it can be packaged for a cobcall.
   *
   */
  private class CobolCallback implements DataType {
    /**
     * Returns the array of the command's buffer on every call, so COBOL works on that buffer's
     * array.
     */
    public char[] getBytes() throws CobolException, Exception {
      return bytes.array();
    }

    public void synchronizeData() throws CobolException, Exception {
    }
  }

  public String toString() {
    return "CallCobolCommand: " + this.programName;
  }

  /**
   * Fields are read in the order writeOptimized writes them; change both methods together.
   */
  public void readOptimized(OptimizedInput input) throws IOException {
    this.bytes = (CobolByteBuffer) input.readOptimized();
    this.programName = input.readString();
    this.gatewayProgramName = input.readString();
    this.useCobrcall = input.readBoolean();
    this.logSQL = input.readBoolean();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeOptimized(this.bytes);
    output.writeString(this.programName);
    output.writeString(this.gatewayProgramName);
    output.writeBoolean(this.useCobrcall);
    output.writeBoolean(this.logSQL);
  }

  /**
   * Identifies this type in the optimized stream; the other types here use 17, 20, 23, 24, 26 and
   * 27.
   */
  public byte getTypeDescriptor() {
    return 16;
  }

  /**
   * This class is the response object of a cobol call.  It holds the
   * return code and the byte buffer used by the call.
   */
  public static class Response implements OptimizedSerializable {
    private CobolByteBuffer bytes;
    /**
     * Stays 0 until invoke sets it from the COBOL return code.
     */
    private int retcode = 0;

    public CobolByteBuffer getBytes() {
      return this.bytes;
    }

    private void setBytes(CobolByteBuffer bytes) {
      this.bytes = bytes;
    }

    public int getRetcode() {
      return this.retcode;
    }

    /**
     * Private, so only the enclosing command fills in a response.
     */
    private void setRetcode(int retcode) {
      this.retcode = retcode;
    }

    /**
     * Must mirror writeOptimized: retcode first, then the buffer in serializable form rather than
     * optimized form.
     */
    public void readOptimized(OptimizedInput input) throws IOException {
      this.retcode = input.readInt();
      this.bytes = (CobolByteBuffer) input.readSerializable();
    }

    public void writeOptimized(OptimizedOutput output) throws IOException {
      output.writeInt(this.retcode);
      output.writeSerializable(this.bytes);
    }

    public byte getTypeDescriptor() {
      return 17;
    }
  }

  /**
   * True once invoke has run in this JVM, whether or not the call succeeded.
   */
  public static boolean cobolWasCalled() {
    return cobolWasCalled;
  }
}
