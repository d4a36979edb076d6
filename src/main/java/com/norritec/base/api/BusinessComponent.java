package com.norritec.base.api;

/**
 * A component registered in the container under its interface and created through the session
 * (algorithms, helpers, services).
 */
public interface BusinessComponent {
}
