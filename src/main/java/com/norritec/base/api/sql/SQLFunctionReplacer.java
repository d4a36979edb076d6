package com.norritec.base.api.sql;

/**
 * The function replacer for SQL sent to the database through prepared statements.
 */
public interface SQLFunctionReplacer extends DatabaseFunctionReplacer {
}
