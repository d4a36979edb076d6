package com.norritec.base.api.serviceScript;

/**
 * What the interfaces of Groovy library scripts extend: a library script publishes its methods to
 * other scripts through an interface generated from its interface step, which extends this one.
 */
public interface GroovyLibraryScript {
}
