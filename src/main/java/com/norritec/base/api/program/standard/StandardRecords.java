package com.norritec.base.api.program.standard;

import com.norritec.base.domain.common.data.RecordCICZMSGN;
import com.norritec.base.domain.common.data.RecordCICZSTAT;

/**
 * The records every program receives: the status record (ZSTAT) and the message record (ZMSGN)
 * through which programs report their outcome and messages to their callers.
 */
public class StandardRecords {

  private final RecordCICZSTAT recordZSTAT;

  private final RecordCICZMSGN recordZMSGN;

  /**
   * Creates new, initialized standard records.
   */
  public StandardRecords() {
    this.recordZSTAT = RecordCICZSTAT.Factory.FACTORY.newInstance();
    this.recordZMSGN = RecordCICZMSGN.Factory.FACTORY.newInstance();
  }

  public RecordCICZSTAT getRecordZSTAT() {
    return recordZSTAT;
  }

  public RecordCICZMSGN getRecordZMSGN() {
    return recordZMSGN;
  }
}
