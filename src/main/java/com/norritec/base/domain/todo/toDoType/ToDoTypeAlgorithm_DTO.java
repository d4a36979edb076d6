/*
 * Holds the version and algorithm id of a To Do Type algorithm. The key is kept by the base class
 * and read back through getId, and newEntity hands creation of the entity to the base class.
 */
package com.norritec.base.domain.todo.toDoType;

import com.norritec.base.api.Versioned;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of ToDoTypeAlgorithm; newEntity builds the entity from them.
 */
public class ToDoTypeAlgorithm_DTO extends AbstractDataTransferObject<ToDoTypeAlgorithm> implements Versioned {

  private long version;
  private Algorithm_Id algorithmId;

  @Override
  public String entityName() {
    return "toDoTypeAlgorithm";
  }

  @Override
  public ToDoTypeAlgorithm_Id getId() {
    return (ToDoTypeAlgorithm_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public Algorithm_Id getAlgorithmId() {
    return algorithmId;
  }

  public void setAlgorithmId(Algorithm_Id theValue) {
    algorithmId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Algorithm fetchAlgorithm() {
    Algorithm_Id id = getAlgorithmId();
    if (id == null || id.isNull()) {
      return null;
    }
    // Loads the algorithm through its id on each call; nothing is cached here.
    return id.getEntity();
  }

  @Override
  public ToDoTypeAlgorithm newEntity() {
    return abstractNewEntity();
  }
}
