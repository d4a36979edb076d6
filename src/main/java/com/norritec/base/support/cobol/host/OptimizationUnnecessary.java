package com.norritec.base.support.cobol.host;

/**
 * Marks a command that is sent with plain Java serialization rather than in the compact form.
 */
public interface OptimizationUnnecessary {
}
