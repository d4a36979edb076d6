/*
 * Registers an RMI remote executer with the execution context and carries a filtered set of
 * properties along with it. The constructor takes a snapshot of these properties when the command
 * is built. invoke needs the execution context set first; it then registers the executer with its
 * connection id and both credentials, merges the snapshot into system properties, rebuilds logging
 * and replies with the process id.
 */
package com.norritec.base.support.cobol.host.command;

import com.norritec.base.support.cobol.host.OptimizationUnnecessary;
import com.norritec.base.support.cobol.host.OptimizedInput;
import com.norritec.base.support.cobol.host.OptimizedOutput;
import com.norritec.base.support.cobol.host.OptimizedSerializable;
import com.norritec.base.support.cobol.host.RemoteJVM;
import com.norritec.base.support.cobol.host.RmiCallContext;
import com.norritec.base.support.cobol.host.RmiExecutionContext;
import com.norritec.base.support.cobol.host.RmiRemoteExecuter;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.LogManager;
import org.apache.log4j.PropertyConfigurator;

/**
 * Uses <code>RmiExecutionContext</code> to register the <code>RmiRemoteExecuter</code>
 * for remote execution.
 * 
 * @see RmiExecutionContext
 */
public class RegisterServerExecuterCommand implements RmiHandshakingCommand, OptimizationUnnecessary {
  private final RmiRemoteExecuter executer;
  private final long connectionId;
  private final byte[] childJvmCredential;
  private final byte[] serverCredential;
  /**
   * Filled only by the constructor, with just the entries whose keys start with spl. or log4j.;
   * invoke both merges it into system properties and hands it to log4j.
   */
  private final Properties transferedSystemProperties = new Properties();
  /**
   * Stays null until setRmiExecutionContext is called, and invoke uses it without a check, so the
   * setter must run first.
   */
  private RmiExecutionContext rmiExecutionContext;
  
  /**
   * Carries only the process id back, so writeOptimized and readOptimized must keep the single int
   * in step.
   */
  public static class Response implements OptimizedSerializable {
    private int pid;
    
    public Response() {
    }
    
    /**
     * Constructs a response that holds information about the
     * child JVM, like the process id.
     */
    private Response(int pid) {
      this.pid = pid;
    }
    
    public void readOptimized(OptimizedInput input) throws IOException {
      this.pid = input.readInt();
    }

    public void writeOptimized(OptimizedOutput output) throws IOException {
      output.writeInt(this.pid);
    }

    public byte getTypeDescriptor() {
      return 26;
    }
    
    public int getPid() {
      return this.pid;
    }
    
  }
  
  public RegisterServerExecuterCommand(RmiRemoteExecuter executer, 
      long connectionId, byte[] credential, byte[] childJvmCredential) {
    this.executer = executer;
    this.connectionId = connectionId;
    this.serverCredential = credential;
    this.childJvmCredential = childJvmCredential;
    // Runs at construction, so the snapshot reflects the properties as they are when the command
    // is built, not when invoke runs.
    loadPropertiesFromServer();
  }
  
  /**
   * Reconfigures logging from log4j.properties and the properties
   * transferred from the server.
   */
  private void resetLogging() {
    // Get properties
    Properties log4jProperties = ApplicationProperties.getPropertiesFromFile("log4j.properties");
    
    // Configure
    LogManager.resetConfiguration();
    PropertyConfigurator.configure(log4jProperties);
    // Applied after the file, so transferred log4j keys override matching keys from
    // log4j.properties.
    PropertyConfigurator.configure(this.transferedSystemProperties);
    LoggerFactory.resetAll();
    RemoteJVM.setupLogging();
  }

  /**
   * Only certain properties (namespaces: spl and log4j) are collected for transfer
   */
  private void loadPropertiesFromServer() {
    Properties allProperties = ApplicationProperties.getProperties();
    Iterator iter = allProperties.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry propertyEntry = (Map.Entry) iter.next();
      String propertyName = (String) propertyEntry.getKey();
      // For example, spl.env and log4j.rootLogger are copied while java.home is skipped; the
      // prefix match is case-sensitive and includes the dot.
      if (propertyName.startsWith("spl.") || propertyName.startsWith("log4j.")) {
        this.transferedSystemProperties.put(propertyName, propertyEntry.getValue());
      }
    }
  }
  
  public void setRmiExecutionContext(RmiExecutionContext rmiExecutionContext) {
    this.rmiExecutionContext = rmiExecutionContext;
  }

  /**
   * This command has no use for the call context, so the argument is ignored.
   */
  public void setRmiCallContext(RmiCallContext callContext) {
  }

  public Serializable invoke() {
    this.rmiExecutionContext.registerServerExecuter(this.executer, this.connectionId, 
        this.serverCredential, this.childJvmCredential);
    // System properties are merged and ApplicationProperties reinitialized before logging is
    // rebuilt, so the rebuild runs with the updated settings already in place.
    transferPropertiesToChildJVM();
    resetLogging();

    return new Response(RemoteJVM.getPid());
  }

  private void transferPropertiesToChildJVM() {
    // putAll overwrites any existing system property that has the same key.
    System.getProperties().putAll(this.transferedSystemProperties);
    ApplicationProperties.initialize();
  }
  
  public String toString() {
    return CommandDescriptionHelper.toString(this, null );
  }
}
