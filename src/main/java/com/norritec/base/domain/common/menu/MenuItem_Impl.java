/*
 * Picks a menu item's label: the language override label when it is neither empty nor blank,
 * otherwise the long label.
 */
package com.norritec.base.domain.common.menu;

import com.norritec.shared.common.StringUtilities;

public class MenuItem_Impl extends MenuItem_Gen {

  public String fetchEffectiveLabel() {
    String overrideLabel =  fetchLanguageOverrideLabel();
    if (StringUtilities.notEmptyOrBlank(overrideLabel))
      return  overrideLabel;
    else
      return  fetchLanguageLongLabel();
  }

}
