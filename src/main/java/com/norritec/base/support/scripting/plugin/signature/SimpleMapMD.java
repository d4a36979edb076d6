/*
 * Maps a Java map as a group whose only child is the list "entry", each row holding "key" and
 * "value" nodes built for the key and value classes. On writing, MapBinding gives that list the
 * map's entries and EntryBinding splits each entry into key and value. On reading, EntryBinding
 * turns each row back into an entry and MapBinding gathers them into a new ordered map.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.schema.metadata.SchemaMDContainer;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A property holding a Java map: a group with a list "entry" whose rows hold the "key" and the
 * "value" of each entry, such as parm/hard/values/entry/key.
 */
public class SimpleMapMD extends SignatureGroupMD {

  public static final String ENTRY_NAME = "entry";

  public static final String KEY_NAME = "key";

  public static final String VALUE_NAME = "value";

  public SimpleMapMD(SchemaMDContainer parent, String nodeName, Class<?> nodeClass, Class<?> keyClass, Class<?> valueClass) {
    super(parent, nodeClass, new MapBinding(nodeClass, keyClass, valueClass));
  }

  private static final class MapBinding extends NodeValueBinding {

    private final Class<?> keyClass;

    private final Class<?> valueClass;

    MapBinding(Class<?> mapClass, Class<?> keyClass, Class<?> valueClass) {
      super(mapClass);
      this.keyClass = keyClass;
      this.valueClass = valueClass;
    }

    @Override
    protected void createChildNodes(SchemaMDContainer container, Map<String, NodeMD> children) {
      // The group's one child is a list of Map.Entry items, and its rows take their key and value
      // nodes from EntryBinding.
      children.put(ENTRY_NAME, new SignatureListElementMD(container, Map.Entry.class, new EntryBinding(keyClass, valueClass)));
    }

    @Override
    protected Map<String, Object> getChildValues(Object value) {
      // The entries are copied into a list, so the entry list node writes one "entry" element for
      // each map entry.
      return Collections.<String, Object> singletonMap(ENTRY_NAME, new ArrayList<Object>(((Map<?, ?>) value).entrySet()));
    }

    /**
     * A map without entries is an empty map; entries keep their order.
     */
    @Override
    protected Object createValue(Map<String, Object> childValues, Object existingValue) {
      Map<Object, Object> result = new LinkedHashMap<Object, Object>();
      // This is null when the document has no "entry" elements, since the list node then reads
      // nothing, so an empty map is returned.
      Object entries = childValues.get(ENTRY_NAME);
      if (entries != null) {
        // A repeated key keeps its first position but takes the last value: rows (a,1), (b,2),
        // (a,3) give {a=3, b=2}.
        for (Object each : (Collection<?>) entries) {
          Map.Entry<?, ?> entry = (Map.Entry<?, ?>) each;
          result.put(entry.getKey(), entry.getValue());
        }
      }
      return result;
    }
  }

  private static final class EntryBinding extends NodeValueBinding {

    private final Class<?> keyClass;

    private final Class<?> valueClass;

    EntryBinding(Class<?> keyClass, Class<?> valueClass) {
      super(Map.Entry.class);
      this.keyClass = keyClass;
      this.valueClass = valueClass;
    }

    @Override
    protected void createChildNodes(SchemaMDContainer container, Map<String, NodeMD> children) {
      // The key and value nodes are made for their declared classes, so either may be a scalar, an
      // XML value or a group.
      children.put(KEY_NAME, PropertyMDFactory.create(container, keyClass, KEY_NAME, false));
      children.put(VALUE_NAME, PropertyMDFactory.create(container, valueClass, VALUE_NAME, false));
    }

    @Override
    protected Map<String, Object> getChildValues(Object value) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
      Map<String, Object> result = new LinkedHashMap<String, Object>();
      result.put(KEY_NAME, entry.getKey());
      result.put(VALUE_NAME, entry.getValue());
      return result;
    }

    @Override
    protected Object createValue(Map<String, Object> childValues, Object existingValue) {
      // A key or value with no entry in childValues becomes a null in the entry.
      return new AbstractMap.SimpleEntry<Object, Object>(childValues.get(KEY_NAME), childValues.get(VALUE_NAME));
    }
  }
}
