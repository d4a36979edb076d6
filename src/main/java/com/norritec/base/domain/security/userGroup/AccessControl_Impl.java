package com.norritec.base.domain.security.userGroup;

/**
 * Empty extension point. All behaviour comes from AccessControl_Gen.
 */
public class AccessControl_Impl extends AccessControl_Gen {
}
