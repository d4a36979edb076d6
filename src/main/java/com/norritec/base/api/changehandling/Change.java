package com.norritec.base.api.changehandling;

/**
 * A change registered against a business entity other than a change to its own DTO, for example a
 * change to one of its child lists.
 */
public interface Change {
}
