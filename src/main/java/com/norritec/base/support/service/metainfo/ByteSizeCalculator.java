package com.norritec.base.support.service.metainfo;

/**
 * Adds up the COBOL buffer bytes that a collection of fields takes.
 */
final class ByteSizeCalculator {
  private ByteSizeCalculator() {
  }

  /**
   * The bytes of the header's own flag, which comes first in the buffer (the action flag of a page
   * header, the search by flag of a search header, the alert row index of a list header), then of
   * every buffer field of the header, rows included.
   */
  static int computeHeaderSize(ICollectionField header) {
    int size = computeSize(header);
    if (header instanceof PageHeaderField) {
      size += ((PageHeaderField) header).getActionFlag().getSize();
    } else if (header instanceof SearchHeaderField) {
      size += ((SearchHeaderField) header).getSearchByFlag().getSize();
    } else if (header instanceof ListHeaderField) {
      size += ((ListHeaderField) header).getAlertRowIndexPrecision();
    }
    return size;
  }

  static int computeSize(ICollectionField collection) {
    int size = 0;
    for (IField each : collection.getChildren()) {
      if (each instanceof ICobolBufferField) {
        size += ((ICobolBufferField) each).getCobolBufferSize();
      } else if (each instanceof RowActionFlagField) {
        size += ((RowActionFlagField) each).getActionFlag().getSize();
      } else if (each instanceof AbstractListField) {
        size += ((AbstractListField) each).getTotalBodyByteSize();
      } else if (each instanceof ICollectionField) {
        size += computeSize((ICollectionField) each);
      }
    }
    return size;
  }
}
