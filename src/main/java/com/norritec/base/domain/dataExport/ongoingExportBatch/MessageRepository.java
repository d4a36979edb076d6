package com.norritec.base.domain.dataExport.ongoingExportBatch;

import com.norritec.base.domain.common.CommonMessages;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Message repository for the ongoing export batch
 */
public class MessageRepository extends CommonMessages {

  private static MessageRepository instance;

  /**
   * The instance is created on the first message lookup and shared after that.
   */
  private static MessageRepository getInstance() {
    if (instance == null) {
      instance = new MessageRepository();
    }

    return instance;
  }

  /**
   * Get the total records processed from Queue.
   */
  public static ServerMessage totalRecordsProcessedFromQueue(int recordsProcessed) {
    MessageParameters params = new MessageParameters();
    // The message parameter takes a BigInteger, so the int count is widened first; for example,
    // 500 becomes BigInteger 500.
    params.addBigInteger(BigInteger.valueOf(recordsProcessed));

    // Each method ties one fixed message number to the order of the parameters it adds.
    return getInstance().getMessage(22117, params);
  }

    /**
     * No Backup Records Found For The Given Export Batch Run Number.
     */
    public static ServerMessage noBackupRecordsFound(BigInteger batchRunNumber) {
      MessageParameters params = new MessageParameters();
      params.addBigInteger(batchRunNumber);

      return getInstance().getMessage(22118, params);
    }

    /**
     * Total Entity Keys Restored
     */
    public static ServerMessage totalEntityKeysRestored(long entityKeysRestored) {
      MessageParameters params = new MessageParameters();
      // The count arrives as a long, so large restore totals convert without int overflow.
      params.addBigInteger(BigInteger.valueOf(entityKeysRestored));

      return getInstance().getMessage(22119, params);
    }

}
