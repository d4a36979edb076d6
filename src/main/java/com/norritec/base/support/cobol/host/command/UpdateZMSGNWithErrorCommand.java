package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolToJavaGateway;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.IOException;
import java.io.Serializable;

/**
 * This command is used to update the ZMSGN cobol variable with the contents of 
 * the passed in CobolByteBuffer and return the same.
 * 
 * @see com.norritec.base.support.cobol.CobolToJavaGateway#updateCICZMSGNWithError(CobolByteBuffer)
 */
public class UpdateZMSGNWithErrorCommand implements RemoteCommand, OptimizedSerializable {

  /**
   * Null after the no-arg constructor until readOptimized fills it.
   */
  private CobolByteBuffer messageBuffer; 
  
  /**
   * This constructor is unused, but compiled in order to implement the serializable
   * interface.
   */
  public UpdateZMSGNWithErrorCommand() {
  }

  public UpdateZMSGNWithErrorCommand(CobolByteBuffer messageBuffer) {
    this.messageBuffer = messageBuffer;
  }
  
  public Serializable invoke() {
    // Returns whatever the gateway returns for this buffer, which the class comment describes as
    // the updated buffer.
    return CobolToJavaGateway.updateCICZMSGNWithError(messageBuffer);
  }

  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, null );
  }

  /**
   * Must mirror writeOptimized, which writes only the buffer in optimized form.
   */
  public void readOptimized(OptimizedInput input) throws IOException {
    this.messageBuffer = (CobolByteBuffer) input.readOptimized();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeOptimized(this.messageBuffer);
  }

  public byte getTypeDescriptor() {
    // Distinct from the other descriptors used by these commands.
    return 24;
  }


}
