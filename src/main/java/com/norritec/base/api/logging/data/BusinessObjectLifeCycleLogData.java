/*
 * Holds a lifecycle status name with the algorithm log entries added to it, kept in the order they
 * were added.
 */
package com.norritec.base.api.logging.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The algorithms a business object ran for one lifecycle status.
 */
public class BusinessObjectLifeCycleLogData {

  private String name;
  private List<AlgorithmLogData> algorithmData = new ArrayList<AlgorithmLogData>();

  public BusinessObjectLifeCycleLogData() {
  }

  /**
   * @param name the lifecycle status
   */
  public BusinessObjectLifeCycleLogData(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void addLifeCycleAlgorithm(AlgorithmLogData algorithm) {
    // Goes through the getter so that its null check applies before adding.
    getAlgorithmData().add(algorithm);
  }

  public List<AlgorithmLogData> getAlgorithmData() {
    // The list is created again when null, so adding and reading never meet a null list.
    if (algorithmData == null) {
      algorithmData = new ArrayList<AlgorithmLogData>();
    }
    return algorithmData;
  }
}
