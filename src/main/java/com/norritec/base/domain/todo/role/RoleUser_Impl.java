package com.norritec.base.domain.todo.role;

/**
 * Empty extension point. All behaviour comes from RoleUser_Gen.
 */
public class RoleUser_Impl extends RoleUser_Gen {
}
