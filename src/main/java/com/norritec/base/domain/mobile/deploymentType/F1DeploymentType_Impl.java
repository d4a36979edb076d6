package com.norritec.base.domain.mobile.deploymentType;

import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.message.MessageCategory;
import com.norritec.base.domain.mobile.deployment.deploymentPart.F1DeploymentPart;
import com.norritec.base.domain.mobile.mdt.mdt.MinimumMDTTypeStrorage;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType;
import com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType_Id;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.web.common.BusinessObjectHelper;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Deployment Type <br />
 * 
 * Deployment Types are restricted to
 * - Mobile Data Terminal Types
 * - User Groups
 */
public class F1DeploymentType_Impl extends F1DeploymentType_Gen {

  /**
   * Get an instance of a BO based on it's id.
   * 
   * @return the business object instance for this Deployment Type
   */
  @Override
  public BusinessObjectInstance getBOInstance() {
    // The instance is looked up through this entity's business object, with the id value placed in
    // the "deploymentType" element.
    return BusinessObjectHelper.getBOInstanceWithPkElement(this.getBusinessObject().getId(), "deploymentType", this.getId().getIdValue());
  }

  /**
   * Returns true if this Deployment Type has Deployment Parts defined
   * 
   * @return true if has deployment parts
   */
  public boolean hasDeploymentParts() {
    return !this.getDeploymentParts().isEmpty();
  }

  /**
   * Returns true if this Deployment Type has Mdt Types defined
   * 
   * @return true if has Mdt Types
   */
  public boolean hasMdtTypes() {
    return !this.getMdtTypes().isEmpty();
  }

  /**
   * Returns true if this Deployment Type has MessageCategories defined
   * 
   * @return true if has MessageCategories
   */
  public boolean hasMessageCategories() {
    return !this.getMessageCategories().isEmpty();
  }

  /**
   * Returns true if this Deployment Type has User Groups defined
   * 
   * @return true if has User Groups
   */
  public boolean hasUserGroups() {
    return !this.getUserGroups().isEmpty();
  }

  /**
   * Retreive a collection of Deployment Parts for this Deployment Type
   */
  public List<F1DeploymentPart> retreiveDeploymentParts() {
    List<F1DeploymentPart> theList = new ArrayList<F1DeploymentPart>();
    // Each retrieve method fetches the target entity of every link row, in the collection's
    // iteration order; the list is empty when there are no links.
    for (F1DeployTypeDeployPart typePart : getDeploymentParts()) {
      F1DeploymentPart part = typePart.fetchIdF1DeploymentPart();
      theList.add(part);
    }

    return theList;
  }

  /**
   * Retreive a collection of MDT Types for use by this deployment type
   */
  public List<F1MobileDataTerminalType> retreiveMdtTypes() {
    List<F1MobileDataTerminalType> theList = new ArrayList<F1MobileDataTerminalType>();

    for (F1DeployTypeMdtType typeMdtType : getMdtTypes()) {
      F1MobileDataTerminalType mdt = typeMdtType.fetchIdF1MdtType();
      theList.add(mdt);
    }

    return theList;
  }

  /**
   * Retreive a collection of Message Categories
   */
  public List<MessageCategory> retreiveMessageCategories() {
    List<MessageCategory> theList = new ArrayList<MessageCategory>();

    for (F1DeployTypeMessageCategory typeMsgCat : getMessageCategories()) {
      MessageCategory messageCat = typeMsgCat.fetchIdMessageCategory();
      theList.add(messageCat);
    }

    return theList;
  }

  /**
   * Retreive a collection of User Groups
   */
  public List<UserGroup> retreiveUserGroups() {
    List<UserGroup> theList = new ArrayList<UserGroup>();

    for (F1DeployTypeUserGroup typeUserGroup : getUserGroups()) {
      UserGroup userGroup = typeUserGroup.fetchIdUserGroup();
      theList.add(userGroup);
    }

    return theList;
  }

  /**
   * Retreive the Minimum Mobile Data Terminal Type Storage Size that can be utilized for all attachments wrapped up into a Deployment Type object
   */
  public MinimumMDTTypeStrorage retreiveMinimumMDTTypeStorage() {
    StringBuffer sql = new StringBuffer();
    // GROUP BY gives one MIN per MDT type, ordered smallest first, and only the first row returned is used. Types whose
    // storage size is 0 are left out, so 0 never counts as a minimum.
    sql.append("SELECT MIN(MT.F1_ATTACHMENT_STORAGE_SIZE) AS THEMIN , MT.F1_MDT_TYPE_CD ");
    sql.append("FROM F1_MDT_TYPE MT, F1_DEPTYP_MDT_TYPE DT ");
    sql.append("WHERE MT.F1_MDT_TYPE_CD            = DT.F1_MDT_TYPE_CD ");
    sql.append("AND MT.F1_ATTACHMENT_STORAGE_SIZE <> 0 ");
    sql.append("AND DT.F1_DEPLOYMENT_TYPE_CD       = :deploymentType ");
    sql.append("GROUP BY MT.F1_MDT_TYPE_CD ");
    sql.append("ORDER BY MIN(MT.F1_ATTACHMENT_STORAGE_SIZE) ");

    PreparedStatement query = this.createPreparedStatement(sql.toString(), "Min MDT Type Storage Size");
    query.bindId("deploymentType", this.getId());

    // When no linked type has a nonzero size, this is returned as created, with neither id nor
    // size set.
    MinimumMDTTypeStrorage theResult = new MinimumMDTTypeStrorage();
    SQLResultRow result = query.firstRow();
    if (result != null) {
      BigInteger theMinimum = result.getInteger("THEMIN");

      theResult.setMDTTypeId((F1MobileDataTerminalType_Id) result.getId("F1_MDT_TYPE_CD", F1MobileDataTerminalType.class));
      theResult.setMinimumSize(theMinimum);
    }
    return theResult;
  }

  /**
   * This is used to retreive the sums of all attachment character values - where the total size is meant to capture the consumable memory a file uses. Using this with
   * Mobile Data Terminal Storage is a way to insure there is enough space allocated for the receiving device.
   */
  public BigInteger retreiveTotalSizeOfPartAttachments() {
    StringBuffer sql = new StringBuffer();
    // TO_NUMBER turns each characteristic value into a number; a value that is not numeric makes
    // the query fail.
    sql.append("SELECT SUM(TO_NUMBER(ADHOC_CHAR_VAL)) AS THETOTAL ");
    sql.append("FROM F1_DEPTYP_DEPPART T, F1_DEPLOYMENT_ITEM P, F1_ATTACHMENT_CHAR A ");
    sql.append("WHERE T.F1_DEPLOYMENT_TYPE_CD = :deploymentType AND ");
    sql.append("P.F1_DEPLOYMENT_PART_CD = T.F1_DEPLOYMENT_PART_CD AND ");
    // Only items whose maintenance object and characteristic type match these codes are summed.
    sql.append("P.MAINT_OBJ_CD = 'F1-ATCHMT' AND ");
    sql.append("A.ATTACHMENT_ID = P.PK_VALUE1 AND ");
    sql.append("A.CHAR_TYPE_CD = 'F1FILSZE' ");

    PreparedStatement query = this.createPreparedStatement(sql.toString(), "Total Size of Attachement Parts");
    query.bindId("deploymentType", this.getId());

    // SUM without GROUP BY always yields exactly one row, so result is not null; THETOTAL is null
    // when no rows matched.
    SQLResultRow result = query.firstRow();
    BigInteger theTotal = result.getInteger("THETOTAL");

    // Null Check in case there is not a file size characteristic
    if (theTotal == null) {
      theTotal = BigInteger.ZERO;
    }

    return theTotal;
  }

  /**
   * Determines whether the total size of all parts (by attachments) fits into the minimum storage found for the Mobile Data Terminal Types. Returns true when
   * no minimum storage is specified.
   */
  public boolean areStorageRequirementsValid() {
    MinimumMDTTypeStrorage minimumMDTStorage = this.retreiveMinimumMDTTypeStorage();

    // No linked MDT type has a positive storage size, so there is no limit to check.
    if (!minimumMDTStorage.isMinimumStorageSpecified()) {
      return true;
    }

    // BigInteger.compareTo returns -1, 0 or 1, so != 1 means total <= minimum. With a minimum of
    // 500, a total of 500 passes and 501 fails.
    return (this.retreiveTotalSizeOfPartAttachments().compareTo(minimumMDTStorage.getMinimumSize()) != 1);
  }
}
