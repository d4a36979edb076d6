package com.norritec.base.web.common;

/**
 * A language the installation supports, as the login and preference pages list it.
 */
public interface ILanguageDescriptor {

    String getLanguageCode();

    String getDescription();

    String getLocale();

    String getDisplayOrderFlag();
}
