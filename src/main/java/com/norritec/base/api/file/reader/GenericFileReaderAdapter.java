/*
 * Wraps a GenericFileReader for the BeanAdapter interface: init stores the reader, and toAdapted
 * hands back that same instance.
 */
package com.norritec.base.api.file.reader;

import com.norritec.base.api.algorithms.BeanAdapter;

/**
 * The adapter for GenericFileReader.
 */
public class GenericFileReaderAdapter implements BeanAdapter<GenericFileReader> {

  private GenericFileReader reader;

  public GenericFileReaderAdapter() {
    super();
  }

  @Override
  public void init(final GenericFileReader adapted) {
    reader = adapted;
  }

  @Override
  public GenericFileReader toAdapted() {
    return reader;
  }

  /**
   * Always returns null, since no identifier is kept.
   */
  public String getId() {
    return null;
  }

}
