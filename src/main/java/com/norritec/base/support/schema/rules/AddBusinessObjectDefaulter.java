package com.norritec.base.support.schema.rules;

import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;

import org.dom4j.Document;

/**
 * Gives a business object instance that is to be added the defaults of its schema.
 */
public final class AddBusinessObjectDefaulter extends AbstractSchemaDefaulter {

  private AddBusinessObjectDefaulter(Document instance) {
    super(new WrappedDom4JElement(instance.getRootElement()));
  }

  /**
   * @return a copy of the instance with the defaults applied
   */
  public static Document applyDefaults(SchemaMD schema, Document instance) {
    Document result = (Document) instance.clone();
    new AddBusinessObjectDefaulter(result).visitTopSchema(schema);
    return result;
  }
}
