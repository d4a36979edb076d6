package com.norritec.shared.common;

/* SKELETON */
public class URIHelper {
  public static class URIHelperException extends Exception {}
}
