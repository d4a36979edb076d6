/*
 * Lookup built at run time from a field name and a value, without a dedicated subclass. The
 * constructor rejects blank input, takes the field width from the field's metadata and pads the
 * value to that width; the three getters return what the constructor stored.
 */
package com.norritec.base.support.impl;

import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.shared.common.StringUtilities;

/**
 * A lookup with no java class of its own.
 * 
 */
public class ClasslessLookup extends AbstractLookup
{
  private final String fieldName;
  private final String value;
  private final int fieldSize;
  
  /**
   * @param fieldName the name of the lookup field
   * @param value the string value of the lookup
   */
  public ClasslessLookup(String fieldName, String value)
  {
    // Checked before the metadata lookup, so a blank name fails with this message and not with a
    // lookup failure.
    if (StringUtilities.isBlankOrNull(fieldName))
    {
      throw new IllegalArgumentException(
        "Cannot pass empty fieldName to ClasslessLookup constructor for value '"
          + value + "'");
    }
    
    if (StringUtilities.isBlankOrNull(value))
    {
      throw new IllegalArgumentException(
        "Cannot pass null value to ClasslessLookup constructor for fieldName '"
          + fieldName + "'");
    }
    
    // Metadata is found by the trimmed name, but fieldName returns the name exactly as it was
    // passed in.
    FieldMetaData fieldMetaData =
      FieldMetaDataRepository.getFieldMetaData(fieldName.trim());
    
    // Only fields known to the repository and marked as lookups are accepted.
    if ((fieldMetaData == null) || (!fieldMetaData.isLookup()))
    {
      throw new IllegalArgumentException("Could not find lookup field "
        + fieldName);
    }
    
    this.fieldName = fieldName;
    // The metadata precision becomes the lookup's width; with precision 4, value "AB" is padded on
    // the right to four characters.
    this.fieldSize = fieldMetaData.getIntPrecision();
    
    this.value = StringUtilities.padRight(value, this.fieldSize);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.norritec.base.support.impl.AbstractLookup#fieldName()
   */
  @Override
  public String fieldName()
  {
    return this.fieldName;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.norritec.base.support.impl.AbstractLookup#getFieldSize()
   */
  @Override
  public int getFieldSize()
  {
    return this.fieldSize;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.norritec.base.support.impl.AbstractLookup#value()
   */
  @Override
  public String value()
  {
    return this.value;
  }

}
