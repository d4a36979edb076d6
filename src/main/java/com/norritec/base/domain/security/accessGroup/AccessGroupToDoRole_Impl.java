package com.norritec.base.domain.security.accessGroup;

/**
 * This entity maps the DataAccessRole's that are attached to the base ToDo type.
 */
public class AccessGroupToDoRole_Impl extends AccessGroupToDoRole_Gen {
}
