package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Element;

/**
 * Merges the nodes of an update request that are stored as XML into the XML storage of the body
 * that was read. Where masking applies, a value that is the masked form of the stored value is
 * the stored value shown masked to the user; the stored value is kept.
 */
public class XMLStorageUpdater extends XMLStorageManipulator {

  private final RequestAndBodyToBodyMerger merger;

  private final boolean maskingApplies;

  public XMLStorageUpdater(RequestAndBodyToBodyMerger requestAndBodyToBodyMerger, boolean isForMaintenanceObject,
      boolean maskingApplies) {
    super(isForMaintenanceObject);
    this.merger = requestAndBodyToBodyMerger;
    this.maskingApplies = maskingApplies;
  }

  protected RequestAndBodyToBodyMerger getMerger() {
    return merger;
  }

  protected boolean isMaskingApplies() {
    return maskingApplies;
  }

  @Override
  public void setFieldValue(SchemaFieldMD fieldMD, String stringValue) {
    if (maskingApplies && stringValue != null && fieldMD.mightNeedMasking()) {
      Element existing = Dom4JHelper.getSameNameSpacedElement(getOutput(), fieldMD.getName());
      if (existing != null) {
        String storedValue = existing.getText();
        if (stringValue.equals(fieldMD.mask(storedValue, new WrappedDom4JElement(getOutput())))) {
          return;
        }
      }
    }
    super.setFieldValue(fieldMD, stringValue);
  }
}
