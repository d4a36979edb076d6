/*
 * Holds one compiled script as passed from the compiler thread to the master cache: the generated
 * class, the script id, version and source text it came from, whether it may be stored in the
 * cache, and whether it came from a library script, all set only in the constructor.
 */
package com.norritec.base.support.scripting.groovy;

public class GroovyCompiledGenClassInfo {
	private Class<?> groovyGenClass;
	private String scriptId;
	private long scriptVersion;
	private String scriptSource;
	private boolean cacheable;
	private boolean libScript;

	public GroovyCompiledGenClassInfo(Class<?> groovyGenClass, String scriptId, long scriptVersion,
			String scriptSource, boolean cacheable, boolean libScript) {
		this.groovyGenClass = groovyGenClass;
		this.scriptId = scriptId;
		this.scriptVersion = scriptVersion;
		this.scriptSource = scriptSource;
		this.cacheable = cacheable;
		this.libScript = libScript;
	}

	public boolean isLibScript() {
		return libScript;
	}
	
	public boolean isCacheable() {
		return cacheable;
	}

	public Class<?> getGroovyGenClass() {
		return groovyGenClass;
	}

	public String getScriptId() {
		return scriptId;
	}

	public long getScriptVersion() {
		return scriptVersion;
	}

	public String getScriptSource() {
		return scriptSource;
	}

}
