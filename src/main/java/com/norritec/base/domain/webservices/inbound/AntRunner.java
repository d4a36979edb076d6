/*
 * Runs a web-service build script through Ant as a session task and reports how many services it
 * handled. A factory creates the runner, adds a build listener, loads the build file named by an
 * application property and settles on a target. execute then runs that target, counts services
 * from the version file, runs the finalize targets and closes the build. The factory must have
 * returned a runner before execute is called, since execute relies on the configured project and
 * target.
 */
package com.norritec.base.domain.webservices.inbound;

import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.webService.IwsVersions;
import com.norritec.base.support.webService.IwsVersions.ServiceType;
import com.norritec.base.support.webService.WSBuildListener;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.math.BigInteger;
import java.util.Map;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

public final class AntRunner extends SessionExecutable<Void> {

    /**
     * Run in execute after the chosen target and the counts, whatever the target was.
     */
    private static final String      UPDATE_BUILD_TARGET      = "finalizeBuild";

    /**
     * Run only when the chosen target is anything other than the build target.
     */
    private static final String      UPDATE_DEPLOYED_TARGET   = "finalizeDeployment";

    /**
     * execute compares the chosen target against this to decide whether to finalize deployment and
     * which log wording to use.
     */
    public static final String       BUILD_TARGET             = "build";

    private static final Logger      logger                   = LoggerFactory.getLogger(AntRunner.class);

    /**
     * Holds the listener, user properties and parsed targets for this runner's build.
     */
    private final Project            project                  = new Project();

    /**
     * Set by the factory; a null value is replaced by the build file's default target during
     * initialize.
     */
    private String                   target;

    private File                     buildFile;

    private AntRunner() {
        // use factory
    }

    /**
     * Order matters: ant.file is set before init and configureProject because Ant scripts read it
     * for their own location, and the targets only exist after configureProject, which
     * validateAndSetTarget needs.
     */
    private boolean initialize() {
        WSBuildListener listener = new WSBuildListener();
        this.project.addBuildListener(listener);
        this.project.fireBuildStarted();

        // The build file path is read from application properties each time a runner is created.
        this.buildFile = new File(
                ApplicationProperties.getProperty("ouaf.ws.tools.artifact.generated.buildfile"));

        logger.info("Setting up Ant project from build file " + this.buildFile.getAbsolutePath());

        this.project.setUserProperty("ant.file", this.buildFile.getAbsolutePath());
        this.project.init();
        ProjectHelper.configureProject(this.project, this.buildFile);
        return validateAndSetTarget();
    }

    /**
     * Returns false only for a named target the parsed project lacks, which makes the factory
     * return null. Example: factory("deploy") on a file without a deploy target logs an error and
     * yields null, while factory() adopts the default target.
     */
    private boolean validateAndSetTarget() {
        if (this.target == null) {
            this.target = this.project.getDefaultTarget();
            return true;
        } else {
            @SuppressWarnings("rawtypes")
            Map targets = this.project.getTargets();

            if (targets.containsKey(this.target)) {
                logger.debug("Overriding default target with '" + this.target + "'");
                return true;
            } else {
                logger.error("Target '" + this.target + "' does not exist");
                return false;
            }
        }
    }

    @Override
    public Void execute() throws Exception {
        // Kept so fireBuildFinished can report the failure to listeners; exceptions are logged
        // here and not rethrown to the caller.
        Exception error = null;

        try {
            logger.info("Executing target '" + this.target + "'");
            this.project.executeTarget(this.target);

            logger.info("Saving final results");

            // The counts come from the version file and are read only after the target has run.
            IwsVersions versions = IwsVersions.factoryFromFile();

            // Example: totals of 10 standard, 3 page service and 2 SPML give all = 15; deployed
            // counts of 9, 3 and 1 give deployed = 13, so failed = 2.
            BigInteger all = versions.getTotalCount(ServiceType.STANDARD).add(
                    versions.getTotalCount(ServiceType.PAGESERVICE).add(
                            versions.getTotalCount(ServiceType.SPML)));
            BigInteger deployed = versions.getCount(ServiceType.STANDARD, "deployed").add(
                    versions.getCount(ServiceType.PAGESERVICE, "deployed").add(
                            versions.getCount(ServiceType.SPML, "deployed")));
            BigInteger failed = all.subtract(deployed);

            this.project.executeTarget(UPDATE_BUILD_TARGET);

            // When the factory fell back to the default target, this compares the default target's
            // name, so a default target named build also takes the build-only path.
            if (!BUILD_TARGET.equals(this.target)) {
                this.project.executeTarget(UPDATE_DEPLOYED_TARGET);
                logger.info(String.format("%d services processed: %d deployed, %d failed", all,
                        deployed, failed));
            } else {
                logger.info(String.format("%d services processed: %d ready for deployment, %d failed",
                        all, deployed, failed));
            }

        } catch (Exception e) {
            error = e;
            logger.error("Error executing build script " + this.buildFile.getAbsolutePath(), e);
        } finally {
            // Fires on every path, with null on success, so the listener sees a finished build
            // even after an error.
            this.project.fireBuildFinished(error);
        }

        // The outcome is visible only in the log and the listener.
        return null;
    }

    /**
     * Returns null instead of throwing when a named target is missing, so callers must check the
     * result before calling execute.
     */
    public static AntRunner factory(String target) {
        AntRunner runner = new AntRunner();
        runner.target = target;

        if (runner.initialize()) {
            return runner;
        }

        return null;
    }

    /**
     * Runs the build file's default target.
     */
    public static AntRunner factory() {
        return factory(null);
    }
}
