/*
 * Holds the field values of one upload exception. These are the review status and date, comments,
 * an object id, a calling program sequence, and links to a message, the user the request ran for
 * and the reviewing user. Callers fill it with setters and then call newEntity, which builds the
 * entity through the base class; the upload exception creator sets the id from the owning upload
 * before that call. String fields start empty and links are kept as ids, which the fetch methods
 * turn into entities, returning null for an absent or null id.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the field values of XmlUploadException; newEntity builds the entity from them.
 */
public class XmlUploadException_DTO extends AbstractDataTransferObject<XmlUploadException> implements Versioned {

  private long version;
  private String callingProgramSequence = "";
  private String comments = "";
  private DateTime creationDateTime;
  private String objectId = "";
  /**
   * New exceptions start unreviewed, and the upload exception creator also sets FALSE explicitly.
   */
  private Bool isReviewed = Bool.FALSE;
  private Date reviewedDate;
  private Message_Id messageId;
  private User_Id userId;
  private User_Id reviewUserId;

  @Override
  public String entityName() {
    return "xmlUploadException";
  }

  @Override
  public XmlUploadException_Id getId() {
    // The id is held by the base class, and the cast expects it to have been set as an
    // XmlUploadException_Id.
    return (XmlUploadException_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    version = newVersion;
  }

  public String getCallingProgramSequence() {
    return callingProgramSequence;
  }

  public void setCallingProgramSequence(String value) {
    // The field name and the 254-character column size are handed to the base class helper, which
    // produces the stored value.
    callingProgramSequence = modifyVarCharString("callingProgramSequence", value, 254);
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String value) {
    // Goes through the same helper with the same 254-character size.
    comments = modifyVarCharString("comments", value, 254);
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    creationDateTime = value;
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String value) {
    // Goes through the same helper with a 30-character size.
    objectId = modifyVarCharString("objectId", value, 30);
  }

  public Bool getIsReviewed() {
    return isReviewed;
  }

  public void setIsReviewed(Bool value) {
    isReviewed = value;
  }

  public Date getReviewedDate() {
    return reviewedDate;
  }

  public void setReviewedDate(Date value) {
    reviewedDate = value;
  }

  public Message_Id getMessageId() {
    return messageId;
  }

  public void setMessageId(Message_Id theValue) {
    messageId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public Message fetchMessage() {
    Message_Id id = getMessageId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id theValue) {
    userId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchUser() {
    User_Id id = getUserId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  public User_Id getReviewUserId() {
    return reviewUserId;
  }

  public void setReviewUserId(User_Id theValue) {
    reviewUserId = theValue;
  }

  /**
   * Null when the id is missing or null.
   */
  public User fetchReviewUser() {
    User_Id id = getReviewUserId();
    if (id == null || id.isNull()) {
      return null;
    }
    return id.getEntity();
  }

  @Override
  public XmlUploadException newEntity() {
    // Builds the entity through the base class from the values set so far, so the id and all
    // fields must be set first.
    return abstractNewEntity();
  }
}
