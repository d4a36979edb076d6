package com.norritec.base.support.management.util;

import com.norritec.base.support.context.ComponentRegistrar;
import com.norritec.base.support.management.ManagedResource;
import com.norritec.base.support.management.ManagementRegistrar;
import com.norritec.shared.context.ApplicationMode;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.lang.management.ClassLoadingMXBean;
import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * Registers, at start-up, the management beans marked with {@link OUAFManagementBean} whose target
 * applies to this JVM. The beans are found on the class path in the management bean packages
 * (packages named mbean or mbeans).
 */
public final class BaseMBeanRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(BaseMBeanRegistrar.class);

    private BaseMBeanRegistrar() {
    }

    /**
     * Creates and registers every marked bean of this JVM's run mode. A bean that cannot be made is
     * logged and skipped.
     */
    public static void initializeAndRegistrAllMBeans() {
        for (String className : findManagementBeanClassNames()) {
            Class<?> beanClass;
            try {
                beanClass = Class.forName(className, false, BaseMBeanRegistrar.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            OUAFManagementBean annotation = beanClass.getAnnotation(OUAFManagementBean.class);
            if (annotation == null || !ManagedResource.class.isAssignableFrom(beanClass)
                || !annotation.value().appliesTo(ApplicationMode.getRunMode())) {
                continue;
            }
            try {
                ManagedResource bean = (ManagedResource) beanClass.getDeclaredConstructor().newInstance();
                if (!ManagementRegistrar.getInstance().isRegistered(bean)) {
                    ManagementRegistrar.getInstance().registerMBean(bean);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                logger.error("Unable to register management bean " + className, e);
            }
        }
        registerJvmBean("ClassLoadingMXBean", ManagementFactory.getClassLoadingMXBean(), ClassLoadingMXBean.class);
        registerJvmBean("ThreadMXBean", ManagementFactory.getThreadMXBean(), ThreadMXBean.class);
        registerJvmBean("MemoryMXBean", ManagementFactory.getMemoryMXBean(), MemoryMXBean.class);
    }

    /**
     * Publishes one of the JVM's own management beans under the name that management clients read
     * (type=JVMSystem), in both the framework's and the platform's MBean servers. The platform
     * server holds the bean already under its java.lang name, and an MXBean object is registered
     * under one name a server only, so a delegate of the bean is registered.
     */
    private static <T> void registerJvmBean(String name, T bean, Class<T> beanInterface) {
        try {
            ObjectName objectName = new ObjectName(
                    "com.norritec.base.support.management.mbean:type=JVMSystem,name=" + name);
            MBeanServer[] servers = {ManagementRegistrar.getInstance().getMBeanServer(),
                    ManagementFactory.getPlatformMBeanServer()};
            T delegate = beanInterface.cast(Proxy.newProxyInstance(beanInterface.getClassLoader(),
                    new Class<?>[] {beanInterface}, (proxy, method, arguments) -> {
                        try {
                            return method.invoke(bean, arguments);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }));
            for (MBeanServer server : servers) {
                if (!server.isRegistered(objectName)) {
                    server.registerMBean(new StandardMBean(delegate, beanInterface, true), objectName);
                }
            }
        } catch (Exception e) {
            logger.error("Unable to register the JVM management bean " + name, e);
        }
    }

    /**
     * The classes of the management bean packages (named mbean or mbeans) on the class path.
     */
    private static List<String> findManagementBeanClassNames() {
        List<String> classNames = new ArrayList<String>();
        for (String path : ComponentRegistrar.scan(BaseMBeanRegistrar.class.getClassLoader())) {
            if (path.endsWith(".class") && !path.contains("$") && (path.contains("/mbean/") || path.contains("/mbeans/"))) {
                classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
            }
        }
        return classNames;
    }
}
