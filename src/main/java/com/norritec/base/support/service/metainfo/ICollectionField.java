package com.norritec.base.support.service.metainfo;

import java.util.List;

/**
 * A field that holds other fields, in the order they were added.
 */
public interface ICollectionField extends IField, Iterable<IField> {
  List<IField> getChildren();

  void addChild(IField child);
}
