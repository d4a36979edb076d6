package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.lookup.BatchControlSystemEventLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.shared.common.ApplicationError;

/**
 * Static-only helper that resolves a batch control's plugin algorithms and their spot components.
 */
public final class PluginDrivenAlgorithmSpotHelper {


  private PluginDrivenAlgorithmSpotHelper() {
    //  Prevents instantiation of this class
  }

  /**
   * Gets the algorithm from BatchControl.
   * 
   * @param batchControl an object of the BatchControl entity
   * @return the {@link Algorithm_Id} of the batch control
   */
  public static Algorithm_Id getSelectRecordsAlgorithmId(BatchControl batchControl) {
    return getBatchAlgorithmId(batchControl, BatchControlSystemEventLookup.constants.SELECT_RECORDS);
  }

  /**
   * Gets the algorithm from BatchControl.
   * 
   * @param batchControl an object of the BatchControl entity
   * @return the {@link Algorithm_Id} of the batch control
   */
  public static Algorithm_Id getProcessRecordAlgorithmId(BatchControl batchControl) {
    return getBatchAlgorithmId(batchControl, BatchControlSystemEventLookup.constants.PROCESS_RECORD);
  }

  /**
   * Gets the algorithm from BatchControl.
   * 
   * @param batchControl an object of the BatchControl entity
   * @return the {@link Algorithm_Id} of the batch control
   */
  public static Algorithm_Id getUploadFileAlgorithmId(BatchControl batchControl) {
    return getBatchAlgorithmId(batchControl, BatchControlSystemEventLookup.constants.FILE_UPLOAD);
  }

  /**
   * Gets the batches algorithm from Batch Control.
   * 
   * @param batchControl
   * @param pluginType
   * @return the {@link Algorithm_Id} of the batch control
   */
  private static Algorithm_Id getBatchAlgorithmId(BatchControl batchControl, BatchControlSystemEventLookup pluginType) {
    // Returns null when the batch control has no algorithm for this system event. The null is
    // turned into an ApplicationError naming the batch control and the missing plugin type, rather
    // than failing later on the getAlgorithm call.
    BatchControlAlgorithm batchControlAlg = batchControl.getAlgorithm(pluginType);
    if (batchControlAlg == null) {
      throw new ApplicationError(MessageRepository.batchControlMissingPlugin(batchControl.getId(),
          pluginType));
    }

    return batchControlAlg.getAlgorithm().getId();
  }

  /**
   * Gets the PluginSpot of the Select Records algorithm.
   * 
   * @param algorithmId
   * @return {@link BatchSelectRecordsAlgorithmSpot}
   */
  public static BatchSelectRecordsAlgorithmSpot getSelectRecordsAlgorithmSpot(Algorithm_Id algorithmId) {
    // Looks the component up in the cache by algorithm id and spot interface. The algorithm's type
    // must implement the requested spot.
    return AlgorithmComponentCache.getAlgorithmComponent(algorithmId, BatchSelectRecordsAlgorithmSpot.class);
  }

  /**
   * Gets the PluginSpot of the Process Records algorithm.
   * 
   * @param algorithmId
   * @return {@link BatchProcessRecordAlgorithmSpot}
   */
  public static BatchProcessRecordAlgorithmSpot getProcessRecordAlgorithmSpot(Algorithm_Id algorithmId) {
    return AlgorithmComponentCache.getAlgorithmComponent(algorithmId, BatchProcessRecordAlgorithmSpot.class);
  }

  /**
   * Gets the PluginSpot of the Upload File algorithm.
   * 
   * @param algorithmId
   * @return {@link BatchUploadFileAlgorithmSpot}
   */
  public static BatchUploadFileAlgorithmSpot getUploadFileAlgorithmSpot(Algorithm_Id algorithmId) {
    return AlgorithmComponentCache.getAlgorithmComponent(algorithmId, BatchUploadFileAlgorithmSpot.class);
  }
}
