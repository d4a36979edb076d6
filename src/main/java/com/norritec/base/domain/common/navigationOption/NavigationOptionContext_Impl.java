/*
 * Concrete context entity that takes all its behaviour from NavigationOptionContext_Gen and is
 * also typed NonCustomizableChildEntity.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.NonCustomizableChildEntity;

public class NavigationOptionContext_Impl extends NavigationOptionContext_Gen implements
		NonCustomizableChildEntity {

}
