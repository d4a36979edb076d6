/*
 * Stand-in for the SPML v2 library's Schema (org.openspml.v2.msg.spml),
 * which no registry serves. Written from the project's callers.
 */
package org.openspml.v2.msg.spml;

/**
 * The schema of a target; its definitions are open content, such as a DSML profile schema.
 */
public class Schema extends Extensible {
}
