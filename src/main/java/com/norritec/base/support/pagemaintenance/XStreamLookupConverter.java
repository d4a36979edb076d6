package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.support.context.ContextHolder;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Writes lookup values as XML for XStream, as the lookup field and the value (such as
 * {@code <Lookup field="STATUS_FLG">A</Lookup>}), and reads them back as the lookup of that field.
 */
public class XStreamLookupConverter implements Converter {

  private static final String FIELD_ATTRIBUTE = "field";

  @Override
  @SuppressWarnings("rawtypes")
  public boolean canConvert(Class type) {
    return type != null && Lookup.class.isAssignableFrom(type);
  }

  @Override
  public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
    Lookup lookup = (Lookup) source;
    writer.addAttribute(FIELD_ATTRIBUTE, lookup.fieldName().trim());
    writer.setValue(lookup.value());
  }

  @Override
  public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
    String fieldName = reader.getAttribute(FIELD_ATTRIBUTE);
    String value = reader.getValue();
    return ContextHolder.getContext().getContainer().getLookupFor(fieldName, value);
  }
}
