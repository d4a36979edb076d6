/*
 * Adds no members; all of its behavior comes from BatchRunAnalyticsSnapshot_Gen.
 */
package com.norritec.base.domain.batch.snapShot;

public class BatchRunAnalyticsSnapshot_Impl extends BatchRunAnalyticsSnapshot_Gen {
}
