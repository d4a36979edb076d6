package com.norritec.base.api.businessObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dom4j.Document;

/**
 * The result of a batch add of business object instances: the key of each instance added, in the
 * order of the request.
 */
public class BusinessObjectBatchAddResult {

  private final List<Document> addedKeys = new ArrayList<Document>();

  public void addAddedKey(Document key) {
    addedKeys.add(key);
  }

  /**
   * @return the keys of the instances added (each an instance holding the key fields)
   */
  public List<Document> getAddedKeys() {
    return Collections.unmodifiableList(addedKeys);
  }

  public int getNumberOfAddedObjects() {
    return addedKeys.size();
  }

  @Override
  public String toString() {
    return addedKeys.size() + " business object instances added";
  }
}
