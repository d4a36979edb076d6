/*
 * Collects record primary keys for export, one inner list of key values per record, added in order
 * and returned as the same live list.
 */
package com.norritec.base.domain.dataExport.initialExportBatch;

import com.norritec.base.api.datatypes.Id;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a class to hold a list of Ids.
 *
 */
public class ExportId implements Id {
  private List<List<String>> primaryKeys;

  public ExportId() {
    primaryKeys = new ArrayList<>();
  }

  public void addToList(List<String> pks) {
    primaryKeys.add(pks);
  }

  public List<List<String>> getKeyList() {
    return primaryKeys;
  }

  @Override
  public void appendContents(StringBuilder builder) {
  }

  @Override
  public boolean isNull() {
    // Reports non-null even when no keys have been added.
    return false;
  }
}
