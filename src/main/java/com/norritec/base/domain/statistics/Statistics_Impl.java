package com.norritec.base.domain.statistics;

/**
 * Domain implementation extension.
 */
public class Statistics_Impl extends Statistics_Gen {}
