package com.norritec.base.domain.security.user;

/**
 * Empty extension point. All behaviour comes from UserScript_Gen.
 */
public class UserScript_Impl extends UserScript_Gen {
}
