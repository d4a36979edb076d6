package com.norritec.base.domain.security.accessGroup;

/**
 * Access group entity. Its behaviour is all generated; this class is the place for additions.
 */
public class AccessGroup_Impl extends AccessGroup_Gen {

}
