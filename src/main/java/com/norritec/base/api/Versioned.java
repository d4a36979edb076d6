package com.norritec.base.api;

/**
 * An entity (or DTO) carrying a version number, increased on each change, used to detect
 * concurrent updates.
 */
public interface Versioned {

  long getVersion();
}
