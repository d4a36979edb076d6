package com.norritec.base.api.serviceScript;

import java.util.Collections;
import java.util.List;

/**
 * The differences found comparing two XML elements (see {@link XMLUtilities#compare}): the path of
 * each node that differs, with what differs.
 */
public class XMLDifference {

  private final List<String> differences;

  XMLDifference(List<String> differences) {
    this.differences = Collections.unmodifiableList(differences);
  }

  public boolean areDifferent() {
    return !differences.isEmpty();
  }

  /**
   * @return each difference found, such as "/root/name: text 'a' is 'b'"
   */
  public List<String> getDifferences() {
    return differences;
  }

  @Override
  public String toString() {
    return areDifferent() ? differences.toString() : "no differences";
  }
}
