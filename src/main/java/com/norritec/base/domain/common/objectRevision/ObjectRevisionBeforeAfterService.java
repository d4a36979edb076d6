/*
 * Serves a read-only page that compares two object revisions, whose ids come from the page header
 * as before and after. With only the after id, it looks up the latest earlier revision of the same
 * record through SQL. With only the before id, it compares against the current live record, read
 * through the maintenance object's physical business object. Each side's revised XML is pretty
 * printed into the result, along with its status time, user, id and a one-line description, and
 * the maintenance object code and key values are summarised once.
 */
package com.norritec.base.domain.common.objectRevision;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.BusinessObjectInfoCache;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class ObjectRevisionBeforeAfterService extends ObjectRevisionBeforeAfterService_Gen {

  private static final Logger logger = LoggerFactory.getLogger(ObjectRevisionBeforeAfterService.class);

  @Override
  protected DataElement read(PageHeader pageHeader) throws ApplicationError {

    ObjectRevision beforeRev = pageHeader.getEntity(STRUCTURE.HEADER.REV_ID_BEF, ObjectRevision.class);
    ObjectRevision afterRev = pageHeader.getEntity(STRUCTURE.HEADER.REV_ID_AFT, ObjectRevision.class);

    // At least one id is required; the error is reported against the before id even when neither
    // id was given, and null is returned.
    if (beforeRev == null && afterRev == null) {
      addError(StandardMessages.fieldMissing(STRUCTURE.HEADER.REV_ID_BEF));
      return null;
    }
    Element after = null;
    Element before = null;
    DataElement result = new DataElement();

    // Both revisions are read through this one business object, so their revisedData, mo and
    // pkValue elements share a layout.
    BusinessObjectInfo info = BusinessObjectInfoCache.getBusinessObjectInfo("F1-ObjectRevision");

    // With only the after id, the before side becomes the latest earlier revision. If none exists,
    // the summary must come from the after revision, because the block below is skipped.
    if (beforeRev == null) {
      beforeRev = getPreviousRevision(afterRev);
      if (beforeRev == null) {
        populateMOInfo(afterRev, result, info);
      }
    }

    BusinessObjectInstance beforeObjRevInstance = null;
    if (beforeRev != null) {
      beforeObjRevInstance = BusinessObjectDispatcher.readAsBOInstance(info, beforeRev);
      before = getRevisionSource(beforeObjRevInstance);
      // When a before revision exists, the summary comes from it; with both ids given, the after
      // revision's key values are not shown.
      populateMOInfo(beforeRev, result, info);
      result.put(STRUCTURE.STATUS_UPD_DTTM_BEF, beforeRev.getStatusDateTime());
      result.put(STRUCTURE.USER_ID_BEF, beforeRev.getUserId());
      result.put(STRUCTURE.REV_ID_BEF, beforeRev.getId());
      result.put(STRUCTURE.REV_INFO_BEF, getRevisionInfo(beforeRev));
    }
    
    // This branch runs only with a non-null beforeRev, because the early return rules out both
    // being null, so beforeObjRevInstance is set here.
    if (afterRev == null) {
      after = getCurrentSource(beforeObjRevInstance);
      result.put(STRUCTURE.REV_INFO_AFT, "Working Live Copy");
    } else {
      BusinessObjectInstance afterObjRevInstance = BusinessObjectDispatcher.readAsBOInstance(info, afterRev);
      after = getRevisionSource(afterObjRevInstance);
      result.put(STRUCTURE.STATUS_UPD_DTTM_AFT, afterRev.getStatusDateTime());
      result.put(STRUCTURE.USER_ID_AFT, afterRev.getUserId());
      result.put(STRUCTURE.REV_ID_AFT, afterRev.getId());
      result.put(STRUCTURE.REV_INFO_AFT, getRevisionInfo(afterRev));
    }
    

    // Either side may be null, because getCurrentSource returns null when the live record no
    // longer exists; the matching XML field is then left out.
    if (before != null)
      result.put(STRUCTURE.XML_BEFORE, Dom4JHelper.prettyPrint(before));
    if (after != null)
      result.put(STRUCTURE.XML_AFTER, Dom4JHelper.prettyPrint(after));

    return result;
  }

  /**
   * Builds text such as "Revision R1 on <formatted time> by U1(<full name>)", with no space before
   * the parenthesis; the name part is dropped when fetchUser returns null. It is used for both
   * sides despite the parameter name.
   */
  private String getRevisionInfo(ObjectRevision beforeRev) {
    StringBuilder revisionInfo = new StringBuilder("Revision ");
    revisionInfo.append(beforeRev.getId().getTrimmedValue());
    revisionInfo.append(" on ");
    revisionInfo.append(getFormatted(beforeRev.getStatusDateTime()));
    revisionInfo.append(" by ");
    revisionInfo.append(beforeRev.getUserId().getTrimmedValue());
    User user = beforeRev.fetchUser();
    if (null != user) {
      revisionInfo.append("(");
      revisionInfo.append(user.getFullName());
      revisionInfo.append(")");
    }
    return revisionInfo.toString();
  }

  private void populateMOInfo(ObjectRevision revision, DataElement result, BusinessObjectInfo info) {
    result.put(STRUCTURE.MAINT_OBJ_CD, revision.getMaintenanceObject().getId());
    StringBuilder builder = new StringBuilder();
    builder.append(revision.getMaintenanceObject().getId().getTrimmedValue());
    
    // Counts the fields of the prime key constraint on the maintenance object's primary table,
    // found through the business object info passed in.
    final int numPks = info.getMaintenanceObjectInfo().getPrimaryTableId().getEntity().fetchPrimeKeyConstraint().getFields().size();
    builder.append(": [");
    builder.append(revision.getPrimaryKeyValue1());
    // Appends as many of the five stored key values as the key has fields. With numPks 2 and
    // values A and B, the summary is "<mo code>: [A,B]". Counts above 5 still stop at the fifth
    // value, and 0 or 1 shows only the first.
    if (numPks > 1) {
      builder.append(",");
      builder.append(revision.getPrimaryKeyValue2());
      if (numPks > 2) {
        builder.append(",");
        builder.append(revision.getPrimaryKeyValue3());
        if (numPks > 3) {
          builder.append(",");
          builder.append(revision.getPrimaryKeyValue4());
          if (numPks > 4) {
            builder.append(",");
            builder.append(revision.getPrimaryKeyValue5());
          }
        }
      }
    }
    builder.append("]");
    result.put(STRUCTURE.MO_INFO, builder.toString());
  }

  private ObjectRevision getPreviousRevision(ObjectRevision afterRev) {
    
    // Matches revisions of the same maintenance object and first key value. For keys two to five,
    // a bound single space skips the comparison. Only revisions with a strictly earlier status
    // time qualify, newest first.
    PreparedStatement statement = createPreparedStatement("SELECT        RV.REV_ID \r\n"
        + "FROM F1_OBJ_REV RV\r\n"
        + "WHERE RV.MAINT_OBJ_CD = :mo AND RV.PK_VALUE1 = :pk1\r\n"
        + " and (:pk2 = ' ' or RV.PK_VALUE2 = :pk2) \r\n"
        + " and (:pk3 = ' ' or RV.PK_VALUE3 = :pk3) \r\n"
        + " and (:pk4 = ' ' or RV.PK_VALUE4 = :pk4) \r\n"
        + " and (:pk5 = ' ' or RV.PK_VALUE5 = :pk5) \r\n"
        + " and RV.STATUS_UPD_DTTM < :revStatusDttm ORDER BY RV.STATUS_UPD_DTTM DESC "
        , "Find previous revision");
    
    statement.bindEntity("mo", afterRev.getMaintenanceObject());
    
    statement.bindStringProperty("pk1", ObjectRevision.properties.primaryKeyValue1, afterRev.getPrimaryKeyValue1());
    statement.bindStringProperty("pk2", ObjectRevision.properties.primaryKeyValue2, afterRev.getPrimaryKeyValue2());
    statement.bindStringProperty("pk3", ObjectRevision.properties.primaryKeyValue3, afterRev.getPrimaryKeyValue3());
    statement.bindStringProperty("pk4", ObjectRevision.properties.primaryKeyValue4, afterRev.getPrimaryKeyValue4());
    statement.bindStringProperty("pk5", ObjectRevision.properties.primaryKeyValue5, afterRev.getPrimaryKeyValue5());
    
    statement.bindDateTime("revStatusDttm", afterRev.getStatusDateTime());
    // Only the first row is read, which the descending order makes the latest earlier revision.
    SQLResultRow row = statement.firstRow();
    
    ObjectRevision revision = null;
    if (row != null) {
      
      String prevRevIdString = row.getString("REV_ID");
      ObjectRevision_Id prevRevid = new ObjectRevision_Id(prevRevIdString);
      revision = prevRevid.getEntity();
      // A missing entity is only logged, and null is returned as if no earlier revision existed.
      if (revision == null) {
        logger.warn("There is no revision with id " + prevRevid);
      }
    }
    return revision;
  }

  /**
   * Reads the live object that the given revision belongs to, or returns null if it no longer exists.
   */
  private Element getCurrentSource(BusinessObjectInstance beforeObjRevInstance) {
    // Takes the maintenance object from the revision's mo element rather than from the revision
    // entity.
    MaintenanceObject mo = (beforeObjRevInstance.getEntity("mo", MaintenanceObject.class));
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(mo.getId());
    BusinessObjectInfo physicalBOInfo = moInfo.getPhysicalBOInfo();
    List<String> pkVals = new ArrayList<>();
    // Always passes five values, pkValue1 to pkValue5, whatever the key's length; getEntityId
    // receives the unused slots as stored.
    for (int i = 1; i <= 5; i++) {
      pkVals.add(beforeObjRevInstance.getString("pkValue" + i));
    }
    EntityId entityId = moInfo.getEntityId(pkVals);
    BusinessEntity entity = entityId.getEntity();
    if (entity == null)
      return null;
    BusinessObjectInstance boInstance = BusinessObjectDispatcher.readAsBOInstance(physicalBOInfo, entity);
    return boInstance.getElement();
  }

  /**
   * Returns the first element stored under the revision's revisedData.
   */
  private Element getRevisionSource(BusinessObjectInstance beforeObjRevInstance) {
    Element rawElement = beforeObjRevInstance.getSingleRawElement("revisedData");
    // Requires revisedData to have at least one child element; with none, get(0) throws
    // IndexOutOfBoundsException.
    return (Element) rawElement.elements().get(0);
  }

}
