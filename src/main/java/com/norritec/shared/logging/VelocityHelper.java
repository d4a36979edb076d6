package com.norritec.shared.logging;

import java.util.Properties;

import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.log.LogChute;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

/**
 * Sets up a template engine the framework's way: templates are loaded from the class path and the
 * engine logs through the given log chute.
 */
public class VelocityHelper {

	private final VelocityEngine engine;
	private final LogChute logChute;
	private final boolean strictReferences;

	/**
	 * For the process-wide engine ({@link Velocity}).
	 * @param logChute where the engine logs
	 * @param strictReferences whether a reference to something that is not in the context is an
	 *            error rather than left as written
	 */
	public VelocityHelper(LogChute logChute, boolean strictReferences) {
		this(null, logChute, strictReferences);
	}

	/**
	 * @param engine the engine to set up; null for the process-wide engine
	 * @param logChute where the engine logs
	 * @param strictReferences whether a reference to something that is not in the context is an
	 *            error rather than left as written
	 */
	public VelocityHelper(VelocityEngine engine, LogChute logChute, boolean strictReferences) {
		this.engine = engine;
		this.logChute = logChute;
		this.strictReferences = strictReferences;
	}

	/**
	 * Initializes the engine with the framework's settings.
	 */
	public void initialize() {
		Properties properties = new Properties();
		properties.put(RuntimeConstants.RESOURCE_LOADER, "class");
		properties.put("class.resource.loader.class", ClasspathResourceLoader.class.getName());
		properties.put(RuntimeConstants.RUNTIME_REFERENCES_STRICT, Boolean.toString(strictReferences));
		// The log chute is an object, not a text setting, so it is set on the engine itself.
		if (engine == null) {
			Velocity.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM, logChute);
			Velocity.init(properties);
		} else {
			engine.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM, logChute);
			engine.init(properties);
		}
	}
}
