/*
 * Checks, during Groovy static type checking, that scripts call business component and business
 * entity methods only when those methods are marked customization callable. Before each method
 * call on a variable, beforeMethodCall works out the variable's type from its field or parameter
 * declaration, or from the type inferred at its declaration. If that type is a business component
 * or entity, it fetches the class's business method metadata from the container of the current
 * ContextHolder context. verifyCustomCallable then picks the method the call matches by name,
 * argument count and argument types, using sameSizeParameterTypesMatch, getCallExpressionTypes and
 * parameterTypeMatches. Primitive names are mapped to wrapper names on both sides, so classes can
 * be loaded by name and compared with isAssignableFrom. A breach throws LoggedException, which
 * stops compilation of the script.
 */
package com.norritec.base.support.scripting.groovy.validate;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.common.ClassUtils;
import com.norritec.base.support.context.ContainerRegisteredEntityData;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.BusinessMethodData;
import com.norritec.shared.environ.ComponentDefinition;
import com.norritec.shared.environ.MethodParameterData;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.ast.AnnotatedNode;
import org.codehaus.groovy.ast.ClassNode;
import org.codehaus.groovy.ast.DynamicVariable;
import org.codehaus.groovy.ast.FieldNode;
import org.codehaus.groovy.ast.Parameter;
import org.codehaus.groovy.ast.Variable;
import org.codehaus.groovy.ast.expr.ArgumentListExpression;
import org.codehaus.groovy.ast.expr.Expression;
import org.codehaus.groovy.ast.expr.MethodCall;
import org.codehaus.groovy.ast.expr.MethodCallExpression;
import org.codehaus.groovy.ast.expr.TupleExpression;
import org.codehaus.groovy.ast.expr.VariableExpression;
import org.codehaus.groovy.transform.stc.StaticTypeCheckingVisitor;
import org.codehaus.groovy.transform.stc.StaticTypesMarker;
import org.codehaus.groovy.transform.stc.TypeCheckingExtension;

/**
 * A type checker extension that only allows calls to {@link BusinessComponent} and
 * {@link BusinessEntity} methods which have the customizationCallable flag set. Requires a {@link ContextHolder} to
 * contain context and a component definition for a business component has been loaded by the container.
 *
 */
public class CustomMethodChecker extends TypeCheckingExtension {

    private static final Logger logger = LoggerFactory.getLogger(CustomMethodChecker.class);
    
    /**
     * Seven primitive names map to their wrapper classes; byte has no entry, so its name is passed
     * through unchanged.
     */
    private static final Map<String, String> primitiveToClassDictionary;
    
    static {
        Map<String, String> initialDictionary = new HashMap<String, String>();
        initialDictionary.put("boolean", "java.lang.Boolean");
        initialDictionary.put("char", "java.lang.Character");
        initialDictionary.put("short", "java.lang.Short");
        initialDictionary.put("int", "java.lang.Integer");
        initialDictionary.put("long", "java.lang.Long");
        initialDictionary.put("float", "java.lang.Float");
        initialDictionary.put("double", "java.lang.Double");
        
        // Wrapped as unmodifiable because the map is static and is read by every checker instance.
        primitiveToClassDictionary = Collections.unmodifiableMap(initialDictionary);
    }
    
    /**
     * Creates a custom method checker with a type checking visitor.
     * 
     * @param typeCheckingVisitor
     */
    public CustomMethodChecker(StaticTypeCheckingVisitor typeCheckingVisitor) {
        super(typeCheckingVisitor);
    }

    @Override
    public boolean beforeMethodCall(MethodCall call) {
        // Other MethodCall kinds, such as static or constructor calls, go straight to the default
        // handling without the business method check.
        if(false == call instanceof MethodCallExpression) {
            return super.beforeMethodCall(call);
        }
        
        MethodCallExpression callExpr = (MethodCallExpression) call;
        
        Expression recieverExpression = callExpr.getObjectExpression();
      
        // Only receivers that are plain variables are checked; a chained receiver such as a().b()
        // or a property receiver is let through here.
        if (recieverExpression instanceof VariableExpression) {
            VariableExpression objVarExpr = (VariableExpression) recieverExpression;
            Variable accessedVariable = objVarExpr.getAccessedVariable(); 
                      
            if (accessedVariable != null) {
                if (accessedVariable instanceof AnnotatedNode) {
                    AnnotatedNode accessedVarExpr = (AnnotatedNode) accessedVariable;
                    ClassNode inferredType = null;
                    
                    // For a field or a parameter the declared type is used; local variables match
                    // neither test and fall through to the inferred type below.
                    if (accessedVarExpr instanceof FieldNode) {
                        inferredType = ((FieldNode) accessedVarExpr).getType();
                    } 
                    
                    if (accessedVarExpr instanceof Parameter) {
                        inferredType = ((Parameter) accessedVarExpr).getType();
                        // This will always be correct for parameters - it is what they were declared to be
                    }
                    
                    if (inferredType == null) {
                        // Uses the type the static type checker stored on the declaration node
                        // when it inferred a local variable's type, for example String for def s =
                        // "x".
                        inferredType = (ClassNode) accessedVarExpr.getNodeMetaData(StaticTypesMarker.DECLARATION_INFERRED_TYPE);
                    }
                    
                    if (inferredType != null) {
                        // An unresolved type cannot be turned into a Class, so the call is only
                        // logged and allowed.
                        if (false == inferredType.isResolved()) {
                            logger.debug("inferred type " + inferredType.getName() + " is resolved");
                        } else {
                            // So the best thing now is just look up the compDef for this class
                            
                            Class typeClass = inferredType.getTypeClass();
                            
                            // A component type needs a definition registered with the container;
                            // without one the script is rejected rather than allowed unchecked.
                            if (BusinessComponent.class.isAssignableFrom(typeClass)) {
                                ComponentDefinition compDef = ContextHolder.getContext().getContainer().getComponentDefinition(typeClass);
                                if (compDef == null) {
                                    throw LoggedException.raised(logger, "Did not find a component definition for business conmponent class " + typeClass);
                                }
                                List<BusinessMethodData> methodData = compDef.getBusinessMethodData();
                                verifyCustomCallable(callExpr, methodData);
                                
                            } else if (BusinessEntity.class.isAssignableFrom(typeClass)) {                              
                                // An entity type is looked up through the container's registered
                                // entity data instead of a component definition. Types that are
                                // neither component nor entity are not checked.
                                ContainerRegisteredEntityData entityData = 
                                    ContextHolder.getContext().getContainer().getRegisteredEntityDataForEntityClass(typeClass);                               
                                if (entityData == null) {
                                    throw LoggedException.raised(logger, "Did not find a component definition for business conmponent class " + typeClass);
                                }
                                List<BusinessMethodData> methodData = entityData.getBusinessMethodData();
                                
                                verifyCustomCallable(callExpr, methodData);
                            }
                        }
                    } else {                  
                        // With no type known, only the $that variable is tolerated with a log
                        // entry; any other variable aborts the compile.
                        if (accessedVariable.getName().equals("$that")) {
                            logger.info("Encountered a non-inferrable variable type for $that in method call: " + call.getText()); 
                        } else {
                            throw LoggedException.raised(logger, "inferredType is null for " + accessedVariable.getName());
                        }
                    }
                } else if (accessedVariable instanceof DynamicVariable ){
                    // A dynamic variable has no declaration, for example a name not declared in
                    // the script, so its type cannot be checked and the call is allowed.
                    logger.info("Found dynamic variable " + accessedVariable.getName());                
                } else {
                    throw LoggedException.raised(logger, "Found an access variable " + accessedVariable.getName() + " of type " + accessedVariable.getClass());
                }
            } else {
                // A null accessed variable is accepted for this, or when the arguments are a
                // TupleExpression; because ArgumentListExpression extends TupleExpression,
                // ordinary positional calls pass this test as well.
                if (objVarExpr.isThisExpression() || callExpr.getArguments() instanceof TupleExpression) {
                    // fine
                } else {
                    throw LoggedException.raised(logger, "Found a null access variable for objVarExpr " + objVarExpr.getName());
                }
            }
        }
        
        // Reached only when no check threw; the final answer comes from the default extension.
        return super.beforeMethodCall(call);
    }
    
    /**
     * Matches by name, argument count and assignable argument types. With no match, a call is
     * rejected if a business method of the same name and argument count is not customization
     * callable, and allowed otherwise. Exactly one match must be customization callable.
     * Arguments that are not an ArgumentListExpression are rejected.
     */
    private void verifyCustomCallable(MethodCallExpression call, List<BusinessMethodData> methodData) {
            
        String methodName = call.getMethodAsString();
        Expression arguments = call.getArguments();
        int numArgs = 0;
        List<Expression> argumentsList = null;
        
        // Only a positional argument list can be matched against parameter lists; any other
        // argument form is rejected below.
        if (arguments instanceof ArgumentListExpression) {
            argumentsList = ((ArgumentListExpression) arguments).getExpressions();
            numArgs = argumentsList.size();
                
            List<BusinessMethodData> matchingMethodDatas = new ArrayList<BusinessMethodData>();
            List<BusinessMethodData> sameArityMethodDatas = new ArrayList<BusinessMethodData>();
            
            // Collects two sets in one pass: methods with the same name and arity, and the subset
            // whose parameter types also accept the call's argument types.
            for (BusinessMethodData each: methodData) {
                if (each.getName().equals(methodName) ) {
                    List<MethodParameterData> eachParameters = each.getParameters();
                    if (eachParameters.size() == numArgs) {
                        sameArityMethodDatas.add(each);
                        if (sameSizeParameterTypesMatch(argumentsList, eachParameters)) {
                            matchingMethodDatas.add(each);
                        }
                    }
                }
            }
               
            // Example: the business method is foo(String) and the script calls foo(5). The
            // argument type Integer does not match, but foo has the same arity, so the call is
            // rejected if foo is not customization callable. If no same-arity method is found,
            // nothing is checked and the call is allowed.
            if (matchingMethodDatas.isEmpty()) {
                for (BusinessMethodData each: sameArityMethodDatas) {
                    if (false == each.isCustomizationCallable()) {
                        throw LoggedException.raised(logger, "Cannot call non-custom callable method " + each.getDeclarationString() + " from groovy scripts");
                    }
                }
                // presumably the called method is a groovy only method and not a business method
                return;
            }
            
            // Overloads such as foo(Object) and foo(String) both accept a String argument, so that
            // call is rejected as ambiguous even when both are callable.
            if (matchingMethodDatas.size() > 1) {
                throw LoggedException.raised(logger, "Found multiple business methods matching the called method '" + call.getText() + "': " + matchingMethodDatas);
            }
            
            BusinessMethodData businessMethodData = matchingMethodDatas.get(0);
               
            if (false == businessMethodData.isCustomizationCallable()) {
                throw LoggedException.raised(logger, "Cannot call non-custom callable method " + businessMethodData.getDeclarationString() + " from groovy scripts");
                
            }
        } else {
            // For example, named-argument calls reach here with a non-list argument expression and
            // are rejected.
            throw LoggedException.raised(logger, "Arguments to method is of expression class " + arguments.getClass());
        }
    }

    /**
     * The caller has already checked that both lists have the same size; types are compared
     * position by position, and an empty list matches.
     */
    private boolean sameSizeParameterTypesMatch(List<Expression> argumentsList, List<MethodParameterData> eachParameters) {
        
        List<Class<?>> expressionTypes = getCallExpressionTypes(argumentsList);
        
        for (int i = 0; i < expressionTypes.size(); i++) {
        	// if parameter is primitive, create wrapper equivalent & check assgnbility for whether parameter type matches
        	if(!parameterTypeMatches(expressionTypes.get(i), eachParameters.get(i))) {
        		return false;
        	}
        }
        
        return true;
    }

    /**
     * it is a primitive type then
     * return the wrapper type 
     * 
     * @param classOrType
     * @return type or corrsponding wrapper type
     */
    private String replacePrimitiveTypes(String classOrType) {
    	// For example, "int" becomes "java.lang.Integer", while "java.lang.String" or "byte" come
    	// back as given.
    	if(primitiveToClassDictionary.containsKey(classOrType)){
    		return primitiveToClassDictionary.get(classOrType);
    	}
    	
    	return classOrType;
    }
    
    /**
     * Turns each argument expression into a loaded Class, using the static type the type checking
     * visitor inferred for it.
     */
    private List<Class<?>> getCallExpressionTypes(List<Expression> argumentsList) {
        
        List<Class<?>> exprTypes = new ArrayList<Class<?>>();
        
        for (Expression expression: argumentsList) {
            try {
                // Example: the literal 5 has inferred type int, which becomes java.lang.Integer
                // before loading, so it can match a parameter declared as int or as Number.
                ClassNode type = getType(expression);
                String exprTypeName = type.getName();
                exprTypeName = replacePrimitiveTypes(exprTypeName);                
                Class<?> calledArgClass = ClassUtils.loadClass(exprTypeName);
                exprTypes.add(calledArgClass);
            } catch (ClassNotFoundException e) {
                // Failing to load an argument type aborts the check instead of silently treating
                // the argument as a mismatch.
                throw LoggedException.wrap(logger, "Can't load class needed to match arguments to method call", e);
            }            
        }
        
        return exprTypes;
    }
    	
    private boolean parameterTypeMatches(Class<?> calledArgClass, MethodParameterData methodParameterData) {
        // Example: a parameter declared as int becomes Integer and accepts an Integer argument; a
        // parameter of type Number also accepts it, while one of type String does not.
        String qualifiedTypeName = methodParameterData.getType().getQualifiedType();
        qualifiedTypeName = replacePrimitiveTypes(qualifiedTypeName);
        
        try {
            Class<?> methodArgClass = ClassUtils.loadClass(qualifiedTypeName);
            return methodArgClass.isAssignableFrom(calledArgClass);
        } catch (ClassNotFoundException e) {
            throw LoggedException.wrap(logger, "Can't load class needed to match arguments to method call", e);
        }
       
    }
}
