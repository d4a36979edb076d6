package com.norritec.base.domain.batch;

import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithm;
import com.norritec.base.domain.batch.batchControl.BatchControlAlgorithms;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains helper methods to manage LOS algorithms on batch controls.
 * 
 */
public class BatchLevelOfServiceHelper {
  private final static Logger logger = LoggerFactory.getLogger(BatchLevelOfServiceHelper.class);

  /**
   * This constructor has been marked as private to prevent this class from
   * being instantiated or subclassed.
   */
  private BatchLevelOfServiceHelper() {
    super();
  }

  /**
   * @param batchControlId
   *          The batch control id.
   * @return A concrete implementation of the {@link BatchLevelOfServiceAlgorithmSpot}.
   * @deprecated The new way is executeAndGetLevelOfServiceAlgSpotList(). This allows the runtime to
   *             have more than one LOS.
   */

  @Deprecated
  public static BatchLevelOfServiceAlgorithmSpot executeAndGetLevelOfServiceAlgSpot(
      BatchControl_Id batchControlId) {

    // Stays null when the batch control does not exist or has no level-of-service algorithm, and
    // null is what is returned then.
    BatchLevelOfServiceAlgorithmSpot batchControlAlgComp = null;
    BatchControl batchControl = null;

    batchControl = batchControlId.getEntity();

    if (batchControl != null) {
      BatchControlAlgorithm algo = getBLOSAlgorithm(batchControl);

      if (algo != null) {
        batchControlAlgComp = (BatchLevelOfServiceAlgorithmSpot) AlgorithmComponentCache
            .getAlgorithmComponent(algo.getAlgorithm().getId(),
                BatchLevelOfServiceAlgorithmSpot.class);
        batchControlAlgComp.setBatchControlId(batchControl.getId());

        // Failures from the algorithm are logged and not rethrown, so the caller still gets the
        // component, possibly without a level of service.
        try {
          batchControlAlgComp.invoke();

          if (batchControlAlgComp.getLevelOfService() == null) {
            logger.warn("Batch Control Level of Service Algorithm "
                + algo.getAlgorithm().getId().getIdValue() + " did not return a level of service.");
          }
        } catch (Exception e) {
          logger.error(BatchMessages.disabledLevelOfService(), e);
        }
      }
    }

    return batchControlAlgComp;
  }

  /**
   * This method will execute all level of service algorithm spots that are attached to a batch
   * control.
   * 
   * @param batchControlId
   *          The batch control id.
   * @return The invoked {@link BatchLevelOfServiceAlgorithmSpot} implementations.
   */
  public static List<BatchLevelOfServiceAlgorithmSpot> executeAndGetLevelOfServiceAlgSpotList(
      BatchControl_Id batchControlId) {
    // The list is empty when the batch control does not exist or has no level-of-service
    // algorithms.
    BatchLevelOfServiceAlgorithmSpot batchControlAlgComp = null;
    BatchControl batchControl = batchControlId.getEntity();
    List<BatchLevelOfServiceAlgorithmSpot> algoSpots = new ArrayList<BatchLevelOfServiceAlgorithmSpot>();

    if (batchControl != null) {
      List<BatchControlAlgorithm> algos = getBLOSAlgorithmList(batchControl);

      int size = algos.size();

      for (int i = 0; i < size; i++) {
        BatchControlAlgorithm algo = algos.get(i);

        batchControlAlgComp = (BatchLevelOfServiceAlgorithmSpot) AlgorithmComponentCache
            .getAlgorithmComponent(algo.getAlgorithm().getId(),
                BatchLevelOfServiceAlgorithmSpot.class);
        batchControlAlgComp.setBatchControlId(batchControl.getId());

        try {
          batchControlAlgComp.invoke();

          if (batchControlAlgComp.getLevelOfService() == null) {
            logger.warn("Batch Control Level of Service Algorithm "
                + algo.getAlgorithm().getId().getIdValue() + " did not return a level of service.");
          }
        } catch (Exception e) {
          logger.error(BatchMessages.disabledLevelOfService(), e);
        }

        // Each component is added even when its invoke failed, so the list has one entry per
        // attached algorithm.
        algoSpots.add(batchControlAlgComp);
      }
    }

    return algoSpots;
  }

  /**
   * This method will retrieve the batch control algorithm to execute for the batch control.
   * 
   * @param batchControl
   *          batch control which contains the algorithms to use
   * @return BatchControlAlgorithm
   */
  private static BatchControlAlgorithm getBLOSAlgorithm(BatchControl batchControl) {
    BatchControlAlgorithm algoToUse = null;
    // Picks the level-of-service algorithm with the lowest sequence. For sequences 20, 10 and 30
    // it picks 10. The strict comparison keeps the first one met when two sequences are equal.
    int seq = Integer.MAX_VALUE;
    BatchControlAlgorithms algorithms = batchControl.getAlgorithms();

    for (BatchControlAlgorithm algo : algorithms) {
      if (algo.fetchIdBatchControlSystemEvent().isGetLevelOfService()) {
        int algoSeq = algo.fetchIdSequence().intValue();

        if (algoSeq < seq) {
          algoToUse = algo;
          seq = algoSeq;
        }
      }
    }

    return algoToUse;
  }

  /**
   * Returns every level-of-service algorithm in the collection's iteration order, without sorting
   * by sequence.
   */
  private static List<BatchControlAlgorithm> getBLOSAlgorithmList(BatchControl batchControl) {
    List<BatchControlAlgorithm> batchControlAlgos = new ArrayList<BatchControlAlgorithm>();
    BatchControlAlgorithms algorithms = batchControl.getAlgorithms();

    for (BatchControlAlgorithm algo : algorithms) {
      if (algo.fetchIdBatchControlSystemEvent().isGetLevelOfService()) {
        batchControlAlgos.add(algo);
      }
    }

    return batchControlAlgos;
  }
}
