package com.norritec.base.api;

/**
 * An entity managed directly by the session (not only as a child of another entity); it can be
 * deleted on its own.
 */
public interface SessionManagedEntity extends PersistentEntity {

  void delete();
}
