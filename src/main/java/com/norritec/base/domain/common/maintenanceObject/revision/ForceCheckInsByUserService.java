/*
 * Force-checks-in the object revisions that each listed user still holds checked out. change reads
 * the optional FROM_DTTM and TO_DTTM bounds and the USERS list, and calls forceCheckIn once per
 * user. forceCheckIn gets that user's latest checked-out revisions from GlobalCheckedOutRevisions
 * and marks each one for check-in. It then writes a USER_DETAILS log entry on the revision, copies
 * EXT_REFERENCE_ID into the revision's externalReference, and saves the business object instance.
 * Revisions whose revised entity no longer exists are only logged as errors.
 */
package com.norritec.base.domain.common.maintenanceObject.revision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.objectRevision.ObjectRevision;
import com.norritec.base.domain.common.objectRevision.ObjectRevisionLog;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.schema.revision.NewObjectRevisionControl;
import com.norritec.base.support.schema.revision.RevisionBusinessObject;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class ForceCheckInsByUserService  extends ForceCheckInsByUserService_Gen {
  private final static Logger logger = LoggerFactory.getLogger(ForceCheckInsByUserService.class);

  // Custom methods
  protected void change(DataElement item)
      throws ApplicationError {
     // Either bound may be null; GlobalCheckedOutRevisions then leaves that side of the time
     // filter out, so two nulls mean every checked-out revision of the user.
     DateTime fromDateTime = item.get(STRUCTURE.FROM_DTTM);
     DateTime toDateTime = item.get(STRUCTURE.TO_DTTM);
     ItemList<DataElement> usersList = item.getList(STRUCTURE.list_USERS.name);
     // A missing USERS list checks nothing in, but the result is still overridden below.
     if (usersList != null) {
       Iterator<DataElement> iter = usersList.iterator();
       while(iter.hasNext()) {
         DataElement each = iter.next();
         User user = each.getEntity(STRUCTURE.list_USERS.USER_ID, User.class);
         forceCheckIn(item, user, fromDateTime, toDateTime);
       }
     }

    // Runs once, after every user in the list has been processed.
    setOverrideResultForChange(item);
   }


  private void forceCheckIn(DataElement item, User user, DateTime fromDateTime, DateTime toDateTime) {
    List<RevisionBusinessObject> revisions = GlobalCheckedOutRevisions.getCheckedoutRevisionsBy(user, fromDateTime, toDateTime);
    for (RevisionBusinessObject each : revisions) {
      // A revision pointing at a deleted entity is only logged, and the loop moves on to the next
      // revision; it gets no mark, no log entry and no update.
      if (each.getRevisedId().getEntity() == null) {
        logger.error("The entity " + each.getRevisedId() + " checked out by " + each.getUser() + " since "
            + each.getStatusUpdateTime().toLocalizedString() + " does not exist! (revId="
            + each.getId().getTrimmedValue() + ")");
      } else {
        // The revision's user is compared with the user running this service, not with the user
        // taken from the request list.
        if (each.getUser().equals(getActiveContextUser())) {
          // revisions checked out by the current user get a regular check-in
          each.markForCheckin();
        } else {
          each.markForForceCheckin();
        }
        // Because the query keeps only CHECKED_OUT rows, the status update time is when the
        // revision was checked out, and it is shown in the log text.
        String lastCheckedOutTime = each.getStatusUpdateTime().toLocalizedString();
        MaintenanceObject mo = NewObjectRevisionControl.REVISION_MAINT_OBJ_ID.getEntity();
        BusinessObject_Id boId = new BusinessObject_Id("F1-ObjectRevision");
        MaintenanceObjectLogHelper<ObjectRevision, ObjectRevisionLog> helper = 
            new MaintenanceObjectLogHelper<ObjectRevision, ObjectRevisionLog>(mo, each.getId().getEntity(), boId);
        // With DESCRLONG "Cleanup", the log text reads "Cleanup [last checked out <localized
        // time>]".
        helper.addLogEntry(LogEntryTypeLookup.constants.USER_DETAILS, null, item.get(STRUCTURE.DESCRLONG) + " [last checked out " + lastCheckedOutTime + "]");
        BusinessObjectInstance boi = each.getBOInstance();
        boi.set("externalReference", item.get(STRUCTURE.EXT_REFERENCE_ID));
        // Each revision is saved on its own inside the loop, carrying both the check-in mark and
        // the external reference set just above.
        BusinessObjectDispatcher.update(boi);
      }
    }
  }

}
