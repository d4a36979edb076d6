/*
 * Decides which class references and method calls a script may use; it serves as a
 * SecureASTCustomizer expression checker and is also called from the method checking visitor.
 * isAuthorized(Expression) dispatches on the expression kind. Method calls are rejected by name
 * through a fixed blacklist, rejected when their name is a GString, and for listed methods all or
 * some arguments must be constant. Constancy is decided recursively by isConstantExpression. It
 * accepts literals, binary expressions of constants, and authorized method calls with constant
 * receivers and constant arguments. The static sets and map are filled once in static initializers
 * and only read afterwards.
 */
package com.norritec.base.support.scripting.groovy.validate;

import com.norritec.shared.environ.ApplicationProperties;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.codehaus.groovy.ast.ASTNode;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.expr.ArgumentListExpression;
import org.codehaus.groovy.ast.expr.BinaryExpression;
import org.codehaus.groovy.ast.expr.ClassExpression;
import org.codehaus.groovy.ast.expr.ConstantExpression;
import org.codehaus.groovy.ast.expr.Expression;
import org.codehaus.groovy.ast.expr.GStringExpression;
import org.codehaus.groovy.ast.expr.MethodCallExpression;
import org.codehaus.groovy.control.customizers.SecureASTCustomizer;

/**
 * A checker to validate the methods and classes used by scripts and reject operations that should not be allowed.
 * 
 */
public class ValidExpressionChecker implements SecureASTCustomizer.ExpressionChecker {

    /**
     * These names are refused on any receiver and with any arguments.
     */
    private static Set<String> defaultMethodBlacklist = new HashSet<String>();
    static {
        defaultMethodBlacklist.add("getClass");
        defaultMethodBlacklist.add("wait");
        defaultMethodBlacklist.add("notify");
        defaultMethodBlacklist.add("notifyAll");
        defaultMethodBlacklist.add("finalize");
    }

    /**
     * Every argument of a call to one of these methods must pass isConstantExpression, so their
     * string arguments cannot be built from variables.
     */
    private static Set<String> defaultConstantArgMethodList;

    static {
        defaultConstantArgMethodList = new HashSet<String>();
        defaultConstantArgMethodList.add("createXQueryExpression");
        defaultConstantArgMethodList.add("createUpdateXQExpression");
        defaultConstantArgMethodList.add("createPreparedStatement");
        defaultConstantArgMethodList.add("createQuery");
        defaultConstantArgMethodList.add("evalString");
        defaultConstantArgMethodList.add("evalBigDecimal");
        defaultConstantArgMethodList.add("evalBoolean");
        defaultConstantArgMethodList.add("evalDate");
        defaultConstantArgMethodList.add("evalDateTime");
        defaultConstantArgMethodList.add("evalElement");
        defaultConstantArgMethodList.add("evalList");
        defaultConstantArgMethodList.add("evalTime");
    }
    
    
    /**
     * Gives the zero-based argument positions that must be constant for each method; for example,
     * in invokeBO(a, b, c) only c is checked.
     */
    private static Map<String,Integer[]> defaultConstantArgMethodMap;

    static {
        defaultConstantArgMethodMap = new HashMap<String,Integer[]>();
        defaultConstantArgMethodMap.put("move",new Integer[] 
        		{1});
        defaultConstantArgMethodMap.put("invokeBO",new Integer[] 
        		{2});
        defaultConstantArgMethodMap.put("invokeBS",new Integer[] 
        		{1});
        defaultConstantArgMethodMap.put("invokeSS",new Integer[] 
        		{1});
   
    }
    
    
    
    public ValidExpressionChecker() {
        super();
    }

    public boolean isAuthorized(ClassExpression cExpression) {

        ClassNode type = cExpression.getType();

        // Only java.lang classes must be on the allowed import list; a class in any other package
        // passes this check.
        if (type.getPackageName().equals("java.lang")) {
            return isWhitelisted(type);
        } else {
            return true;
        }
    }

    /**
     * @param type
     * @return whether the class name is among the allowed import class names
     */
    public boolean isWhitelisted(ClassNode type) {

        // Compares the fully qualified name, so the configured entries must be fully qualified as
        // well.
        String className = type.getName();
        
        if (GroovyConfigurationHelper.getAllowedImportClassNames().contains(className)) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isAuthorized(MethodCallExpression mce) {

        String methodName = mce.getMethodAsString();

        // Checks run in a fixed order: the blacklist, then dynamic names, then the
        // constant-argument rules; a name in none of these is allowed.
        if (defaultMethodBlacklist.contains(methodName)) {
            return false;
        } else if (methodName == null && mce.getMethod() instanceof GStringExpression) {
            // we deny all GString method names, since such expressions could be in the form
            // ext.${excec()}Test()
            // as a way to breach the security model, at the cost of some false positives.
            return false;

        } else if (defaultConstantArgMethodList.contains(methodName)) {

            ArgumentListExpression argsExpr = (ArgumentListExpression) mce.getArguments();

            List<Expression> expressions = argsExpr.getExpressions();

            if (!containsOnlyConstantExpressions(expressions)) {
                return false;
            }
        } else if ( defaultConstantArgMethodMap.containsKey(methodName)) {
            ArgumentListExpression argsExpr = (ArgumentListExpression) mce.getArguments();

            List<Expression> expressions = argsExpr.getExpressions();
            
            Integer[] constArgIndices = defaultConstantArgMethodMap.get(methodName); 
            
            // Example: in move(x, "a" + "b") index 1 is a binary expression of two constants and
            // passes, while move(x, y) fails because y is a variable.
            for (int index : constArgIndices) {
                // A call with too few arguments to reach the checked position is allowed.
                if (expressions.size() <= index) {
                    // too few expressions, could fail at runtime, but not our problem
                    return true;
                }

                if (!isConstantExpression(expressions.get(index))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Any expression kind other than a class reference or a method call is always allowed here.
     */
    public boolean isAuthorized(Expression expression) {
        if (expression instanceof ClassExpression) {
            ClassExpression cExpression = (ClassExpression) expression;
            return isAuthorized(cExpression);
        } else if (expression instanceof MethodCallExpression) {
            MethodCallExpression mce = (MethodCallExpression) expression;
            return isAuthorized(mce);
        } else {
            return true;
        }
    }

    /**
     * An empty argument list counts as constant.
     */
    private boolean containsOnlyConstantExpressions(List<Expression> expressions) {
        for (Expression eachArgExpr : expressions) {
            if (!isConstantExpression(eachArgExpr)) {
                return false;
            }
        }
        return true;
    }

    private boolean isConstantExpression(Expression eachArgExpr) {
        // binary string operator arguments are like constants to us...
        if (eachArgExpr instanceof BinaryExpression) {
            BinaryExpression binExpr = (BinaryExpression) eachArgExpr;
            if (!isConstantExpression(binExpr.getLeftExpression())) {
                return false;
            } else if (!isConstantExpression(binExpr.getRightExpression())) {
                return false;
            }
            return true;

        } else if (eachArgExpr instanceof MethodCallExpression) {

            // A method call counts as constant when the call itself is authorized, its receiver is
            // a literal or an acceptable chained call, and all its arguments are constant; for
            // example, "abc".trim() is constant.
            MethodCallExpression mce = (MethodCallExpression) eachArgExpr;

            if (!isAuthorized(mce)) {
                return false;
            }

            ASTNode receiver = mce.getReceiver();

            // With a chained receiver such as "a".concat("b").trim(), the inner call must also be
            // authorized. When the strict concatenation property is on, a non-constant inner call
            // is accepted only if its own receiver is an authorized call or a literal.
            if (receiver instanceof MethodCallExpression) {
                MethodCallExpression mceReceiver = ((MethodCallExpression) receiver);

                if (!isAuthorized(mceReceiver)) {
                    return false;
                }

                if ( ApplicationProperties.getNullableBooleanProperty("com.oracle.ouaf.groovy.strictConcatenationValidation")) {
                    if (isConstantExpression(mceReceiver)) {
                        // not a harmful string concatenation for their receiving query object, we are done
                    } else {
                        // we continue searching for the source of the string concatenation one level down
                        receiver = mceReceiver.getReceiver();
                        // A receiver that cannot be traced further down is treated as not
                        // constant.
                        if (receiver == null) {
                            return false;
                        } else if (receiver instanceof MethodCallExpression) {
                            if (!isAuthorized((MethodCallExpression) receiver)) {
                                return false;
                            }

                        } else if (receiver instanceof ConstantExpression) {
                            // fine, we have found a constant expression at the end of our obfuscation
                        } else {
                            // some other non-authorized expression in the receiver
                            return false;
                        }
                    }
                }
            } else if (receiver instanceof ConstantExpression) {
                // constant receiver is fine
            } else {
                // we have a situation something else, so we refuse the method call
                return false;
            }

            // The call's own arguments are checked last and decide the result, once the receiver
            // checks have passed.
            ArgumentListExpression argsExpr = (ArgumentListExpression) mce.getArguments();
            List<Expression> expressions = argsExpr.getExpressions();
            return containsOnlyConstantExpressions(expressions);

        } else {
            // Anything else, such as variables, property accesses or GStrings, counts as constant
            // only if it is a literal ConstantExpression.
            return eachArgExpr instanceof ConstantExpression;
        }
    }
}
