/*
 * Finds the revisions a given user still holds checked out. The static entry point creates an
 * instance so that it can use createPreparedStatement inherited from GenericBusinessComponent. The
 * SQL keeps only F1-ObjectRevision rows in status CHECKED_OUT that are also the newest row for
 * their maintenance object and five key values. It then narrows them to the user and the optional
 * time bounds and sorts them newest first. Each REV_ID is loaded through
 * NewObjectRevisionControl.readRevision, and the list keeps the query order.
 */
package com.norritec.base.domain.common.maintenanceObject.revision;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.objectRevision.ObjectRevision;
import com.norritec.base.domain.common.objectRevision.ObjectRevision_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.schema.revision.NewObjectRevisionControl;
import com.norritec.base.support.schema.revision.RevisionBusinessObject;

import java.util.ArrayList;
import java.util.List;

public class GlobalCheckedOutRevisions extends GenericBusinessComponent {

  /**
   * A fresh instance is made on each call, so calls share no state; user must not be null, since
   * its id is bound below.
   */
  public static List<RevisionBusinessObject> getCheckedoutRevisionsBy(User user, DateTime fromDateTime, DateTime toDateTime) {
    GlobalCheckedOutRevisions newMe = new GlobalCheckedOutRevisions();
    return newMe.privateGetCheckedoutRevisionsBy(user, fromDateTime, toDateTime);
  }
  
  @SuppressWarnings("unchecked")
  private List<RevisionBusinessObject> privateGetCheckedoutRevisionsBy(User user, DateTime fromDateTime, DateTime toDateTime) {

    // The subquery compares each row with the newest row for the same object. For example, if one
    // key has a checked-out row at T1 and a later row at T2 in another status, the T1 row fails
    // the max test and is not returned.
    String sql = " SELECT REV_ID , MAINT_OBJ_CD, STATUS_UPD_DTTM, PK_VALUE1, PK_VALUE2, PK_VALUE3, PK_VALUE4, PK_VALUE5 "
    + "  FROM  F1_OBJ_REV RV "
    + "  WHERE "
    +  "    RV.BUS_OBJ_CD = 'F1-ObjectRevision' AND "
    +  "    BO_STATUS_CD = 'CHECKED_OUT' AND "
    // skip revisions whose key values start with Z
    +  "    upper(RV.PK_VALUE1) NOT like 'Z%' AND " 
    +  "     upper(RV.PK_VALUE2) NOT like 'Z%' AND " 
    +  "    upper(RV.PK_VALUE3) NOT like 'Z%' AND " 
    +  "    upper(RV.PK_VALUE4) NOT like 'Z%' AND "
    +  "    upper(RV.PK_VALUE5) NOT like 'Z%' AND "
    +  "    RV.STATUS_UPD_DTTM = (select max(STATUS_UPD_DTTM) from "
    +  "         F1_OBJ_REV RV2 "
    +  "        where "
    +  "       RV.MAINT_OBJ_CD = RV2.MAINT_OBJ_CD "
    +  "       and "
    +  "       RV.PK_VALUE1 = RV2.PK_VALUE1 AND "
    +  "       RV.PK_VALUE2 = RV2.PK_VALUE2 AND "
    +  "       RV.PK_VALUE3 = RV2.PK_VALUE3 AND "
    +  "       RV.PK_VALUE4 = RV2.PK_VALUE4 AND "
    +  "       RV.PK_VALUE5 = RV2.PK_VALUE5 "
    +  "   ) " 
    +  "   and USER_ID = :userId ";
    // Both bounds are inclusive and are appended only when non-null. The same null checks guard
    // the binds below, so each named parameter is bound exactly when it appears in the SQL.
    if (fromDateTime != null) {
      sql += "    and RV.STATUS_UPD_DTTM>= :fromDateTime ";
    }
    if (toDateTime != null) {
      sql += "    and RV.STATUS_UPD_DTTM<= :toDateTime ";
    }
    // Newest checkout first; rows with equal times are ordered by maintenance object code.
    sql += "    order by STATUS_UPD_DTTM desc,RV.MAINT_OBJ_CD";

    
    PreparedStatement query = createPreparedStatement(sql, "Find latest objects checked out by user");
    query.bindId("userId", user.getId());
    if (fromDateTime != null) {
      query.bindDateTime("fromDateTime", fromDateTime);
    }
    if (toDateTime != null) {
      query.bindDateTime("toDateTime", toDateTime);
    }

    // An empty result gives an empty list, never null.
    List<SQLResultRow> sqlResults = query.list();
    List<RevisionBusinessObject> resultRevs = new ArrayList<RevisionBusinessObject>();
    for (SQLResultRow each : sqlResults) {
      // The id read from REV_ID is cast to ObjectRevision_Id before loading.
      ObjectRevision_Id revId = (ObjectRevision_Id) each.getId("REV_ID", ObjectRevision.class);
      // Each row costs one readRevision call, so N checked-out revisions mean N separate reads.
      RevisionBusinessObject revision = NewObjectRevisionControl.readRevision(revId);
      resultRevs.add(revision);
    }
    return resultRevs;
  }

}
