/*
 * Concrete process store entity that adds nothing to ProcessStore_Gen.
 */
package com.norritec.base.domain.processManagement.processStore;

public class ProcessStore_Impl extends ProcessStore_Gen {}
