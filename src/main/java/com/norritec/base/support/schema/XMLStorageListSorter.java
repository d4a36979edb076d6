package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Puts the rows of a list kept as XML in the order of their keys (the list's prime key fields, in
 * the order the schema gives them). Rows keep the places the list holds among the other nodes of
 * its parent; a list without key fields keeps its order.
 */
public final class XMLStorageListSorter {

  private XMLStorageListSorter() {
  }

  public static void sort(Element parent, SchemaListMD listMD) {
    if (parent == null) {
      return;
    }
    List<Element> rows = Dom4JHelper.getSameNameSpacedElements(parent, listMD.getName());
    if (rows.size() < 2) {
      return;
    }
    // in the order the schema gives them, as the extractor visits the list's fields
    final List<SchemaFieldMD> keyFields = new ArrayList<SchemaFieldMD>(
        ListElementPKExtractor.getPKValues(listMD, rows.get(0)).keySet());
    if (keyFields.isEmpty()) {
      return;
    }
    final List<Map<SchemaFieldMD, Comparable>> keys = new ArrayList<Map<SchemaFieldMD, Comparable>>();
    final List<Element> sorted = new ArrayList<Element>(rows);
    for (Element each : sorted) {
      keys.add(ListElementPKExtractor.getPKComparableValues(listMD, each));
    }
    List<Integer> order = new ArrayList<Integer>();
    for (int i = 0; i < sorted.size(); i++) {
      order.add(i);
    }
    Collections.sort(order, new Comparator<Integer>() {
      @Override
      @SuppressWarnings({"unchecked", "rawtypes"})
      public int compare(Integer one, Integer other) {
        for (SchemaFieldMD field : keyFields) {
          Comparable a = keys.get(one).get(field);
          Comparable b = keys.get(other).get(field);
          if (a == b) {
            continue;
          }
          if (a == null) {
            return -1;
          }
          if (b == null) {
            return 1;
          }
          int result;
          try {
            result = a.compareTo(b);
          } catch (ClassCastException e) {
            result = a.toString().compareTo(b.toString());
          }
          if (result != 0) {
            return result;
          }
        }
        return 0;
      }
    });
    List<Node> content = new ArrayList<Node>(parent.content());
    int next = 0;
    for (int i = 0; i < content.size(); i++) {
      if (rows.contains(content.get(i))) {
        content.set(i, sorted.get(order.get(next++)));
      }
    }
    parent.setContent(content);
  }
}
