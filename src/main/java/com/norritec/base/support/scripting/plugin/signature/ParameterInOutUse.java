package com.norritec.base.support.scripting.plugin.signature;

import com.norritec.base.support.scripting.plugin.helpers.PropertyDescriptor;

/**
 * How a spot uses one of its properties: a setter only passes a value in to the plug-in, a getter
 * only reads one back, and both do both.
 */
public enum ParameterInOutUse {
  INPUT_ONLY, OUTPUT_ONLY, INPUT_OUTPUT;

  public static ParameterInOutUse forProperty(PropertyDescriptor property) {
    return forAccessors(property.getReadMethod() != null, property.getWriteMethod() != null);
  }

  static ParameterInOutUse forAccessors(boolean hasGetter, boolean hasSetter) {
    if (hasGetter && hasSetter) {
      return INPUT_OUTPUT;
    }
    return hasSetter ? INPUT_ONLY : OUTPUT_ONLY;
  }

  /**
   * @return the use of a property declared with these two uses (for instance a getter in one
   *         interface and a setter in another)
   */
  ParameterInOutUse combine(ParameterInOutUse other) {
    boolean hasGetter = this != INPUT_ONLY || other != INPUT_ONLY;
    boolean hasSetter = this != OUTPUT_ONLY || other != OUTPUT_ONLY;
    return forAccessors(hasGetter, hasSetter);
  }
}
