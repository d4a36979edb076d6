package com.norritec.base.api.service.stack;

import java.util.List;

/**
 * The services now running in the session, outermost first.
 */
public interface IServiceStack {
  List<String> getServices();

  int stackDepth();
}
