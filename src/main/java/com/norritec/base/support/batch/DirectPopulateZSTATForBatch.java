/*
 * Prepares a COBOL ZSTAT record for batch use. It sets the record's database mode to Oracle and
 * stores the encoding's COBOL high and low characters in its special-values fragment.
 */
package com.norritec.base.support.batch;

import com.norritec.base.domain.common.data.RecordCICZSTAT;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.base.support.cobol.EncodingValues;

public class DirectPopulateZSTATForBatch {
	
  /**
   * Fills the ZSTAT record's database mode and the COBOL high and low value markers.
   */
    public static void invoke(RecordCICZSTAT zstat) {
    	RecordCICZSTATFragment.DbInfo dbInfo = zstat.refDbInfo();
    	dbInfo.refDbMode().setDbModeOracle();
    	RecordCICZSTATFragment.SplValues splValues = zstat.refSplValues();
    	// Each marker is a one-character string built from the single char that EncodingValues
    	// returns.
    	splValues.refSplHighValue().setValue(new String(new char[] {EncodingValues.highByteForCobol()}));
    	splValues.refSplLowValue().setValue(new String(new char[] {EncodingValues.lowByteForCobol()}));
  }
}
