package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
*
* GeneratedLookup
*
*/
public abstract class ActivityQueueManagementFeatureOptionTypeLookup_Gen extends AbstractRootLookup implements ActivityQueueManagementFeatureOptionTypeLookup
{

  /**
  * Default constructor
  */
  public ActivityQueueManagementFeatureOptionTypeLookup_Gen()
  {
    super();
  }

  @Deprecated
  protected ActivityQueueManagementFeatureOptionTypeLookup getLookup()
  {
    return this;
  } 

  /**
  * Returns the name of the lookup field.
  */
  public String fieldName()
  {
    // Padded to 30 characters: the 16-character name followed by 14 spaces.
    return "F1QM_OPT_TYP_FLG              ";
  }

  /**
  * Method isDisableRoleValidationOnCompletion. returns boolean
  */
  public boolean isDisableRoleValidationOnCompletion()
  {
    // The class is abstract, so subclasses inherit these checks unless they override them.
    return this.equals(constants.DISABLE_ROLE_VALIDATION_ON_COMPLETION);
  }

  /**
  * Method isOverrideSkill. returns boolean
  */
  public boolean isOverrideSkill()
  {
    return this.equals(constants.OVERRIDE_SKILL);
  }

  /**
  * Method isSkill. returns boolean
  */
  public boolean isSkill()
  {
    return this.equals(constants.SKILL);
  }

}
