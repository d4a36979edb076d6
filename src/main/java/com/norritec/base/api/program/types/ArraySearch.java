package com.norritec.base.api.program.types;

/**
 * Looks through the rows of an array for the first row that matches (SEARCH).
 */
public interface ArraySearch {
}
