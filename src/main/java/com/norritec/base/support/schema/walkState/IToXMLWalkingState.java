package com.norritec.base.support.schema.walkState;

/**
 * The state of a walk that writes a schema instance as XML from an input of type I: the XML
 * storage of the input and whether empty elements are written.
 *
 * @param <I> the input the instance is written from
 */
public interface IToXMLWalkingState<I> {

  I getInput();

  XMLStorageFragmentState getStoredXMLFragmentState();

  /**
   * @return whether an element is written for a field without a value (unless the field says
   *         otherwise)
   */
  boolean shouldEmitEmptyElements();
}
