package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.base.support.webService.WSBuildListener;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.math.BigInteger;
import java.util.Map;

import org.apache.tools.ant.Main;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * Executes a target in the deployment build file.
 */
public final class AntRunner extends SessionExecutable {
	/** The target that only builds the services, without deploying them */
	public static final String BUILD_TARGET = "build";

	private final static Logger logger = LoggerFactory.getLogger(AntRunner.class);

	/**
	 * Run after every main target to record the build results.
	 */
	private final static String UPDATE_BUILD_TARGET = "finalizeBuild";

	/**
	 * Run only when the requested target is not BUILD_TARGET, so a build-only run leaves
	 * deployment results untouched.
	 */
	private final static String UPDATE_DEPLOYED_TARGET = "finalizeDeployment";

	/**
	 * One Ant project per runner. It is configured once in initialize() and nothing here resets it
	 * between executions.
	 */
	private final Project project = new Project();

	private String target;

	private File buildFile;

	/**
	 * Instances come only from factory(), which never hands out a runner whose target failed
	 * validation.
	 */
	private AntRunner() {
	}

	/**
	 * The listener is registered and told the build started before the build file is parsed, so
	 * events raised while parsing reach it. Returns false when the requested target is absent.
	 */
	private boolean initialize() {
		// initialize the project
		WSBuildListener listener = new WSBuildListener();
		project.addBuildListener(listener);
		project.fireBuildStarted();
		buildFile =
				new File(ApplicationProperties
						.getProperty("ouaf.ws.tools.artifact.generated.buildfile"));
		logger.info("Setting up Ant project from build file " + buildFile.getAbsolutePath());
		project.setUserProperty("ant.file", buildFile.getAbsolutePath());
		project.setUserProperty("ant.version", Main.getAntVersion());

		project.init();
		ProjectHelper.configureProject(project, buildFile);

		return validateAndSetTarget();
	}

	@SuppressWarnings("rawtypes")
	private boolean validateAndSetTarget() {
		// A null target means the build file's default target. An unknown explicit target makes
		// factory() return null.
		if (target == null) {
			// No target was passed in, default to the project default
			target = project.getDefaultTarget();
			return true;
		} else {
			// Check and see if the passed in target exists - override
			// the default target
			Map targets = project.getTargets();
			if (targets.containsKey(target)) {
				logger.debug("Overriding default target with '" + target + "'");
				return true;
			} else {
				logger.error("Target '" + target + "' does not exist");
				return false;
			}
		}
	}

	@Override
	public Void execute() throws Exception {
		Throwable exception = null;
		try {
			// Execute the requested target
			logger.info("Executing target '" + target + "'");
			project.executeTarget(target);
			logger.info("Saving final results");
			// Counts are read after the main target has run. Failed is derived as total minus
			// deployed; for example, 10 total and 7 deployed gives 3 failed.
			IwsVersions versions = IwsVersions.factoryFromFile();
			BigInteger totalCount = versions.getTotalCount();
			BigInteger deployedCount = versions.getCount("deployed");
			BigInteger failedCount = totalCount.subtract(deployedCount);
			project.executeTarget(UPDATE_BUILD_TARGET);
			if (!BUILD_TARGET.equals(target)) {
				project.executeTarget(UPDATE_DEPLOYED_TARGET);
				logger
						.info(String
								.format(
										"%d services processed: %d deployed, %d failed",
										totalCount, deployedCount, failedCount));
			} else {
				logger.info(String.format(
						"%d services processed: %d ready for deployment, %d failed", totalCount,
						deployedCount, failedCount));
			}
		} catch (Exception e) {
			// Errors are logged, not rethrown; execute() returns null either way.
			exception = e;
			logger.error("Error executing build script " + buildFile.getAbsolutePath(), e);
		} finally {
			// Always reports completion to the listeners, passing the caught exception, or null on
			// success.
			project.fireBuildFinished(exception);
		}
		return null;
	}

	/**
	 * Factory
	 * 
	 * @param target The target in the Ant Build file to execute
	 * @return The AntRunner or null if the target is not found in the build file
	 */
	public static AntRunner factory(String target) {
		AntRunner runner = new AntRunner();
		runner.target = target;
		if (runner.initialize()) {
			return runner;
		} else {
			return null;
		}
	}

	/**
	 * Factory
	 * 
	 * @return The AntRunner
	 */
	public static AntRunner factory() {
		return factory(null);
	}
}
