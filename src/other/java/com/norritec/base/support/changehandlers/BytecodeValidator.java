package com.norritec.base.support.changehandlers;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.changehandling.ChangeHandler;
import com.norritec.base.common.ClassUtils;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;

import org.objectweb.asm.ClassAdapter;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodAdapter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 *  Validates the compiled code of a class of type ChangeHandler to ensure that no
 *  simple bad patterns are implemented.
 *  <p>At the current time, the only check implemented is to ensure that no call
 *  to setDTO() is made by change handlers against the same entity implementation.
 */
public class BytecodeValidator {

  private static Logger logger = LoggerFactory.getLogger(BytecodeValidator.class);

  private final ClassReader classReader;
  private final Class<? extends BusinessEntity> businessInterfaceClass;
  private final Class<? extends ChangeHandler> changeHandlerClass;
  private final ValidatingAdapter validatingAdapter;

  /**
   * Creates a new validator
   */
  public BytecodeValidator(Class<? extends BusinessEntity> businessInterfaceClass,
      Class<? extends ChangeHandler> changeHandlerClass) {

    this.changeHandlerClass = changeHandlerClass;

    // The bytecode is read as a classpath resource, so the binary name becomes a path, e.g.
    // "a.b.Handler" becomes "a/b/Handler.class".
    String classResourceName = this.changeHandlerClass.getName().replace('.', '/') + ".class";

    InputStream bytecodeStream = null;
    try {
      bytecodeStream = ClassUtils.getClassLoader().getResourceAsStream(classResourceName);
      this.classReader = new ClassReader(bytecodeStream);
    } catch (IOException e) {
      throw LoggedException.wrap(logger, "Unable to read class " + this.changeHandlerClass.getName(), e);
    } finally {
      if (bytecodeStream != null) {
        try {
          bytecodeStream.close();
        } catch (IOException e) {
          throw LoggedException.wrap(logger, "Unable to close bytecode stream reading resource "
              + classResourceName, e);
        }
      }
    }

    // This must be assigned before accept() below, because the visitor reads
    // businessInterfaceClass while it walks the methods.
    this.businessInterfaceClass = businessInterfaceClass;

    validatingAdapter = new ValidatingAdapter(new ClassWriter(0));

    // The whole check runs here, in the constructor. isValid() and getInvalidReason() only report
    // the result afterwards.
    classReader.accept(validatingAdapter, 0);
  }

  /**
   * @return the reason why the class was invalidated
   */
  private String getCannotCallSetDtoReason() {
    return new StringBuilder().append("ChangeHandler implementation (").append(this.changeHandlerClass.getName())
        .append(" may not call setDTO on an instance of the same entity.")
        .append(
            " If the need is to update the internal values of the entity from within the ChangeHandler, consider calling 'overrideCurrentValues(DataTransferObject) instead.")
        .append(" If the need is really to call setDTO, this validation error may be avoided by moving the call outside of the ChangeHandler class.").toString();
  }

  /**
   * @return true if the class associated with this validator is valid (according
   * to the validations done).
   */
  public boolean isValid() {
    return this.validatingAdapter.isValid();
  }

  /**
   * @return the reason that the class is invalid
   */
  public String getInvalidReason() {
    return this.validatingAdapter.getReason();
  }

  /**
   * ClassAdapter implementation to perform the validations on the bytecode for
   * this class.
   */
  private class ValidatingAdapter extends ClassAdapter {

    private boolean isValid = true;
    private String reason;

    public ValidatingAdapter(ClassVisitor classVisitor) {
      super(classVisitor);
    }

    public boolean isValid() {
      return isValid;
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String methodDescriptor, String signature,
        String[] exceptions) {

      // The writer's visitor is wrapped rather than replaced, so every instruction is still
      // forwarded down the chain.
      MethodVisitor defaultCodeVisitor = super.visitMethod(access, name, methodDescriptor, signature, exceptions);

      if (logger.isDebugEnabled()) {
        logger.debug("Processing method: " + name);
      }

      return new CodeFinder(defaultCodeVisitor);
    }

    public String getReason() {
      return this.reason;
    }

    /**
     * Inspects each method call instruction in one method of the change handler.
     */
    private class CodeFinder extends MethodAdapter {

      public CodeFinder(MethodVisitor visitor) {
        super(visitor);
      }

      @Override
      public void visitMethodInsn(int opcode, String owner, String name, String methodDescriptor) {
        super.visitMethodInsn(opcode, owner, name, methodDescriptor);

        // Only interface calls are matched, so a call made through a class-typed reference is not
        // caught. The owner's class is loaded before the name is compared, so every interface call
        // owner is loaded, and a warning is logged for each one that cannot be found.
        if (opcode == Opcodes.INVOKEINTERFACE
            && isClassOfBusinessInterface(businessInterfaceClass, owner, BytecodeValidator.this.changeHandlerClass)
            && name.equals("setDTO")) {
          isValid = false;
          // Every offending call sets the same text, so repeated calls still leave a single
          // reason.
          reason = getCannotCallSetDtoReason();
          // Ideally we would print the line number too, but it's not
          // available from
          // the MethodVisitor interface (nor ClassVisitor)
        }
      }
    }
  }

  /**
   * Determines the class referred to by the internal name, then returns true if
   * it extends BusinessEntity and extends (or implements) the business
   * interface class.
   * <p>
   * This method tries to determine a match on the class (or interface),
   * but any class of interface that extends this class (or interface) is
   * also considered to be a match.
   *
   * @param businessInterfaceClass is the interface of a class that implements
   *  a BusinessEntity.  It is allowed for the caller to pass a class or superclass
   *  of the target businessInterfaceClass.  When that occurs for two same-level
   *  interfaces that extend a common class, both interfaces will be considered
   *  to be "of the same class" as the common superclass.
   * @param referencedClassInternalName the internal name of the class
   * @param changeHandlerClass the change handler class being validated, used for logging
   * @return true if the class referred to by the internal name is a business
   * entity that extends the class (or interface) of the business interface
   */
  static boolean isClassOfBusinessInterface(Class businessInterfaceClass, String referencedClassInternalName,
      Class<? extends ChangeHandler> changeHandlerClass) {

    // Internal names use '/', e.g. "com/x/Foo" becomes "com.x.Foo" before loading.
    String referencedClassName = referencedClassInternalName.replaceAll("\\/", ".");

    Class referencedClass = null;

    try {
      referencedClass = ClassUtils.loadClass(referencedClassName);
    } catch (ClassNotFoundException e) {
      // The referenced class cannot be loaded for reflection, so warn that we
      // can't validate the change handler because the entity cannot be
      // definitely determined.
      logger.warn("Unable to validate change handler class " + changeHandlerClass.getName()
          + " because an imbedded interface cannot be loaded: " + referencedClassName);
      // A class that cannot be loaded counts as no match, so the call does not invalidate the
      // change handler.
      return false;
    }

    // The referenced class may be a superclass or superinterface of the
    // business interface, so check assignability rather than equality.
    if (BusinessEntity.class.isAssignableFrom(referencedClass)
        && referencedClass.isAssignableFrom(businessInterfaceClass)) {
      return true;
    } else {
      return false;
    }
  }
}
