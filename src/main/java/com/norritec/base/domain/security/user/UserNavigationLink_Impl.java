package com.norritec.base.domain.security.user;

/**
 * Empty extension point. All behaviour comes from UserNavigationLink_Gen.
 */
public class UserNavigationLink_Impl extends UserNavigationLink_Gen {
}
