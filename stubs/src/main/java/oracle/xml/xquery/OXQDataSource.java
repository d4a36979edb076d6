/*
 * Stand-in for the maker's XQuery engine (oracle.xml.xquery.OXQDataSource), which is not taken from
 * a registry: the data source of the stand-in engine, which evaluates expressions with the JDK's
 * XPath.
 */
package oracle.xml.xquery;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Properties;

import javax.xml.xquery.XQConnection;
import javax.xml.xquery.XQDataSource;
import javax.xml.xquery.XQException;

public class OXQDataSource implements XQDataSource {

  private final Properties properties = new Properties();

  private int loginTimeout;

  private PrintWriter logWriter;

  @Override
  public XQConnection getConnection() throws XQException {
    return new OXQConnection().getProxy();
  }

  @Override
  public XQConnection getConnection(Connection connection) throws XQException {
    throw new XQException("The XQuery engine works on XML in memory, not on a database connection");
  }

  @Override
  public XQConnection getConnection(String user, String password) throws XQException {
    // The user and password are ignored in this stub.
    return getConnection();
  }

  @Override
  public int getLoginTimeout() {
    return loginTimeout;
  }

  @Override
  public PrintWriter getLogWriter() {
    return logWriter;
  }

  @Override
  public String[] getSupportedPropertyNames() {
    // Only names already set are listed in this stub, not the properties the engine supports.
    return properties.stringPropertyNames().toArray(new String[0]);
  }

  @Override
  public void setProperty(String name, String value) {
    properties.setProperty(name, value);
  }

  @Override
  public String getProperty(String name) {
    return properties.getProperty(name);
  }

  @Override
  public void setProperties(Properties newProperties) {
    properties.putAll(newProperties);
  }

  @Override
  public void setLoginTimeout(int seconds) {
    this.loginTimeout = seconds;
  }

  @Override
  public void setLogWriter(PrintWriter writer) {
    this.logWriter = writer;
  }
}
