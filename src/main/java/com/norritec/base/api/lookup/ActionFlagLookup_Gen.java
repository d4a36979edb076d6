package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
*
* GeneratedLookup
*
*/
public class ActionFlagLookup_Gen extends AbstractRootLookup implements ActionFlagLookup
{

  /**
  * Default constructor
  */
  public ActionFlagLookup_Gen()
  {
    super();
  }


  /**
   * Values of this lookup are one character wide, and getFieldSize() reports this width.
   */
  private static final int FIELD_SIZE = 1;

  @Deprecated
  protected ActionFlagLookup getLookup()
  {
    return this;
  } 

  /**
  * Returns the name of the lookup field.
  */
  public String fieldName()
  {
    // Padded to 30 characters: 10 letters followed by 20 spaces.
    return "ACTION_FLG                    ";
  }

  /**
  * 
  * used internally to get the proper padded size of the field.
  */
  public int getFieldSize()
  {
    return FIELD_SIZE;
  }

}
