package com.norritec.base.support.interception;

public class SessionInterceptionManager {
}
