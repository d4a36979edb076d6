package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
*
* GeneratedLookup
*
*/
public class ActionLookup_Gen extends AbstractRootLookup implements ActionLookup
{

  /**
  * Default constructor
  */
  public ActionLookup_Gen()
  {
    super();
  }

  @Deprecated
  protected ActionLookup getLookup()
  {
    return this;
  } 

  /**
  * Returns the name of the lookup field.
  */
  public String fieldName()
  {
    // The field name does not follow the class name. It is "FILTER_ACTION_FLG", padded with 13
    // spaces to 30 characters.
    return "FILTER_ACTION_FLG             ";
  }

  /**
  * Method isAll. returns boolean
  */
  public boolean isAll()
  {
    // Each check compares this object with the matching member of constants using equals.
    return this.equals(constants.ALL);
  }

  /**
  * Method isDelete. returns boolean
  */
  public boolean isDelete()
  {
    return this.equals(constants.DELETE);
  }

  /**
  * Method isChange. returns boolean
  */
  public boolean isChange()
  {
    return this.equals(constants.CHANGE);
  }

  /**
  * Method isAdd. returns boolean
  */
  public boolean isAdd()
  {
    return this.equals(constants.ADD);
  }

}
