package com.norritec.base.support.service.metainfo;

/**
 * The most general view of a meta information field: what iterating over a collection yields.
 */
public interface Field {
  String getName();
}
