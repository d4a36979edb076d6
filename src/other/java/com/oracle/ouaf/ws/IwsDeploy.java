/*
 * Command-line tool that builds, and by default also deploys, the inbound web services through an
 * AntRunner. main calls parseArgs first, which fills the static target and verbose fields that run
 * reads afterwards. run opens an application context and then a new session under the user id from
 * a property and the installation language. Inside that session it holds an exclusive semaphore
 * around the Ant work, so a second concurrent run stops with a "deployment in progress" message.
 * The process exits with 0 when run returns true, and with 1 for invalid arguments, -h, or a false
 * result.
 */
package com.oracle.ouaf.ws;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.installation.Installation;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.webservices.inbound.AntRunner;
import com.norritec.base.domain.webservices.inbound.IwsDeploySemaphore;
import com.norritec.base.domain.webservices.inbound.MessageRepository;
import com.norritec.base.support.context.ContextFactory;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.webService.WSBuildListener;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;

/**
 * Command line tool to build and optionally deploy the inbound web services.
 * 
 * -b : Build only
 * 
 * For other parameters, see usage().
 * 
 */
public final class IwsDeploy {

  private static final Logger logger = LoggerFactory.getLogger(IwsDeploy.class);

  /**
   * The property for the deploy operation user id.
   */
  private static final String USER_PROP = "ouaf.ws.deploy.user";

  /**
   * Stays null for build-and-deploy (-d or no option); only -b sets it to "build" before it
   * reaches AntRunner.factory.
   */
  private static String target = null;
  private static boolean verbose = false;

  /**
   * Ensure can't instantiate.
   */
  private IwsDeploy() {
  }

  /**
   * Entry point for deployment utility.
   * 
   * @param args
   *        command line arguments
   */
  public static void main(String args[]) {
    // Short-circuit: run is only reached when parsing succeeds.
    if (!parseArgs(args) || !new IwsDeploy().run()) {
      System.exit(1);
    }
    System.exit(0);
  }

  /**
   * Parse the command line parameters.
   * 
   * @param args
   * @return true if valid
   */
  private static boolean parseArgs(String[] args) {
    String option = null;
    // A mutable copy from which each recognised argument is removed; anything left over makes the
    // arguments invalid.
    List<String> list = new ArrayList<String>(Arrays.asList(args));

    for (String arg : Arrays.asList(args)) {
      // Only the first -v and the first option are consumed, so "-b -d" or "-v -v" leaves one
      // entry behind and parsing fails.
      if (!verbose && arg.equals("-v")) {
        // remove(Object) drops only the first equal entry, which leaves later duplicates in place.
        list.remove(arg);
        verbose = true;
      } else if (option == null && arg.matches("^(-d|-b|-h)$")) {
        list.remove(arg);
        option = arg;
      }
    }
    if (list.size() > 0) {
      System.out.println("Error: Invalid parameter " + Arrays.toString(args));
      usage();
      return false;
    }
    // -d is not matched here and falls into the else branch, so it behaves the same as giving no
    // option.
    if ("-b".equals(option)) {
      logger.info("Running build only");
      target = "build";
    } else if ("-h".equals(option)) {
      usage();
      return false;
    } else {
      logger.info("Running build and deploy");
    }
    return true;
  }

  /**
   * Print usage to console.
   */
  private static void usage() {
    System.out.println("Usage: iwsdeploy.sh [-d | -b | -h] [-v]");
    System.out.println("Options:");
    System.out.println(" -d    build and deploy (the default if no option specified)");
    System.out.println(" -b    build but do not deploy");
    System.out.println(" -h    show this help");
    System.out.println(" -v    verbose console logging");
  }

  /**
   * perform the operation.
   * 
   * @return boolean should pass false on error
   */
  private boolean run() {
    logger.info("For detailed logging, check log file: " + getLogDestination());
    if (verbose) {
      logger.info("Verbose console logging requested");
      WSBuildListener.setVerboseLogging();
    }
    // A null runner is reported as failure, which makes main exit with 1.
    final AntRunner runner = AntRunner.factory(target);
    if (runner == null) {
      return false;
    }
    logger.info("Creating application context. Please wait...");
    new ContextFactory().createDefaultContext();
    SessionExecutable<Boolean> exec = new SessionExecutable<Boolean>() {
      @Override
      public Boolean execute() throws Exception {
        IwsDeploySemaphore semaphore = new IwsDeploySemaphore();
        try {
          // When lockX returns false, another deployment holds the lock and nothing is built.
          if (!semaphore.lockX()) {
            logger.warn("Deployment is already in progress");
            ServerMessage msg = MessageRepository.deploymentInProgress();
            System.err.println(msg.getMessageText());
            return false;
          }
          runner.doInCurrentSession();
        } finally {
          // Runs on every path, including when the lock was not obtained or the runner threw.
          semaphore.release();
        }
        // Reached only after the runner finished without an exception, so a failed build is never
        // committed.
        getSession().commit();
        return true;
      }
    };
    // run it in a programmatically-created session
    String userId = ApplicationProperties.getProperty(USER_PROP);
    RequestContext rc = new RequestContext();
    rc.setUserId(userId);
    // getLanguageCode opens its own short session first, before the deploy session starts.
    rc.setLanguageCode(getLanguageCode());
    // The anonymous executable returns a Boolean, so this cast matches execute's result.
    return (Boolean) exec.doInNewSession("GenerateAndDeploy", rc);
  }

  /**
   * Return destination of log file. If a 'FileAppender' is not defined then we will report that fact.
   * 
   * @return string describing log destination
   */
  private String getLogDestination() {
    // Only the root logger's appenders are checked; the first FileAppender with a non-null file
    // name is reported.
    Enumeration appenders = org.apache.log4j.Logger.getRootLogger().getAllAppenders();

    while (appenders.hasMoreElements()) {
      Appender app = (Appender) appenders.nextElement();
      if (app instanceof FileAppender) {
        String fname = ((FileAppender) app).getFile();
        if (fname != null) {
          return new File(fname).getAbsolutePath();
        }
      }
    }
    // This is only text for the log message and is not a path.
    return "<could not be determined from log4j properties>";
  }

  /**
   * Return the installation Language Code.
   * 
   * @return String
   */
  private String getLanguageCode() {
    // The raw type makes execute return Object, so the caller casts the result to String.
    SessionExecutable exec = new SessionExecutable() {
      @Override
      public String execute() throws Exception {
        Installation installation = InstallationHelper.getInstallation();
        Language language = installation.getLanguage();
        if (language == null) {
          // A missing language aborts with a logged exception and does not fall back to a default
          // code.
          throw LoggedException.raised(logger, "Language code on Installation entity is null");
        }
        Language_Id languageId = language.getId();
        if (languageId == null) {
          throw LoggedException.raised(logger, "Language Id for language " + language.toString() + " is null");
        }
        // the language code is the id value, taken without validation
        return languageId.getIdValue();
      }
    };
    return (String) exec.doInNewSession("GetLanguage", new RequestContext());
  }

}
