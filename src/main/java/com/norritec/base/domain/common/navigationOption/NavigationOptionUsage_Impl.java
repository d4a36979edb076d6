/*
 * Concrete usage entity that adds only the NonCustomizableChildEntity interface to the
 * NavigationOptionUsage_Gen base.
 */
package com.norritec.base.domain.common.navigationOption;

import com.norritec.base.api.NonCustomizableChildEntity;

@SuppressWarnings({ "serial" })
public class NavigationOptionUsage_Impl extends NavigationOptionUsage_Gen implements NonCustomizableChildEntity {

}
