package com.norritec.base.domain.security.userGroup;

/**
 * Maintenance service for user groups (application service CILTUSGP): the group with its users.
 */
public class UserGroupMaintenance extends UserGroupMaintenance_Gen {
}
