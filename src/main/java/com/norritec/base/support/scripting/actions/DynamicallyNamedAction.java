package com.norritec.base.support.scripting.actions;

import antlr.collections.AST;

import com.norritec.base.api.logging.data.logger.AdvancedLoggerUtility;
import com.norritec.base.support.scripting.InvocationContext;
import com.norritec.base.support.scripting.ParseContext;
import com.norritec.base.support.scripting.XMLUtils;
import com.norritec.base.support.scripting.XPathExpression;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.w3c.dom.Element;

/**
 * Superclass for scripting actions whose target object name may be a constant, a variable, or an
 * expression evaluated at runtime.
 */
public abstract class DynamicallyNamedAction extends Action {

  private static Logger logger = LoggerFactory.getLogger(DynamicallyNamedAction.class);

  private final String                  sourceObjectName;

  private final XPathExpression         sourceObjectXpath;

  private final boolean                 isSourceObjectNameConstant;

  /**
   * The name may be a quoted constant, a variable reference, or an expression evaluated on each
   * run.
   */
  public DynamicallyNamedAction(final AST sourceObjectNameAST) {
    String objectName = sourceObjectNameAST.getText();
    // token type 53: quoted string literal
    this.isSourceObjectNameConstant = sourceObjectNameAST.getType() == 53;
    if (this.isSourceObjectNameConstant) {
      // Strips the first and last characters, which are the quotes: "'ABC'" gives "ABC".
      this.sourceObjectName = objectName.substring(1, objectName.length() - 1);
      this.sourceObjectXpath = null;
    } else {
      // handle variable reference node (token type 19)
      if ( sourceObjectNameAST.getType() == 19) {
        this.sourceObjectName = objectName;
        this.sourceObjectXpath = null;
      } else {
        // The raw text is kept for error messages and for getSourceNameToken.
        this.sourceObjectName = objectName;
        this.sourceObjectXpath =
        
        ParseContext.compileXPath(sourceObjectNameAST);
      }
    }
  }

  public String getSourceName() {
    return sourceObjectName;
  }

  /**
   * Derive the object name which is to be invoked at runtime.
   * 
   * @param invocationContext
   * @return
   */
  protected String deriveSourceObjectName(final InvocationContext invocationContext) {
    if (this.isSourceObjectNameConstant) {
      return this.sourceObjectName;
    } else if (this.sourceObjectXpath != null) {
      // An undefined result is rejected instead of being used as a name.
      String result = invocationContext.evaluateSingleResult(this.sourceObjectXpath);
      if (result == null) {
        throw AdvancedLoggerUtility.raisedException(logger,
            "Cannot derive object name to invoke.  Expression '" + this.sourceObjectName
                + "' resulted in an undefined value.");
      }
      return result;
    } else {
      Object varValue = invocationContext
          .getVariableValue(this.sourceObjectName);
      if (varValue == null) {
        throw AdvancedLoggerUtility.raisedException(logger,
            "Cannot derive object name to invoke.  Variable $'" + this.sourceObjectName
                + "' resulted in an undefined value.");
      }

      // An element value yields its text content; any other value yields toString.
      if (varValue instanceof Element) {
        return XMLUtils.getText((Element) varValue);
      } else {
        return varValue.toString();
      }
    }
  }


  /**
   * Is the name of the source object a constant (single quotes)
   * 
   * @return
   */
  public boolean isSourceNameConstant() {
      return this.isSourceObjectNameConstant;
  }
 
 /**
  * Is it in a variable ($ prefix)
  * @return
  */
  public boolean isSourceNameInVariable() {
      // True only for the variable-reference form.
      return !this.isSourceObjectNameConstant && this.sourceObjectXpath == null;
  }
  
  /**
   * Get the source name in correct form - ie quoted as necessary
   * @return
   */
  protected String getSourceNameToken() {
      // Restores the original form: a constant becomes 'X', a variable $X, and an expression "X".
      String objectNameToken;
      if (this.isSourceNameConstant()) {
          objectNameToken = '\'' + getSourceName() + '\'';
      } else if (this.isSourceNameInVariable()) {
          objectNameToken = '$' + getSourceName();
      } else {
          objectNameToken = '\"' + getSourceName() + '\"';
      }
      
      return objectNameToken;
  }
}
