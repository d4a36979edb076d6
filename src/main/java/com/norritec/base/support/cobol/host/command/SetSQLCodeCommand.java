/*
 * Sets the SQL code on the backend of one COBOL SQL process in the current session, which
 * SimpleCobolSQLCommand.getBackend finds or creates. A command is rebuilt on the receiving side by
 * the no-argument constructor followed by readOptimized, which reads the fields in the order
 * writeOptimized writes them.
 */
package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.IOException;
import java.io.Serializable;

/**
 * Sets the SQL code of a COBOL SQL process in the application JVM.
 */
public class SetSQLCodeCommand implements RemoteCommand, OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private String sqlProcessId;

  private int sqlCode;

  /**
   * For reading the command from the stream.
   */
  public SetSQLCodeCommand() {
  }

  public SetSQLCodeCommand(String sqlProcessId, int sqlCode) {
    this.sqlProcessId = sqlProcessId;
    this.sqlCode = sqlCode;
  }

  public Serializable invoke() {
    // The process id is looked up in the session's map, so an id with no backend yet gets a new
    // one that holds only this code. Nothing is sent back.
    SimpleCobolSQLCommand.getBackend(sqlProcessId).setSqlCode(sqlCode);
    return null;
  }

  /**
   * The read order must match writeOptimized, string first and int second, or the code would be
   * read from the bytes of the id.
   */
  public void readOptimized(OptimizedInput input) throws IOException {
    sqlProcessId = input.readString();
    sqlCode = input.readInt();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeString(sqlProcessId);
    output.writeInt(sqlCode);
  }

  public byte getTypeDescriptor() {
    // Differs from the descriptors of SetSQLCommand (21) and SimpleCobolSQLCommand (4).
    return 22;
  }

  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, sqlProcessId + " code " + sqlCode);
  }
}
