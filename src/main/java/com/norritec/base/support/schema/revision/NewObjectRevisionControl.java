package com.norritec.base.support.schema.revision;

import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.objectRevision.ObjectRevision;
import com.norritec.base.domain.common.objectRevision.ObjectRevision_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.domain.StandardMessages;

/**
 * The revision control of objects: each revision of a revised object is an instance of the
 * revision business object, whose status tells whether the object is checked out.
 */
public final class NewObjectRevisionControl {

  /**
   * The maintenance object of the revisions.
   */
  public static final MaintenanceObject_Id REVISION_MAINT_OBJ_ID = new MaintenanceObject_Id("F1-OBJREV");

  private NewObjectRevisionControl() {
  }

  /**
   * @return the revision, read as an instance of its business object
   * @throws com.norritec.shared.common.ApplicationError when there is no such revision
   */
  public static RevisionBusinessObject readRevision(ObjectRevision_Id revisionId) {
    ObjectRevision revision = revisionId.getEntity();
    if (revision == null) {
      SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(revisionId));
    }
    return new RevisionBusinessObject(revision);
  }
}
