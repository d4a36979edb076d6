package com.norritec.shared.logging;

/**
 * Marks the classes through which security events (authentication, authorization, privilege and
 * access control changes) are logged, so that a site can put its own subclass in their place.
 */
public interface SecurityLogger {
}
