package com.norritec.base.domain.security.userGroup;

/**
 * Empty extension point. All behaviour comes from UserGroupProfile_Gen.
 */
public class UserGroupProfile_Impl extends UserGroupProfile_Gen {
}
