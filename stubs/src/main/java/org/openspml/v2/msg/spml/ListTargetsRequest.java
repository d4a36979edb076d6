/*
 * Stand-in for the SPML v2 library's ListTargetsRequest (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * Asks a provider for its targets.
 */
public class ListTargetsRequest extends Request {
}
