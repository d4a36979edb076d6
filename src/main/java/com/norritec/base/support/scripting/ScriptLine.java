/*
 * Immutable value holding one line of script text, the sequence number of the step it belongs to,
 * and its position within that step. The constructor sets all three fields, and the getters only
 * read them.
 */
package com.norritec.base.support.scripting;

import java.math.BigInteger;

import net.jcip.annotations.Immutable;

/**
 * This class represents a line of text within a script step.
 * 
 */
@Immutable
public class ScriptLine 
{

  private final BigInteger stepSequence;
  private final int lineInStep;
  private final String text;

  public ScriptLine( BigInteger stepSequence, int lineInStep, String text ) 
  {
    this.stepSequence = stepSequence;
    this.lineInStep = lineInStep;
    this.text = text;
  }

  public int getLineInStep() 
  {
    return this.lineInStep;
  }

  public BigInteger getStepSequence() 
  {
    return this.stepSequence;
  }

  public String getText() 
  {
    return this.text;
  }

}
