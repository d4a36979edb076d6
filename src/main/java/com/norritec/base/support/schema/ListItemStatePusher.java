package com.norritec.base.support.schema;

import com.norritec.base.api.service.ListBody;
import com.norritec.base.support.service.metainfo.ListBodyField;

import org.dom4j.Element;

/**
 * Makes the state of a mapper's walk that of a row of a list: the row's input element and the
 * body the row is written to.
 */
public interface ListItemStatePusher {

  void pushListItemState(Element input, ListBody body, ListBodyField bodyField);
}
