package com.norritec.base.support.cobol.host.command;

import com.norritec.base.api.cobol.CICZSTATHelper;
import com.norritec.base.support.cobol.CobolByteBuffer;
import com.norritec.base.support.cobol.host.OptimizationUnnecessary;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.Serializable;

/**
 * This command is used to get a CobolByteBuffer with the ZSTAT fields populated to be used 
 * for batch invoke. 
 */
public class PopulateZSTATForBatchCommand implements RemoteCommand, OptimizationUnnecessary {

  /**
   * This command has no no-arg constructor and no optimized read or write, unlike the optimized
   * commands.
   */
  private final CobolByteBuffer zstatBytes; 

  public PopulateZSTATForBatchCommand( CobolByteBuffer zstatBytes ) {
    this.zstatBytes = zstatBytes;
  }
  
  @Override
  public Serializable invoke() {
    return CICZSTATHelper.populateZSTATFieldsForBatchCobol(this.zstatBytes);
  }

  @Override
  public String toString() {
    // Passes no detail, so the description names only the command.
    return CommandDescriptionHelper.toString(this, null );
  }
}
