/*
 * Checks that iterating a MaintenanceObjectChangesBucket yields each object's changed keys in
 * chunks sized by key width, in the order the changes were added.
 */
package com.norritec.base.domain.dataExport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The changed keys of a maintenance object are handed on in chunks of at most 240 key values.
 */
class MaintenanceObjectChangesBucketTest {

  /**
   * Builds rows keys of keyWidth values each, such as "3-1" for row 3, column 1, so every key
   * differs.
   */
  private static MaintenanceObjectChanges changes(String mo, int rows, int keyWidth) {
    List<List<String>> pks = new ArrayList<List<String>>();
    for (int i = 0; i < rows; i++) {
      List<String> key = new ArrayList<String>();
      for (int j = 0; j < keyWidth; j++) {
        key.add(i + "-" + j);
      }
      pks.add(key);
    }
    return new MaintenanceObjectChanges(mo, pks);
  }

  @Test
  void keysAreSplitByTheirWidth() {
    MaintenanceObjectChangesBucket bucket = new MaintenanceObjectChangesBucket();
    bucket.add(changes("MO1", 200, 3));
    bucket.add(changes("MO2", 5, 1));
    List<String> chunks = new ArrayList<String>();
    for (MaintenanceObjectChanges each : bucket) {
      chunks.add(each.getMo() + ":" + each.getPks().size());
    }
    // MO1's 200 keys of width 3 hold 600 values. Since 240 / 3 = 80 keys fit in a chunk, MO1 gives
    // 80, 80 and then the remaining 40, while MO2's 5 single-value keys fit in one chunk.
    assertEquals(Arrays.asList("MO1:80", "MO1:80", "MO1:40", "MO2:5"), chunks);
  }
}
