package com.norritec.base.support.service.metainfo;

/**
 * A field that takes a fixed number of bytes in a COBOL buffer.
 */
public interface ICobolBufferField extends IField {
  int getCobolBufferSize();
}
