/*
 * Converts a lookup value of a plug-in parameters schema to element text and back, using the
 * lookup interface given at construction.
 */
package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.schema.metadata.SchemaFieldLookupMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;

/**
 * A lookup property of a plug-in spot, written as the lookup value; the node class is the
 * lookup's interface.
 */
public class LookupMD extends SchemaFieldLookupMD implements ScalarNodeMD {

  private final Class<?> nodeClass;

  public LookupMD(SchemaMDContainer parent, String nodeName, Class<?> nodeClass) {
    setParent(parent);
    this.nodeClass = nodeClass;
  }

  @Override
  public Class<?> getNodeClass() {
    return nodeClass;
  }

  @Override
  public String toXMLString(Object value) {
    // The trimmed value is written, which agrees with ScalarNodeMD trimming the text before it
    // reaches fromXMLString.
    return ((Lookup) value).trimmedValue();
  }

  @Override
  public Object fromXMLString(String text) {
    // Holds only if the class passed to the constructor extends Lookup.
    @SuppressWarnings("unchecked")
    Class<? extends Lookup> lookupInterface = (Class<? extends Lookup>) getNodeClass();
    return LookupHelper.getLookupInstance(lookupInterface, text);
  }
}
