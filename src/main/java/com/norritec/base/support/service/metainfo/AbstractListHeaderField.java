package com.norritec.base.support.service.metainfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 * The header of a list or search. The last index field tells how many entries the list holds; its
 * precision is the number of digits it takes.
 */
public abstract class AbstractListHeaderField extends CollectionField implements IHeaderField {
  /**
   * The precision of a count whose header element gives no countFieldSize (the service XML leaves
   * it out for 9 digit counts).
   */
  private static final int DEFAULT_LAST_INDEX_PRECISION = 9;

  private int lastIndexPrecision = DEFAULT_LAST_INDEX_PRECISION;
  private int byteSize;
  private String lastIndexFieldPath;
  private String actionFlagPath;
  private String moreRowsPath;

  public int getLastIndexPrecision() {
    return lastIndexPrecision;
  }

  public void setLastIndexPrecision(int lastIndexPrecision) {
    this.lastIndexPrecision = lastIndexPrecision;
  }

  /**
   * @return the singleton fields of this header, rows included, in the order they were added
   */
  public Iterator<SingletonField<?>> singletonIterator() {
    List<SingletonField<?>> singletons = new ArrayList<>();
    collectSingletons(this, singletons);
    return singletons.iterator();
  }

  private static void collectSingletons(ICollectionField collection, List<SingletonField<?>> singletons) {
    for (IField each : collection.getChildren()) {
      if (each instanceof SingletonField) {
        singletons.add((SingletonField<?>) each);
      } else if (each instanceof RowField) {
        collectSingletons((RowField) each, singletons);
      }
    }
  }

  public int getByteSize() {
    return byteSize;
  }

  protected void setByteSize(int byteSize) {
    this.byteSize = byteSize;
  }

  /**
   * Keeps the paths, in the program's record, of the header's own fields, as the header element's
   * attributes give them.
   */
  void readRecordPaths(Element element) {
    lastIndexFieldPath = element.attributeValue("lastIndexPath");
    actionFlagPath = element.attributeValue("actionFlagPath");
    moreRowsPath = element.attributeValue("moreRowsPath");
  }

  /**
   * @return the record path of the field holding the number of entries
   */
  public String getLastIndexFieldPath() {
    return lastIndexFieldPath;
  }

  public String getActionFlagPath() {
    return actionFlagPath;
  }

  public String getMoreRowsPath() {
    return moreRowsPath;
  }
}
