package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.CobolToJavaGateway;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;
import com.norritec.shared.common.ServerMessage;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * This command is used to update the ZMSGN cobol variable with the contents of 
 * the passed in CobolByteBuffer and the warnings list and return the same. 
 * 
 * @see com.norritec.base.support.cobol.CobolToJavaGateway#updateCICZMSGNWithWarning(CobolByteBuffer, ArrayList)
 */
public class UpdateZMSGNWithWarningCommand implements RemoteCommand, OptimizedSerializable {

  private CobolByteBuffer messageBuffer;
  /**
   * Declared as ArrayList rather than List so that the field's type is Serializable, as
   * writeSerializable needs.
   */
  private ArrayList<ServerMessage> warnings;  
  
  /**
   * This constructor is unused, but compiled in order to implement the serializable
   * interface.
   */
  public UpdateZMSGNWithWarningCommand() {
  }

  public UpdateZMSGNWithWarningCommand(CobolByteBuffer messageBuffer, ArrayList<ServerMessage> warnings) {
    this.messageBuffer = messageBuffer;
    this.warnings = warnings;
  }
  
  /**
   * Both values go to the gateway unchanged; null warnings are passed through as null.
   */
  public Serializable invoke() {
    return CobolToJavaGateway.updateCICZMSGNWithWarning(this.messageBuffer, this.warnings);
  }
  
  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, null );
  }

  /**
   * Must mirror writeOptimized: the buffer in optimized form first, then the warnings in
   * serializable form.
   */
  public void readOptimized(OptimizedInput input) throws IOException {
    this.messageBuffer = (CobolByteBuffer) input.readOptimized();
    // An unchecked cast: element types are not checked here, so a wrong element type fails only
    // when it is used as a ServerMessage.
    this.warnings = (ArrayList<ServerMessage>) input.readSerializable();    
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeOptimized(this.messageBuffer);
    output.writeSerializable(this.warnings);    
  }

  public byte getTypeDescriptor() {
    // Distinct from the other descriptors used by these commands.
    return 27;
  }

}
