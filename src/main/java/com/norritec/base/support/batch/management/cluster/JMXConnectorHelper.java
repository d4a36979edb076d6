package com.norritec.base.support.batch.management.cluster;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;

/**
 * The security of the JMX connectors: connectors authenticate when a password file is configured
 * (jmx.remote.x.password.file, relative to the environment's base directory), and clients then
 * connect with the first user of that file.
 */
public final class JMXConnectorHelper {

    private static final Logger logger = LoggerFactory.getLogger(JMXConnectorHelper.class);

    private static final String PASSWORD_FILE_PROPERTY = "jmx.remote.x.password.file";

    private JMXConnectorHelper() {
    }

    /**
     * @return whether JMX connections are authenticated
     */
    public static boolean isSecuritySet() {
        String passwordFile = ApplicationProperties.getNullableProperty(PASSWORD_FILE_PROPERTY);
        return passwordFile != null && !passwordFile.trim().isEmpty();
    }

    /**
     * @return the environment to connect with: the credentials of the password file's first user,
     *         or null when connections are not authenticated
     */
    public static Map<String, Object> getCredentials() {
        if (!isSecuritySet()) {
            return null;
        }
        String fileName = ApplicationProperties.getNullableProperty("spl.runtime.environ.SPLEBASE")
            + System.getProperty("file.separator") + ApplicationProperties.getNullableProperty(PASSWORD_FILE_PROPERTY);
        try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] userAndPassword = line.split("\\s+", 2);
                Map<String, Object> environment = new HashMap<String, Object>();
                environment.put(JMXConnector.CREDENTIALS,
                    new String[] { userAndPassword[0], userAndPassword.length > 1 ? userAndPassword[1] : "" });
                return environment;
            }
        } catch (IOException e) {
            throw LoggedException.wrap(logger, "Unable to read the JMX password file " + fileName, e);
        }
        throw LoggedException.raised(logger, "The JMX password file " + fileName + " has no user");
    }
}
