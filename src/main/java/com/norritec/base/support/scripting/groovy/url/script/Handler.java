/*
 * Gives the URL scheme served by this handler connections of type ScriptURLConnection, each built
 * from the URL being opened.
 */
package com.norritec.base.support.scripting.groovy.url.script;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

  @Override
  protected URLConnection openConnection(URL u) throws IOException {
    return new ScriptURLConnection(u);
  }
}
