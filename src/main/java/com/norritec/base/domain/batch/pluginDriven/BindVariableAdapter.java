/*
 * Adapts a Bind for plugin algorithms by exposing its name, value and field name as bean
 * properties that read and write through to the wrapped object.
 */
package com.norritec.base.domain.batch.pluginDriven;

import com.norritec.base.api.algorithms.BeanAdapter;

public final class BindVariableAdapter implements BeanAdapter<Bind> {

  private Bind bindVariable;

  @Override
  public void init(final Bind adaptedObject) {
    this.bindVariable = adaptedObject;
  }

  @Override
  public Bind toAdapted() {
    // Returns the wrapped Bind, or null if neither init nor a getter or setter has run yet.
    return bindVariable;
  }

  public String getName() {
    return getBind().getName();
  }

  public void setName(final String name) {
    getBind().setName(name);
  }

  public String getValue() {
    return getBind().getValue();
  }

  public void setValue(String value) {
    getBind().setValue(value);
  }

  public String getFieldName() {
    return getBind().getFieldName();
  }

  public void setFieldName(String fieldName) {
    getBind().setFieldName(fieldName);
  }

  private Bind getBind() {
    // If init was never called, the first property access creates an empty Bind, so later getters
    // and setters all share that one instance.
    if (bindVariable == null) {
      bindVariable = new Bind();
    }
    return bindVariable;
  }

}
