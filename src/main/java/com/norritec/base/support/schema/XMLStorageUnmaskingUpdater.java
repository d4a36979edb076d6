package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.dom4j.Element;

/**
 * Puts back into XML storage the values that were masked: a value that is the masked form of the
 * value at the same place in the original (unmasked) storage is replaced by the original value.
 */
public class XMLStorageUnmaskingUpdater extends XMLStorageManipulator {

  private Element originalElement;

  public XMLStorageUnmaskingUpdater(boolean isForMaintenanceObject) {
    super(isForMaintenanceObject);
  }

  /**
   * @param theOriginalElement the original storage (its top element)
   */
  public void setOriginalElement(Element theOriginalElement) {
    this.originalElement = theOriginalElement;
  }

  @Override
  public void setFieldValue(SchemaFieldMD fieldMD, String stringValue) {
    if (stringValue != null && fieldMD.mightNeedMasking()) {
      Element original = findOriginal(getOutput());
      Element originalField = (original == null) ? null : original.element(fieldMD.getName());
      if (originalField != null) {
        String originalValue = originalField.getText();
        if (stringValue.equals(fieldMD.mask(originalValue, new WrappedDom4JElement(original)))) {
          super.setFieldValue(fieldMD, originalValue);
          return;
        }
      }
    }
    super.setFieldValue(fieldMD, stringValue);
  }

  /**
   * @return the element of the original storage at the place of the element of the storage (the
   *         same names, and the same positions among same-named elements), or null
   */
  private Element findOriginal(Element element) {
    if (originalElement == null || element == null) {
      return null;
    }
    Deque<Element> steps = new ArrayDeque<Element>();
    for (Element each = element; each.getParent() != null; each = each.getParent()) {
      steps.push(each);
    }
    Element result = originalElement;
    for (Element step : steps) {
      int position = step.getParent().elements(step.getName()).indexOf(step);
      List<Element> candidates = result.elements(step.getName());
      if (position < 0 || position >= candidates.size()) {
        return null;
      }
      result = candidates.get(position);
    }
    return result;
  }
}
