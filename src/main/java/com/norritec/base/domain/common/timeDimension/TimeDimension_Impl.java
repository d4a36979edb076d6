/*
 * Concrete entity class with no members of its own; every method comes from TimeDimension_Gen.
 */
package com.norritec.base.domain.common.timeDimension;

public class TimeDimension_Impl extends TimeDimension_Gen {}
