/*
 * Resolves Groovy include and import names of the form "owner.script" to script entities. A name
 * must fully match the pattern, have a script part of at most 12 characters that survives
 * Script_Id unchanged, name an existing script whose lowercased trimmed customization owner equals
 * the owner part, and be of Groovy library type. Such names are turned into URLs with the "script"
 * protocol, and any failed check yields null. Under the new cache strategy, loading a library also
 * records it as a dependency of the script currently being compiled.
 */
package com.norritec.base.support.scripting.groovy;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.scripting.groovy.url.script.Handler;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import groovy.lang.GroovyResourceLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScriptLibraryLoader implements GroovyResourceLoader {

  private static final Logger logger = LoggerFactory.getLogger(ScriptLibraryLoader.class);

  public final static String SCRIPT_DB_PROTOCOL = "script";
  
  /**
   * matches() must cover the whole string, so there is exactly one dot, with word characters on
   * each side. Either side may be empty.
   */
  public final static Pattern FULLY_QUALIFIED_SCRIPT_PATTERN = Pattern.compile("(\\w*)\\.(\\w*)"); //i.e. CUSTOMER.PRINTUTIL

  /**
   * Only parses and validates the name; unlike getScript, it does no entity lookup or owner and
   * type checks.
   */
  public static Script_Id getScriptId(String filename) {
    ScriptIdAndOwner scriptIdAndOwner = getScriptIdAndOwner(filename);
    if (scriptIdAndOwner == null) {
      return null;
    }
    return scriptIdAndOwner.id;
  }

  /**
   * Look up and validate a Script filename given in an include or import statement.
   *
   * @param filename
   * @return Script instance if the filename is valid, null otherwise
   */
  public static Script getScript(String filename) {
    ScriptIdAndOwner scriptIdAndOwner = getScriptIdAndOwner(filename);
    if (scriptIdAndOwner == null) {
      return null;
    }
    Script script = scriptIdAndOwner.id.getEntity();
    if (script == null) {
      return null;
    }
    // The owner part is compared as written, so it matches only if it equals the lowercased form
    // of the stored owner.
    if (!script.getCustomizationOwner().trimmedValue().toLowerCase()
        .equals(scriptIdAndOwner.owner)) {
      return null;
    }
    if (!script.getScriptType().isGroovyLibrary()) {
      return null;
    }
    return script;
  }

  private static ScriptIdAndOwner getScriptIdAndOwner(String filename) {
    Matcher matcher = FULLY_QUALIFIED_SCRIPT_PATTERN.matcher(filename);
    if (matcher == null) {
      return null;
    }
    if (!matcher.matches()) {
      return null;
    }
    String owner = matcher.group(1);
    String scriptName = matcher.group(2);
    // Script entity ids are a maximum of 12 characters
    if (scriptName.length()> 12)
        return null;

    // Script ID must be valid for the database too
    Script_Id scriptId = new Script_Id(scriptName);
    // Any change Script_Id makes to the value, other than surrounding spaces, rejects the name.
    if (!scriptId.getIdValue().trim().equals((scriptName))) {
       return null;
    }

    ScriptIdAndOwner result = new ScriptIdAndOwner();
    result.id = scriptId;
    result.owner = owner;
    return result;

  }

  private static class ScriptIdAndOwner {
    Script_Id id;
    String owner;
  }

  @Override
  public URL loadGroovySource(final String filename) throws MalformedURLException {

    // Runs the lookup with this loader's own permissions rather than those of the calling code.
    return AccessController.doPrivileged(new PrivilegedAction<URL>() {
      @Override
      public URL run() {

        Script script = getScript(filename);
        if (script == null) {
          // Returning null tells Groovy that this loader has no source for the name.
          return null;
        }

        try {

          // For New Strategy add the script information to the GroovyMasterCache
          if (GroovyClassLoaderMasterCache.isNewStrategyEnabled()) {

            RequestContext context = SessionHolder.getSession().getRequestContext();
            // When the context names a different script being compiled, in the form
            // "package.ID-version", that script is recorded as depending on this library. For
            // example, while compiling "pkg.MAIN-3", loading library LIBA records LIBA against
            // "pkg.MAIN-3". Loading the script that is itself being compiled records nothing.
            String scriptIdWithVersion =
                context.getVariable("COMPILING_SCRIPT_ID_WITH_VERSION");

            if ((null != scriptIdWithVersion)
                && (!scriptIdWithVersion.equals(script.getGroovyPackageName() + "."
                    + script.getId().getIdValue().trim() + "-" + script.getVersion()))) {

              GroovyClassLoaderMasterCache.getInstance().addLibraryScriptDependency(
                  script.getId().getIdValue().trim(), scriptIdWithVersion);
            }
          }
          // Supplying the Handler instance lets the URL use the "script" protocol without a
          // globally registered protocol handler. The filename becomes the URL's file part.
          return new URL(SCRIPT_DB_PROTOCOL, "", 0, filename, new Handler());

        } catch (MalformedURLException e) {
          // The checked exception is wrapped because PrivilegedAction.run cannot throw it.
          throw LoggedException.wrap(logger, "Unexpected MalformedURLException", e);
        }
      }
    });
  }
}
