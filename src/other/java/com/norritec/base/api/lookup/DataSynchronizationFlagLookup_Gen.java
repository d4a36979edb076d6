/*
 * Reports the F1_DATA_SYNC_FLG field name and tests this instance against four synchronization
 * constants: conversion mode, schema validation, validation algorithm execution and key
 * resolution. Each test is a single equals call.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

/**
 * A lookup describing the data synchronization processing flag.
 */

public class DataSynchronizationFlagLookup_Gen extends AbstractRootLookup implements DataSynchronizationFlagLookup {

	@Deprecated
	protected DataSynchronizationFlagLookup getLookup() {
		return this;
	}

	/**
	 * The F1_ prefix and the trailing spaces are part of the returned name.
	 */
	public String fieldName() {
		return "F1_DATA_SYNC_FLG              ";
	}

	public boolean isConversionMode() {
		return this.equals(DataSynchronizationFlagLookup.constants.CONVERSION_MODE);
	}

	public boolean isValidateSchema() {
		return this.equals(DataSynchronizationFlagLookup.constants.VALIDATE_SCHEMA);
	}

	/**
	 * Matches only EXECUTE_VALIDATION_ALG. isValidateSchema tests a different constant.
	 */
	public boolean isExecuteValidationAlg() {
		return this.equals(DataSynchronizationFlagLookup.constants.EXECUTE_VALIDATION_ALG);
	}

	public boolean isResolveKeys() {
		return this.equals(DataSynchronizationFlagLookup.constants.RESOLVE_KEYS);
	}
}
