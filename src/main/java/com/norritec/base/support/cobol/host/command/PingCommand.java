package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RmiCallContext;
import com.norritec.base.support.cobol.host.RmiExecutionContext;

import java.io.IOException;
import java.io.Serializable;

/**
 * Checks that the other JVM is alive. The answer tells the calling JVM whether it should shut
 * itself down (for example because the server is shutting down or shunned it).
 */
public class PingCommand implements RmiHandshakingCommand, OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private transient RmiExecutionContext rmiExecutionContext;

  private transient RmiCallContext callContext;

  /**
   * The answer to a ping.
   */
  public static class Response implements OptimizedSerializable {

    private static final long serialVersionUID = 1L;

    private boolean shutdownRemoteJvm;

    public Response() {
    }

    Response(boolean shutdownRemoteJvm) {
      this.shutdownRemoteJvm = shutdownRemoteJvm;
    }

    /**
     * True when the calling JVM may go on.
     */
    public boolean isOk() {
      return !shutdownRemoteJvm;
    }

    /**
     * True when the calling JVM should shut itself down.
     */
    public boolean shutdownRemoteJvm() {
      return shutdownRemoteJvm;
    }

    @Override
    public void readOptimized(OptimizedInput input) throws IOException {
      shutdownRemoteJvm = input.readBoolean();
    }

    @Override
    public void writeOptimized(OptimizedOutput output) throws IOException {
      output.writeBoolean(shutdownRemoteJvm);
    }

    @Override
    public byte getTypeDescriptor() {
      return 7;
    }

    @Override
    public String toString() {
      return shutdownRemoteJvm ? "Ping response: shut down" : "Ping response: ok";
    }
  }

  @Override
  public void setRmiExecutionContext(RmiExecutionContext rmiExecutionContext) {
    this.rmiExecutionContext = rmiExecutionContext;
  }

  @Override
  public void setRmiCallContext(RmiCallContext callContext) {
    this.callContext = callContext;
  }

  @Override
  public Serializable invoke() {
    boolean shutdown = rmiExecutionContext != null && callContext != null
        && rmiExecutionContext.remoteCallerJVMToShutdown(callContext);
    return new Response(shutdown);
  }

  @Override
  public void readOptimized(OptimizedInput input) throws IOException {
    // a ping carries no data
  }

  @Override
  public void writeOptimized(OptimizedOutput output) throws IOException {
    // a ping carries no data
  }

  @Override
  public byte getTypeDescriptor() {
    return 6;
  }

  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, null);
  }
}
