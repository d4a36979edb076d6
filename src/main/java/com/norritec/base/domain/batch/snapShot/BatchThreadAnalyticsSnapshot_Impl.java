/*
 * Concrete snapshot class; all behaviour comes unchanged from BatchThreadAnalyticsSnapshot_Gen.
 */
package com.norritec.base.domain.batch.snapShot;

public class BatchThreadAnalyticsSnapshot_Impl extends BatchThreadAnalyticsSnapshot_Gen {
		
}
