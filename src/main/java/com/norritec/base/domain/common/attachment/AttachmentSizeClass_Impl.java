package com.norritec.base.domain.common.attachment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSFieldDataAndMD;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;

import java.math.BigInteger;

/**
 * The getters for code, description and the size tests dereference attachmentSizeClassEntity. They
 * therefore fail with NullPointerException until setAttachmentSizeClass has run.
 */
public class AttachmentSizeClass_Impl extends com.norritec.base.api.GenericBusinessComponent implements AttachmentSizeClass {

  private com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue attachmentSizeClassEntity;

  //  Cached BusinessObjectInstance of the size class, read on first use
  private com.norritec.base.api.businessObject.BusinessObjectInstance theBusinessObjectInstance;
  
  private static final String ATTACHMENT_SIZE_CLASS_BO = "F1-AttachmentSizeClass";
  private static final String IMAGE_HEIGHT = "imageHeight";
  private static final String IMAGE_WIDTH = "imageWidth";
  private static final String SMALL = "SMALL";
  private static final String MEDIUM = "MEDIUM";
  private static final String LARGE = "LARGE";

  @Override
  public boolean isSmall() {
    return isSizeClass(SMALL);
  }

  @Override
  public boolean isMedium() {
    return isSizeClass(MEDIUM);
  }

  @Override
  public boolean isLarge() {
    return isSizeClass(LARGE);
  }

  /**
   * The constant is the receiver, so a null code gives false instead of an exception.
   */
  private boolean isSizeClass(String sizeClass) {
    return sizeClass.equals(getSizeClassCode());
  }
  
  @Override
  public String getDescription() {
    return attachmentSizeClassEntity.fetchLanguageDescription();
  }

  @Override
  public String getSizeClassCode() {
    return attachmentSizeClassEntity.fetchIdValue();
  }

  @Override
  public void setAttachmentSizeClass(String theValue) {
    // The lookup value is keyed by the business object code together with the given value.
    ExtendedLookupValue_Id theId = new ExtendedLookupValue_Id(new BusinessObject_Id(ATTACHMENT_SIZE_CLASS_BO), theValue);
    attachmentSizeClassEntity = theId.getEntity();
    theBusinessObjectInstance = null;
  }

  @Override
  public boolean hasAttachmentSizeClass() {
    return (attachmentSizeClassEntity != null);
  }

  @Override
  public BigInteger getImageHeight() {
    // A missing imageHeight element gives zero rather than null. The abs and longValue steps drop
    // the sign and the fraction, so -120.7 becomes 120.
    COTSFieldDataAndMD<?> metadataField = returnFieldForXPath( IMAGE_HEIGHT );
    if(metadataField == null){
      return BigInteger.ZERO;
    }
    BigDecimal number = metadataField.getNode().getNumber(IMAGE_HEIGHT);
    return BigInteger.valueOf(number.abs().longValue());
  }

  @Override
  public BigInteger getImageWidth() {
    // This follows the same rules as getImageHeight: a missing element gives zero, and -80.9
    // becomes 80.
    COTSFieldDataAndMD<?> metadataField = returnFieldForXPath( IMAGE_WIDTH );
    if(metadataField == null){
      return BigInteger.ZERO;
    }
    BigDecimal number = metadataField.getNode().getNumber(IMAGE_WIDTH);
    return BigInteger.valueOf(number.abs().longValue());
  }

  /**
   * Reads the BusinessObjectInstance of the size class from the database and caches it.
   */
  private BusinessObjectInstance getBOInstance() {
    // return the instance if it already was retrieved
    if (theBusinessObjectInstance != null) {
      return theBusinessObjectInstance;
    }
    // read the size class lookup value through its business object
    theBusinessObjectInstance = getBOInstanceWithPkElement(attachmentSizeClassEntity.getId().getBusinessObjectId(), "lookupValue", attachmentSizeClassEntity.fetchIdValue());
    return theBusinessObjectInstance;
  }

  /**
   * It generates the BO Instance using the param BusinessObject_Id.
   */
  private BusinessObjectInstance getBOInstanceWithPkElement(BusinessObject_Id boId, String primeKeyElementName, String keyId) {
    // The business object code and the prime key must both be set before the read, because the
    // dispatcher reads by them.
    BusinessObjectInstance myBusinessObjectInstance = BusinessObjectInstance.create(boId.getIdValue());
    // the business object code
    myBusinessObjectInstance.set("bo", boId.getIdValue());
    // the prime key of the record
    myBusinessObjectInstance.set(primeKeyElementName, keyId);
    // read the instance
    myBusinessObjectInstance = BusinessObjectDispatcher.read(myBusinessObjectInstance);

    return myBusinessObjectInstance;
  }

  /**
   * Retrieves the field and metadata for the specified path. If the field does not exist, return null.
   */
  private COTSFieldDataAndMD<?> returnFieldForXPath(String xPathString) {
    // Checking first lets a missing element or a null instance come out as null, which the image
    // getters turn into zero.
    if (hasElementForXPath(xPathString)) {
      return getBOInstance().getFieldAndMDForPath(xPathString);
    }
    return null;
  }

  /**
   * Queries BO Instance to determine whether or not the specified path exists.
   */
  private boolean hasElementForXPath(String xPathString) {
    // The first call reads and caches the instance, and the later call in this method reuses it.
    if (getBOInstance() == null) {
      return false;
    }
    return ((getBOInstance().getDocument().getRootElement().selectSingleNode(xPathString)) != null);
  }
}
