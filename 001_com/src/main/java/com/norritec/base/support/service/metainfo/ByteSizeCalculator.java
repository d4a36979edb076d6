package com.norritec.base.support.service.metainfo;

/**
 * Adds up the COBOL buffer bytes that a collection of fields takes.
 */
final class ByteSizeCalculator {
  private ByteSizeCalculator() {
  }

  /**
   * The bytes of every buffer field of the header, rows included, in the order they were added.
   */
  static int computeHeaderSize(ICollectionField header) {
    return computeSize(header);
  }

  static int computeSize(ICollectionField collection) {
    int size = 0;
    for (IField each : collection.getChildren()) {
      if (each instanceof ICobolBufferField) {
        size += ((ICobolBufferField) each).getCobolBufferSize();
      } else if (each instanceof AbstractListField) {
        size += ((AbstractListField) each).getTotalBodyByteSize();
      } else if (each instanceof ICollectionField) {
        size += computeSize((ICollectionField) each);
      }
    }
    return size;
  }
}
