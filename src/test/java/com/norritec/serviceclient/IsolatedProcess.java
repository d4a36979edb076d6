package com.norritec.serviceclient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.ejb.EJBException;
import javax.ejb.NoSuchEJBException;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Test support: work run as in a server process of its own. Each instance loads the classes of the
 * build (its class and test class directories) afresh, so their once-per-process state (run mode,
 * settings, application context, the dispatcher that the factory chooses once) starts new. Two
 * instances stand for two servers: an object of one reaches the other only through a remote bean
 * that {@link #deploy} binds in the shared {@link Naming}, whose calls copy arguments, results and
 * exceptions across by serialization, as a remote call does.
 */
final class IsolatedProcess extends URLClassLoader {

  /**
   * The naming service of the test: the initial context factory that a client names with the
   * setting java.naming.factory.initial; it finds the beans that {@link #deploy} bound.
   */
  public static final class Naming implements InitialContextFactory {
    static final Map<String, Object> BOUND = new ConcurrentHashMap<>();

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) {
      return (Context) Proxy.newProxyInstance(Naming.class.getClassLoader(), new Class<?>[] { Context.class },
          (proxy, method, args) -> {
            if (method.getName().equals("lookup")) {
              Object bound = BOUND.get(String.valueOf(args[0]));
              if (bound == null) {
                throw new NameNotFoundException(String.valueOf(args[0]));
              }
              return bound;
            }
            if (method.getName().equals("close")) {
              return null;
            }
            throw new OperationNotSupportedException(method.getName());
          });
    }
  }

  private volatile boolean stopped;

  IsolatedProcess() {
    super(new URL[] { location(ServiceDispatcherFactory.class), location(IsolatedProcess.class) },
        IsolatedProcess.class.getClassLoader());
  }

  private static URL location(Class<?> aClass) {
    return aClass.getProtectionDomain().getCodeSource().getLocation();
  }

  /**
   * The build's own classes are this process's, those it generates at run time too; this class
   * and the libraries are shared.
   */
  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    synchronized (getClassLoadingLock(name)) {
      Class<?> loaded = findLoadedClass(name);
      if (loaded == null && !name.startsWith(IsolatedProcess.class.getName())
          && findResource(name.replace('.', '/') + ".class") != null) {
        loaded = findClass(name);
      }
      if (loaded == null && name.startsWith("com.norritec.") && !name.startsWith(IsolatedProcess.class.getName())) {
        throw new ClassNotFoundException(name);
      }
      if (loaded == null) {
        return super.loadClass(name, resolve);
      }
      if (resolve) {
        resolveClass(loaded);
      }
      return loaded;
    }
  }

  /**
   * Runs the work (a class with a no-argument constructor) in this process.
   */
  String call(Class<? extends Function<String, String>> work, String input) throws Exception {
    return inThisProcess(() -> {
      Constructor<?> constructor = loadClass(work.getName()).getDeclaredConstructor();
      constructor.setAccessible(true);
      @SuppressWarnings("unchecked")
      Function<String, String> function = (Function<String, String>) constructor.newInstance();
      return function.apply(input);
    });
  }

  /**
   * Deploys the bean class in this process as an EJB container does: an instance is bound under the
   * portable global name of its {@link Stateless} name, callable through its {@link Remote}
   * interface from the client process. A runtime failure of a call, or a call after this process
   * stopped, reaches the client as an EJBException.
   *
   * @return the name the bean is bound under
   */
  String deploy(String beanClassName, IsolatedProcess client) throws Exception {
    Class<?> beanClass = loadClass(beanClassName);
    String beanName = beanClass.getAnnotation(Stateless.class).name();
    String name = "java:global/app/module/" + (beanName.isEmpty() ? beanClass.getSimpleName() : beanName);
    Class<?> businessInterface = beanClass.getAnnotation(Remote.class).value()[0];
    Object bean = inThisProcess(() -> beanClass.getDeclaredConstructor().newInstance());
    Object stub = Proxy.newProxyInstance(client, new Class<?>[] { client.loadClass(businessInterface.getName()) },
        (proxy, method, args) -> {
          if (stopped) {
            throw new NoSuchEJBException(name + " is not deployed");
          }
          Class<?>[] types = method.getParameterTypes();
          for (int i = 0; i < types.length; i++) {
            types[i] = types[i].isPrimitive() ? types[i] : loadClass(types[i].getName());
          }
          Method target = businessInterface.getMethod(method.getName(), types);
          Object[] serverArgs = (Object[]) copy(args, this);
          return copy(inThisProcess(() -> {
            try {
              return target.invoke(bean, serverArgs);
            } catch (InvocationTargetException e) {
              if (e.getCause() instanceof RuntimeException || e.getCause() instanceof Error) {
                throw new EJBException("Call of " + name + " failed: " + e.getCause());
              }
              throw (Exception) copy(e.getCause(), client);
            }
          }), client);
        });
    Naming.BOUND.put(name, stub);
    return name;
  }

  /**
   * Stops the process: its beans are no longer reachable and its application context, if it made
   * one, is shut down.
   */
  @Override
  public void close() throws IOException {
    if (stopped) {
      return;
    }
    stopped = true;
    try {
      inThisProcess(() -> {
        Object context = loadClass("com.norritec.base.support.context.ContextHolder").getMethod("getContext").invoke(null);
        if (context != null) {
          context.getClass().getMethod("shutdown").invoke(context);
        }
        return null;
      });
    } catch (Exception e) {
      throw new IOException("Unable to stop the process", e);
    } finally {
      super.close();
    }
  }

  private interface Work<T> {
    T run() throws Exception;
  }

  private <T> T inThisProcess(Work<T> work) throws Exception {
    Thread thread = Thread.currentThread();
    ClassLoader previous = thread.getContextClassLoader();
    thread.setContextClassLoader(this);
    try {
      return work.run();
    } finally {
      thread.setContextClassLoader(previous);
    }
  }

  private static Object copy(Object value, ClassLoader into) throws IOException, ClassNotFoundException {
    if (value == null) {
      return null;
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(value);
    }
    InputStream in = new ByteArrayInputStream(bytes.toByteArray());
    try (ObjectInputStream objects = new ObjectInputStream(in) {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass description) throws ClassNotFoundException {
        return Class.forName(description.getName(), false, into);
      }
    }) {
      return objects.readObject();
    }
  }
}
