package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.DBLocalCobolSQLProcessBackend;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteCommand;

import java.io.IOException;
import java.io.Serializable;

/**
 * Sends the description of a COBOL SQL process's statement to the application JVM, where the
 * process's backend takes it over; the answer is the statement's text as the backend runs it.
 */
public class SetSQLCommand implements RemoteCommand, OptimizedSerializable {

  private static final long serialVersionUID = 1L;

  private String sqlProcessId;

  private SQLSetupValues sqlSetupValues;

  /**
   * For reading the command from the stream.
   */
  public SetSQLCommand() {
  }

  public SetSQLCommand(String sqlProcessId, SQLSetupValues sqlSetupValues) {
    this.sqlProcessId = sqlProcessId;
    this.sqlSetupValues = sqlSetupValues;
  }

  public Serializable invoke() {
    DBLocalCobolSQLProcessBackend backend = SimpleCobolSQLCommand.getBackend(sqlProcessId);
    backend.applySetupValues(sqlSetupValues);
    return backend.getSQL();
  }

  public void readOptimized(OptimizedInput input) throws IOException {
    sqlProcessId = input.readString();
    sqlSetupValues = (SQLSetupValues) input.readSerializable();
  }

  public void writeOptimized(OptimizedOutput output) throws IOException {
    output.writeString(sqlProcessId);
    output.writeSerializable(sqlSetupValues);
  }

  public byte getTypeDescriptor() {
    return 21;
  }

  @Override
  public String toString() {
    return CommandDescriptionHelper.toString(this, sqlProcessId + " " + sqlSetupValues);
  }
}
