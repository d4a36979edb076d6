package com.norritec.base.api.sql;

/**
 * The function replacer for HQL queries, whose parameters Hibernate binds.
 */
public interface HQLFunctionReplacer extends DatabaseFunctionReplacer {
}
