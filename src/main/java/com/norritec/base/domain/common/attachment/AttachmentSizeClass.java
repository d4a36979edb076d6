package com.norritec.base.domain.common.attachment;

/**
 * Business component for an attachment size class. Call setAttachmentSizeClass before the other
 * getters, and use hasAttachmentSizeClass to check whether that has been done.
 */
public interface AttachmentSizeClass extends com.norritec.base.api.BusinessComponent {

  //  <p>Is the Attachment Size Class for Small Images</p> 
  public boolean isSmall();

  //  <p>Is the Attachment Size Class for Medium Images</p> 
  public boolean isMedium(); 
  
  //  <p>Is the Attachment Size Class for Large Images</p> 
  public boolean isLarge();

  //  <p>Return the Description of the Attachment Size Class</p>
  public String getDescription();

  //  <p>Returns the Code of the Attachment Size Class</p>
  public String getSizeClassCode();

  //  <p>Set the Attachment Size Class.</p>
  public void setAttachmentSizeClass(String attachmentSizeClass);

  //  <p>Is an Attachment Size Class set</p>
  public boolean hasAttachmentSizeClass();

  //  <p>Returns the image height configured for the Attachment Size Class</p>
  public java.math.BigInteger getImageHeight();

  //  <p>Returns the image width configured for the Attachment Size Class</p>
  public java.math.BigInteger getImageWidth();

  /**
   *
   * To obtain an instance of AttachmentSizeClass, use the following:
   * AttachmentSizeClass instance = AttachmentSizeClass.Factory.newInstance();
   *
   */
  public static class Factory {

    /**
     * Each call asks the current session for the component instead of constructing the
     * implementation class directly.
     */
    public static com.norritec.base.domain.common.attachment.AttachmentSizeClass newInstance() {
      return com.norritec.base.support.context.SessionHolder.getSession().getBusinessComponent(AttachmentSizeClass.class);
    }
  }
}
