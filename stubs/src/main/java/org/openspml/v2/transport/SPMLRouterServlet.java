/*
 * Stand-in for the SPML v2 library's HTTP entry point (org.openspml.v2.transport), which no
 * registry serves: the servlet that a web application names to receive SPML v2 requests over
 * SOAP and hand them to a dispatcher and its executors.
 */
package org.openspml.v2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.openspml.v2.msg.spml.Request;
import org.openspml.v2.provider.SPMLExecutor;
import org.openspml.v2.util.Spml2Exception;

/**
 * Receives SOAP messages by HTTP POST. Its init parameters:
 * <ul>
 * <li>{@code dispatcher}: the dispatcher class, {@link SPMLViaSoapDispatcher} or a subclass
 * (default: {@link SPMLViaSoapDispatcher});</li>
 * <li>{@code executor}: the executor class of every request type without one of its own;</li>
 * <li>{@code executor.<RequestType>}: the executor class of one request type of
 * {@code org.openspml.v2.msg.spml}, e.g. {@code executor.AddRequest}.</li>
 * </ul>
 * Each executor class is created once and initialised with all init parameters; a value
 * {@code classpath:<resource>} is handed on as the URL of that class path resource.
 */
public class SPMLRouterServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;
  private static final String EXECUTOR = "executor";
  private static final String CLASSPATH = "classpath:";

  private transient SPMLViaSoapDispatcher dispatcher;

  @Override
  @SuppressWarnings("unchecked")
  public void init() throws ServletException {
    Map<String, String> params = new HashMap<>();
    for (Enumeration<String> names = getInitParameterNames(); names.hasMoreElements();) {
      String name = names.nextElement();
      params.put(name, resolve(getInitParameter(name)));
    }
    try {
      String dispatcherClass = params.getOrDefault("dispatcher", SPMLViaSoapDispatcher.class.getName());
      dispatcher = (SPMLViaSoapDispatcher) newInstance(dispatcherClass);
      Map<String, SPMLExecutor> created = new HashMap<>();
      for (Map.Entry<String, String> param : params.entrySet()) {
        String name = param.getKey();
        if (!name.equals(EXECUTOR) && !name.startsWith(EXECUTOR + ".")) {
          continue;
        }
        SPMLExecutor executor = created.get(param.getValue());
        if (executor == null) {
          executor = (SPMLExecutor) newInstance(param.getValue());
          executor.init(params);
          created.put(param.getValue(), executor);
        }
        if (name.equals(EXECUTOR)) {
          dispatcher.setExecutor(executor);
        } else {
          String type = Request.class.getPackage().getName() + "." + name.substring(EXECUTOR.length() + 1);
          dispatcher.setExecutor((Class<? extends Request>) Class.forName(type).asSubclass(Request.class),
              executor);
        }
      }
    } catch (ReflectiveOperationException | ClassCastException | Spml2Exception e) {
      throw new ServletException("Unable to set up the SPML dispatcher: " + e.getMessage(), e);
    }
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    try (InputStream in = request.getInputStream()) {
      in.transferTo(body);
    }
    String result = dispatcher.dispatch(body.toString(StandardCharsets.UTF_8));
    response.setContentType("text/xml; charset=UTF-8");
    response.getOutputStream().write(result.getBytes(StandardCharsets.UTF_8));
  }

  private static Object newInstance(String className) throws ReflectiveOperationException {
    return Class.forName(className, true, Thread.currentThread().getContextClassLoader())
        .getDeclaredConstructor().newInstance();
  }

  private static String resolve(String value) throws ServletException {
    if (value == null || !value.startsWith(CLASSPATH)) {
      return value;
    }
    URL url = Thread.currentThread().getContextClassLoader().getResource(value.substring(CLASSPATH.length()));
    if (url == null) {
      throw new ServletException("No class path resource " + value);
    }
    return url.toString();
  }
}
