package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
*
* GeneratedLookup
*
*/
public class AdminMenuOrderLookup_Gen extends AbstractRootLookup implements AdminMenuOrderLookup
{

  /**
  * Default constructor
  */
  public AdminMenuOrderLookup_Gen()
  {
    super();
  }

  @Deprecated
  protected AdminMenuOrderLookup getLookup()
  {
    return this;
  } 

  /**
  * Returns the name of the lookup field.
  */
  public String fieldName()
  {
    // Padded to 30 characters: the 18-character name followed by 12 spaces.
    return "ADMIN_MENU_ORD_FLG            ";
  }

  /**
  * Method isFunctional. returns boolean
  */
  public boolean isFunctional()
  {
    return this.equals(constants.FUNCTIONAL);
  }

  /**
  * Method isAlphabetical. returns boolean
  */
  public boolean isAlphabetical()
  {
    return this.equals(constants.ALPHABETICAL);
  }

}
