/*
 * Holds a validation error's values apart from the entity: nine message parameters, a calling
 * program sequence, a creation time, review state with its date, reviewer and comments, a user id
 * and a navigation key. Strings start empty and isReviewed starts as Bool.FALSE, while the date,
 * time and id fields start null. Setters store their argument with no checks. newEntity builds the
 * entity through the base class.
 */
package com.norritec.base.domain.conversion.validationError;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Detached copy of the values of a ValidationError, used to create or update the entity.
 */
public class ValidationError_DTO extends AbstractDataTransferObject<ValidationError> implements Versioned {

  /**
   * Returned through Versioned. It starts at 0 until setVersion is called.
   */
  private long version;
  /**
   * Message parameters 1 to 9. Any parameter never set reads back as an empty string, not null.
   */
  private String messageParameter1 = "";
  private String messageParameter2 = "";
  private String messageParameter3 = "";
  private String messageParameter4 = "";
  private String messageParameter5 = "";
  private String messageParameter6 = "";
  private String messageParameter7 = "";
  private String messageParameter8 = "";
  private String messageParameter9 = "";
  /**
   * Held as a string, not a number, and empty until set.
   */
  private String callingProgramSequence = "";
  /**
   * No default is given, so this stays null until set.
   */
  private DateTime creationDateTime;
  private Date reviewedDate;
  /**
   * A new DTO reads as not reviewed, while reviewedDate and reviewUserId stay null.
   */
  private Bool isReviewed = Bool.FALSE;
  private String comments = "";
  /**
   * userId and reviewUserId are separate references, and both start null.
   */
  private User_Id userId;
  private User_Id reviewUserId;
  private MetaDataUserInterfaceReference_Id navigationKeyId;

  @Override
  public String entityName() {
    return "validationError";
  }

  @Override
  public ValidationError_Id getId() {
    // The base class holds the id untyped. This cast holds only when a ValidationError_Id was set.
    return (ValidationError_Id) getAbstractId();
  }

  @Override
  public long getVersion() {
    return version;
  }

  public void setVersion(long newVersion) {
    this.version = newVersion;
  }


  public String getMessageParameter1() {
    return messageParameter1;
  }

  public void setMessageParameter1(String value) {
    this.messageParameter1 = value;
  }

  public String getMessageParameter2() {
    return messageParameter2;
  }

  public void setMessageParameter2(String value) {
    this.messageParameter2 = value;
  }

  public String getMessageParameter3() {
    return messageParameter3;
  }

  public void setMessageParameter3(String value) {
    this.messageParameter3 = value;
  }

  public String getMessageParameter4() {
    return messageParameter4;
  }

  public void setMessageParameter4(String value) {
    this.messageParameter4 = value;
  }

  public String getMessageParameter5() {
    return messageParameter5;
  }

  public void setMessageParameter5(String value) {
    this.messageParameter5 = value;
  }

  public String getMessageParameter6() {
    return messageParameter6;
  }

  public void setMessageParameter6(String value) {
    this.messageParameter6 = value;
  }

  public String getMessageParameter7() {
    return messageParameter7;
  }

  public void setMessageParameter7(String value) {
    this.messageParameter7 = value;
  }

  public String getMessageParameter8() {
    return messageParameter8;
  }

  public void setMessageParameter8(String value) {
    this.messageParameter8 = value;
  }

  public String getMessageParameter9() {
    return messageParameter9;
  }

  public void setMessageParameter9(String value) {
    this.messageParameter9 = value;
  }

  public String getCallingProgramSequence() {
    return callingProgramSequence;
  }

  public void setCallingProgramSequence(String value) {
    // Stored as given. An empty string and null are both possible afterwards.
    this.callingProgramSequence = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public Date getReviewedDate() {
    return reviewedDate;
  }

  public void setReviewedDate(Date value) {
    this.reviewedDate = value;
  }

  public Bool getIsReviewed() {
    return isReviewed;
  }

  public void setIsReviewed(Bool value) {
    // Setting the flag does not change reviewedDate or reviewUserId, so the caller sets those
    // separately.
    this.isReviewed = value;
  }

  public String getComments() {
    return comments;
  }

  public void setComments(String value) {
    // Replaces the whole comment text. Nothing is appended.
    this.comments = value;
  }

  public User_Id getUserId() {
    return userId;
  }

  public void setUserId(User_Id value) {
    this.userId = value;
  }

  public User_Id getReviewUserId() {
    return reviewUserId;
  }

  public void setReviewUserId(User_Id value) {
    this.reviewUserId = value;
  }

  public MetaDataUserInterfaceReference_Id getNavigationKeyId() {
    return navigationKeyId;
  }

  public void setNavigationKeyId(MetaDataUserInterfaceReference_Id value) {
    // Stored as given, and null is accepted.
    this.navigationKeyId = value;
  }

  @Override
  public ValidationError newEntity() {
    // abstractNewEntity in the base class builds the entity, typed as ValidationError by the
    // class's generic parameter.
    return abstractNewEntity();
  }
}
