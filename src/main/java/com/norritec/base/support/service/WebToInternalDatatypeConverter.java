/*
 * Walks a page body and its nested list bodies alongside the service's body metadata, building a
 * DataElement tree of the same shape. convert finds the metadata, copyInto copies attributes and
 * lists recursively, and toInternal changes each attribute value by its field's type.
 * toInternalForProperty does the same for a DTO property, but chooses the conversion from the
 * property's Java type rather than the metadata. Lookups are resolved through the container of
 * ContextHolder.getContext().
 */
package com.norritec.base.support.service;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListBody;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.NoLookupClassForFieldException;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.Constants;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SingletonField;

import java.util.Iterator;
import java.util.Map;

/**
 * Converts the body of a page service (values with web types) into the data of a Java page
 * maintenance (values with the framework's types), by the types the service's metadata gives its
 * fields: lookups become lookup values, dates, date-times and times their types, switches
 * {@link Bool}. Fields the metadata does not know are kept as they are.
 */
public final class WebToInternalDatatypeConverter {

  private WebToInternalDatatypeConverter() {
  }

  public static DataElement convert(PageBody body) {
    MetaInformation metaInfo = body.getMetaInfo();
    // Metadata other than a PageField leaves bodyField null, and then every value is copied
    // unconverted, lists included.
    AbstractBodyField bodyField = (metaInfo instanceof PageField) ? ((PageField) metaInfo).getBody() : null;
    DataElement element = new DataElement();
    copyInto(body, bodyField, element);
    return element;
  }

  private static void copyInto(AbstractBody body, AbstractBodyField bodyField, DataElement element) {
    for (Map.Entry<String, Object> each : body.getAttributes().entrySet()) {
      // The action flag attribute goes to the element's action flag, not to its values, and must
      // hold a String; each other attribute is converted by the singleton field of the same name,
      // if the body metadata has one.
      if (Constants.ACTION_FLAG.equals(each.getKey())) {
        element.setActionFlag((String) each.getValue());
        continue;
      }
      SingletonField<?> field = bodyField == null ? null : bodyField.getSingletonChild(each.getKey());
      element.put(each.getKey(), toInternal(field, each.getKey(), each.getValue()));
    }
    for (Iterator<String> names = body.listIterator(); names.hasNext();) {
      String listName = names.next();
      ItemList<ListBody> list = body.getList(listName);
      // A list unknown to the metadata is still copied, with a null body field, so its rows keep
      // their values as they are.
      ListField listField = bodyField == null ? null : bodyField.getList(listName);
      ItemList<DataElement> internalList = element.newList(listName);
      for (ListBody each : list) {
        DataElement child = new DataElement();
        // Rows recurse with the list's own body metadata, so nested lists convert to any depth.
        copyInto(each, listField == null ? null : listField.getBody(), child);
        // Because this runs after the recursion, a non-null action flag of the row body replaces
        // one copied from an action flag attribute inside copyInto.
        if (each.getActionFlag() != null) {
          child.setActionFlag(each.getActionFlag());
        }
        internalList.add(child);
      }
    }
  }

  /**
   * @return the web value with the framework type of the field
   */
  public static Object toInternal(SingletonField<?> field, String name, Object value) {
    // With no metadata field or no value there is nothing to convert by, so the value is returned
    // as given.
    if (field == null || value == null) {
      return value;
    }
    String type = field.getType();
    if (value instanceof String) {
      // Only the lookup and date branches use the trimmed text; a string of any other field type
      // falls through and comes back untrimmed.
      String text = ((String) value).trim();
      if (Constants.LOOKUP.equals(type)) {
        // Blank text becomes the lookup's blank value; otherwise the container resolves the
        // trimmed code for the field name.
        return text.length() == 0 ? blankLookup(name) : ContextHolder.getContext().getContainer().getLookupFor(name, text);
      }
      // Blank date, date-time or time text yields null instead of reaching fromIso.
      if (text.length() == 0 && (Constants.DATE.equals(type) || Constants.DATE_TIME.equals(type) || Constants.TIME.equals(type))) {
        return null;
      }
      if (Constants.DATE.equals(type)) {
        return Date.fromIso(text);
      }
      if (Constants.DATE_TIME.equals(type)) {
        return DateTime.fromIso(text);
      }
      if (Constants.TIME.equals(type)) {
        return Time.fromIso(text);
      }
    }
    // A Boolean becomes Bool only for a boolean field; numbers and other objects are returned
    // unchanged.
    if (value instanceof Boolean && Constants.BOOLEAN.equals(type)) {
      return Bool.valueOf((Boolean) value);
    }
    return value;
  }

  /**
   * @return the blank value of the lookup of the field (as an entity reads a blank lookup column), or
   *         null for a field that names no lookup
   */
  private static Object blankLookup(String name) {
    try {
      // Asks the container for the code " "; a field with no lookup class makes it throw
      // NoLookupClassForFieldException, which becomes null here.
      return ContextHolder.getContext().getContainer().getLookupFor(name, " ");
    } catch (NoLookupClassForFieldException e) {
      return null;
    }
  }

  /**
   * @return the web value converted to the type of the DTO property
   */
  static Object toInternalForProperty(Object dto, String property, String name, Object value) {
    if (value == null) {
      return null;
    }
    Class<?> type;
    try {
      // Any runtime failure to find the property leaves the value unconverted, as do a null type
      // and a value already of the property's type.
      type = com.norritec.shared.common.PropertyUtils.getPropertyDescriptor(dto, property).getPropertyType();
    } catch (RuntimeException e) {
      return value;
    }
    if (type == null || type.isInstance(value)) {
      return value;
    }
    String text = value.toString().trim();
    if (com.norritec.base.api.datatypes.Lookup.class.isAssignableFrom(type)) {
      // Blank text gets the blank value by lookup class rather than by field name; other text is
      // resolved by field name.
      return text.length() == 0
          ? ContextHolder.getContext().getContainer().getLookupFor(type.asSubclass(com.norritec.base.api.datatypes.Lookup.class), " ")
          : ContextHolder.getContext().getContainer().getLookupFor(name, text);
    }
    // From here on, blank text yields null for every type; a String value for a String property
    // never gets here, since it already matched as an instance.
    if (text.length() == 0) {
      return null;
    }
    if (Date.class.equals(type)) {
      return Date.fromIso(text);
    }
    if (DateTime.class.equals(type)) {
      return DateTime.fromIso(text);
    }
    if (Time.class.equals(type)) {
      return Time.fromIso(text);
    }
    // Boolean.valueOf gives true only for "true" in any case, so "1" or "Y" become Bool false.
    if (Bool.class.equals(type)) {
      return Bool.valueOf(Boolean.valueOf(text));
    }
    // The BigInteger, BigDecimal and Long branches throw NumberFormatException on text such as
    // "1.5" for a whole number; nothing here catches it.
    if (java.math.BigInteger.class.equals(type)) {
      return new java.math.BigInteger(text);
    }
    if (com.ibm.icu.math.BigDecimal.class.equals(type)) {
      return new com.ibm.icu.math.BigDecimal(text);
    }
    // Returns the untrimmed text of the value.
    if (String.class.equals(type)) {
      return value.toString();
    }
    if (long.class.equals(type) || Long.class.equals(type)) {
      return Long.valueOf(text);
    }
    // Types not listed, such as int, get the value unchanged.
    return value;
  }
}
