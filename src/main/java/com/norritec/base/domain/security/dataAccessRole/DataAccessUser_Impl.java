package com.norritec.base.domain.security.dataAccessRole;

/**
 * Empty extension point. All behaviour comes from DataAccessUser_Gen.
 */
public class DataAccessUser_Impl extends DataAccessUser_Gen {
}
