/*
 * Implements the five sequence-action queries by testing getLookup() with equals against a field
 * of SequenceActionLookup.constants, and returns its field name through fieldName. Unlike the
 * sender-context class, this one is concrete.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SequenceActionLookup_Gen extends AbstractComponentLookup<SequenceActionLookup> {

  @Override
  public String fieldName() {
    // Returned with its trailing spaces intact. Trimming would change the value callers get.
    return "F1_SEQ_ACTION_FLG             ";
  }

  /************************  F1DQ - Delete Sequence *******************************/
  public boolean isDeleteSequence() {
    // getLookup() must be non-null, since equals is called on it. Before initialize, the constant
    // is null and the query returns false.
    return getLookup().equals(SequenceActionLookup.constants.DELETE_SEQUENCE);
  }

  /************************  F1SQ - Set Sequence Number *******************************/
  public boolean isSetSequenceNumber() {
    return getLookup().equals(SequenceActionLookup.constants.SET_SEQUENCE_NUMBER);
  }

  /************************  F1CN - Get Curr Sequence Number *******************************/
  public boolean isGetCurrSequenceNumber() {
    return getLookup().equals(SequenceActionLookup.constants.GET_CURR_SEQUENCE_NUMBER);
  }

  /************************  F1GN - Get Next Number *******************************/
  public boolean isGetNextNumber() {
    return getLookup().equals(SequenceActionLookup.constants.GET_NEXT_NUMBER);
  }

  /************************  F1AQ - Add Sequence *******************************/
  public boolean isAddSequence() {
    return getLookup().equals(SequenceActionLookup.constants.ADD_SEQUENCE);
  }

}
