/*
 * Management interface: each operation flushes web-service caches or returns a class name, as a
 * string.
 */
package com.oracle.ouaf.ws.mbeans;

public interface WSFlushBeanMBean {

	public abstract String flushUserDefinitionRepository();

	public abstract String flushXAIServiceRepository();

	public abstract String flushXSLTransformerRepository();

	public abstract String flushAll();

	public abstract String getCompleteClassPath();

}
