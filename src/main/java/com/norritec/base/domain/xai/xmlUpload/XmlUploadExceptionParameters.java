package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

public interface XmlUploadExceptionParameters extends SimpleEntityList<XmlUploadExceptionParameter> {

  public XmlUploadException getOwner();

  public XmlUploadExceptionParameter_DTO newChildDTO();

  /**
   * Creates a child keyed by the owner's id plus the given key values.
   */
  public XmlUploadExceptionParameter add(XmlUploadExceptionParameter_DTO dto, BigInteger messageParameterSequence);

  public boolean add(XmlUploadExceptionParameter child);

  public boolean remove(XmlUploadExceptionParameter child);

  public boolean remove(XmlUploadExceptionParameter_Id childId);
}
