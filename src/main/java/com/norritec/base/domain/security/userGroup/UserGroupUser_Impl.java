package com.norritec.base.domain.security.userGroup;

/**
 * Empty extension point. All behaviour comes from UserGroupUser_Gen.
 */
public class UserGroupUser_Impl extends UserGroupUser_Gen {
}
