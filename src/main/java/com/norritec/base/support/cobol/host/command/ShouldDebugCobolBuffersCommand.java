/*
 * Asks GenericCobolServiceProgram whether COBOL buffers should be dumped and returns that answer
 * as the command's result. The command has no fields, so its optimized read and write exchange no
 * data.
 */
package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.GenericCobolServiceProgram;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.IOException;
import java.io.Serializable;

/**
 * This command is used to determine whether Cobol buffers should be dumped
 * to the log.
 * 
 * @see com.norritec.base.support.cobol.GenericCobolServiceProgram#shouldDebugCobolBuffers()
 */
public class ShouldDebugCobolBuffersCommand implements RemoteCommand, OptimizedSerializable {

  public Serializable invoke() {
    return GenericCobolServiceProgram.shouldDebugCobolBuffers();
  }
  
  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, null);
  }

  /**
   * With no fields there is nothing to read, and writeOptimized must stay equally empty to keep
   * the stream in step.
   */
  public void readOptimized(OptimizedInput input) throws IOException {
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
  }

  public byte getTypeDescriptor() {
    return 23;
  }
}
