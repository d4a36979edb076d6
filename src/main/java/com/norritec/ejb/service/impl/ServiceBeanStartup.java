package com.norritec.ejb.service.impl;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.Singleton;
import javax.ejb.Startup;

/**
 * Starts the service bean's process-wide context when the container deploys the bean module,
 * before the first call, and releases it (JMX connectors, grid node, application context) when
 * the module is stopped.
 */
@Singleton
@Startup
public class ServiceBeanStartup {

	@PostConstruct
	public void start() {
		ServiceBeanContext.touch();
	}

	@PreDestroy
	public void stop() {
		ServiceBeanContext.release();
	}
}
