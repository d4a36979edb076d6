package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.schema.metadata.mapping.SchemaRowMapping;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.SingletonField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the row of an existing list that is the same row as a given one: the row with the same
 * values in the prime key fields of the list.
 */
public final class ExistingListBodyFinder {

  private ExistingListBodyFinder() {
  }

  /**
   * @return the row of the existing list with the body's key values; null when there is none, or
   *         when the list has no key fields or the body no key values
   */
  public static AbstractBody findExistingListBody(ListField listField, ListBody body, ItemList<ListBody> existingList) {
    if (existingList == null || body == null) {
      return null;
    }
    return findExistingListBody(listField, body, existingList.getList());
  }

  /**
   * @return the row of the existing rows with the body's key values, or null
   */
  public static ListBody findExistingListBody(ListField listField, AbstractBody body, List<ListBody> existingRows) {
    List<String> keyFields = getKeyFieldNames(listField);
    if (keyFields.isEmpty() || existingRows == null) {
      return null;
    }
    boolean anyValue = false;
    for (String each : keyFields) {
      if (!SchemaRowMapping.asText(body.get(each)).isEmpty()) {
        anyValue = true;
      }
    }
    if (!anyValue) {
      return null;
    }
    for (ListBody each : existingRows) {
      if (each != body && sameKey(keyFields, body, each)) {
        return each;
      }
    }
    return null;
  }

  /**
   * @return the names of the prime key fields of the list's rows
   */
  public static List<String> getKeyFieldNames(ListField listField) {
    List<String> result = new ArrayList<String>();
    if (listField == null || listField.getBody() == null) {
      return result;
    }
    for (Iterator<SingletonField> iter = listField.getBody().singletonIterator(); iter.hasNext();) {
      SingletonField<?> each = iter.next();
      if (each.isPrimeKey()) {
        result.add(each.getName());
      }
    }
    return result;
  }

  private static boolean sameKey(List<String> keyFields, AbstractBody one, AbstractBody other) {
    for (String each : keyFields) {
      if (!SchemaRowMapping.asText(one.get(each)).equals(SchemaRowMapping.asText(other.get(each)))) {
        return false;
      }
    }
    return true;
  }
}
