package com.norritec.base.domain.common.managedContent;

/**
 * Business methods of the managed content entity.
 */
public class ManagedContent_Impl extends ManagedContent_Gen {
}
