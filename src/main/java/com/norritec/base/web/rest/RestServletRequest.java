package com.norritec.base.web.rest;

/**
 * A REST request being answered, as the error responses see it.
 */
public interface RestServletRequest extends RestServletRequestor {
}
