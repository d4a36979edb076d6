package com.norritec.base.support.service.metainfo;

/**
 * The header of a page, list or search.
 */
public interface IHeaderField extends ICollectionField {
}
