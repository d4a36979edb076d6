package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.CobolToJavaGateway;
import com.norritec.base.support.cobol.host.CobolDataMemoryArea;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.IOException;
import java.io.Serializable;

/**
 * This command is used to call Java from COBOL through the
 * CobolToJavaGateway with the given data area.
 * 
 * @see com.norritec.base.support.cobol.CobolToJavaGateway
 */
public class CobolToJavaGatewayCommand implements RemoteCommand,
    OptimizedSerializable {

  /**
   * Null after the no-arg constructor until readOptimized fills it.
   */
  private CobolDataMemoryArea data;

  /**
   * This constructor is unused, but compiled in order to implement the
   * serializable interface.
   */
  public CobolToJavaGatewayCommand() {
  }

  public CobolToJavaGatewayCommand(CobolDataMemoryArea theData) {
    this.data = theData;
  }

  /**
   * The gateway's result is returned to the caller unchanged.
   */
  public Serializable invoke() {
    return CobolToJavaGateway.callJava(this.data);
  }
  
  @Override
  public String toString() {
    // Dereferences data, so this throws if data has not been set.
    return CommandDescriptionHelper.toString(this, data.toString());
  }

  public void readOptimized(OptimizedInput input) throws IOException {
    this.data = (CobolDataMemoryArea) input.readOptimized();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeOptimized(this.data);
  }

  public byte getTypeDescriptor() {
    // Distinct from the other descriptors used by these commands.
    return 20;
  }
}
