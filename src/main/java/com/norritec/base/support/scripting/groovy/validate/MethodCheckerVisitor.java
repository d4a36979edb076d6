package com.norritec.base.support.scripting.groovy.validate;

import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Collection;

import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.ConstructorNode;
import org.codehaus.groovy.ast.MethodNode;
import org.codehaus.groovy.ast.ModuleNode;
import org.codehaus.groovy.ast.expr.CastExpression;
import org.codehaus.groovy.ast.expr.ClassExpression;
import org.codehaus.groovy.ast.expr.ConstructorCallExpression;
import org.codehaus.groovy.ast.expr.DeclarationExpression;
import org.codehaus.groovy.ast.expr.MethodCallExpression;
import org.codehaus.groovy.ast.expr.VariableExpression;
import org.codehaus.groovy.ast.stmt.ExpressionStatement;
import org.codehaus.groovy.control.SourceUnit;
import org.codehaus.groovy.transform.stc.StaticTypeCheckingVisitor;

/**
 * An extension of {@link StaticTypeCheckingVisitor}.
 * 
 *
 */
public class MethodCheckerVisitor extends StaticTypeCheckingVisitor {

    private static final Logger logger = LoggerFactory.getLogger(MethodCheckerVisitor.class);
    
    private final ValidExpressionChecker exprChecker = new ValidExpressionChecker();

    /**
     * Creates a visitor with a {@link CustomMethodChecker} type checking extension.
     * 
     * @param unit
     * @param node
     */
    public MethodCheckerVisitor(SourceUnit unit, ClassNode node) {
        super(unit, node);
        // Registered here so every class this visitor checks also gets the customization-callable
        // check on business methods.
        addTypeCheckingExtension(new CustomMethodChecker(this));
    }
    
    protected boolean shouldSkipClassNode(ClassNode node) {
        // No class is skipped, so every class node in the script is type checked and validated.
        return false;
    }
    
    protected boolean shouldSkipMethodNode(MethodNode node) {
        // Methods whose name contains "$" are not checked at all.
        if (node.getName().contains("$")) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public void visitClass(ClassNode node) {
        super.visitClass(node);
    }

    
    public void visitCastExpression(CastExpression expression) {
        ClassNode castedType = expression.getType();
        String className = castedType.getName();

        // Only names containing a package separator must be whitelisted. For example, casting to
        // java.io.File requires "java.io.File" among the allowed import class names.
        if (className.indexOf('.') > 0 && !exprChecker.isWhitelisted(castedType)) {
            throw LoggedException.raised(
                    logger,
                    "Expression " + "[CastExpression] is not allowed: " + expression.getText());
        }
        
        super.visitCastExpression(expression);
     }

     public void visitConstructor(ConstructorNode node) {
        super.visitConstructor(node);
     }

    public void visitDeclarationExpression(DeclarationExpression expression) {
        super.visitDeclarationExpression(expression);
     }

    public void visitImports(ModuleNode node) {
        super.visitImports(node);
     }

    public void visitVariableExpression( VariableExpression vexp) {
        
        super.visitVariableExpression(vexp);
        String packageName = vexp.getOriginType().getPackageName();
        String className = vexp.getOriginType().getNameWithoutPackage();
        String text = vexp.getText();
        
        // The variable's origin type gets the same app-package rule as class and constructor
        // references.
        validateScriptClassInAppPackage(packageName, className, text);
    }

    /**
     * Rejects references to classes in a white listed app package unless they are scripts owned by that package or
     * inner classes of the current script.
     * 
     * @param packageName
     * @param className
     * @param text
     * @throws LoggedException
     */
    private void validateScriptClassInAppPackage(String packageName, String className, String text) throws LoggedException {
        
        // Packages not on the allowed app package list are not restricted by this method.
        if (!getWhiteListedAppPackages().contains(packageName)) {
            // we are outside of one of the white listed customer app packages, so this doesn't need to be verified
            return;
        }
        
        ////////////////
        // we are in an app customer support package, so we check specifically if it is a script
        // this will prevent integrations class in such customer package from being accessed by scripts
        
        if (className.equals("JUnit") && packageName.equals("cm")) {
            // we allow the use of Groovy JUnit classes
            return;
        }

        // For example, "CmFoo_Impl" is looked up as the script "CmFoo".
        if (className.endsWith("_Impl")) {
            className = className.replace("_Impl", "");
        }

        // only names of at most 12 characters are looked up as Script IDs
        if (className.length() <= 12) {
            // A script is accepted only if its customization owner, trimmed and lowercased, equals
            // the package name. For example, owner "CM " matches package "cm".
            Script_Id id = new Script_Id(className);
            
            Script refClass = id.getEntity();
            if (refClass != null) {
                // our class name loaded for this class Name is a Script
                if (refClass.getCustomizationOwner().trimmedValue().toLowerCase().equals(packageName)) {
                    // the script refered to has the correct owner for the package that it refers to itself
                    return;
                }
            }
        }

        // it could still be a valid script defined inside the parent script
        // we expect if it is a inner class that the class name to be separated by $ for the hierachy
        String[] innerClassNameStrings = className.split("\\$");
        // For example, "MyScript$Helper" splits into "MyScript" and "Helper", and is accepted when
        // the source unit is named "MyScript".
        if (innerClassNameStrings.length > 1) {
            // we have a inner class in a script refered by itself
            if (innerClassNameStrings[0].equals(getSourceUnit().getName())) {
                return;
            }
        }

        
        // Anything else in an allowed app package is rejected.
        throw LoggedException.raised(logger, "Class " + className + " is not allowed: " + text);
    }
    
    /**
     * Gets the list of white listed custom app packages whose classes are checked when referred to from a script.
     * 
     * @return A collection of allowed app packages.
     */
    private Collection<String> getWhiteListedAppPackages() {
        return GroovyConfigurationHelper.getAllowedAppPackages();
    }

    public void visitExpressionStatement(ExpressionStatement statement) {
        super.visitExpressionStatement(statement);
     }

    
    /**
     * Rejects method calls that are not authorized by the expression checker.
     * 
     * @param expression
     *            The expression to check.
     */
    public void visitMethodCallExpression(MethodCallExpression expression) {
     
        // Checked before the superclass visit, so a rejected call is never type checked.
        if (false == exprChecker.isAuthorized(expression)) {
            throw LoggedException.raised(logger, "Expression " + "[MethodCallExpression] is not allowed: " + expression.getText());
        }
  
        super.visitMethodCallExpression(expression);
    }

    /**
     * Checks whether the class expression is allowed
     * 
     * @param expression
     *            {@inheritDoc}
     */
    @Override
    public void visitClassExpression(ClassExpression expression) {
        
        // The expression checker runs first, then the app-package rule.
        if (false == exprChecker.isAuthorized(expression)) {
            throw LoggedException.raised(logger,"Expression " + "[ClassExpression] is not allowed: " + expression.getText());
        }
        
        // referencing other app classes is ok if they are scripts
        validateScriptClassInAppPackage(expression.getType().getPackageName(), expression.getType().getNameWithoutPackage(), expression.getText());
        
 
        super.visitClassExpression(expression);
    }

    @Override
    public void visitConstructorCallExpression(ConstructorCallExpression call) {
        // Here the superclass visit runs first, and only then is the constructed type validated.
        super.visitConstructorCallExpression(call);

        // application class instantiation is allowed if the class is a script
        validateScriptClassInAppPackage(call.getType().getPackageName(), call.getType().getNameWithoutPackage(), call.getText());
    }
}
