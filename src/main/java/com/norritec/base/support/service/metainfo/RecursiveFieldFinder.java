package com.norritec.base.support.service.metainfo;

/**
 * Finds a singleton field by name in a body or in any list beneath it.
 */
public final class RecursiveFieldFinder {
  private RecursiveFieldFinder() {
  }

  /**
   * @return the first field of that name, looking in the body itself before its lists, or null
   */
  public static SingletonField<?> find(String name, IBodyField body) {
    SingletonField<?> field = body.getSingletonChild(name);
    if (field != null) {
      return field;
    }
    for (ListField each : body.getLists()) {
      field = find(name, each.getBody());
      if (field != null) {
        return field;
      }
    }
    return null;
  }
}
