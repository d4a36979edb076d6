/*
 * Key of one language row of a batch control: the parent batch control's key plus a language.
 * getParent loads the parent from parentId once and caches it. The cached entity is transient, so
 * a deserialized key reloads it from parentId. Both fields are volatile.
 */
package com.norritec.base.domain.batch.batchControl;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.LanguageObjectId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class BatchControl_LanguageId extends LanguageObjectId<BatchControl_Language> {

  private volatile BatchControl_Id parentId;
  private transient volatile BatchControl parent;

  BatchControl_LanguageId() {
    // Empty constructor for persistence
  }

  public BatchControl_LanguageId(BatchControl theParent, Language theLanguage) {
    setParent(theParent);
    setLanguage(theLanguage);
  }

  public BatchControl_LanguageId(BatchControl_Id theParentId, Language_Id theLanguageId) {
    setParentId(theParentId);
    setLanguageId(theLanguageId);
  }

  @Override
  public EntityId getAbstractParentId() {
    return parentId;
  }

  public BatchControl_Id getParentId() {
    return parentId;
  }

  public BatchControl getParent() {
    if (parent == null) {
      // parentId must already be set. A concurrent call may load the parent a second time, which
      // is harmless.
      parent = parentId.getEntity();
    }

    return parent;
  }

  private void setParentId(BatchControl_Id theParentId) {
    parentId = theParentId;
  }

  private void setParent(BatchControl newParent) {
    parent = newParent;
    // A null newParent throws here, so this constructor needs a real batch control.
    parentId = newParent.getId();
  }

}
