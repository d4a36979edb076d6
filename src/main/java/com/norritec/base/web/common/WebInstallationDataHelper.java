package com.norritec.base.web.common;

import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.common.WriteStream;

/**
 * Writes the installation options the browser needs (language, currency, country, time zone,
 * system owner) as one JSON property, <code>"installationData":{...}</code>, of the login
 * information.
 */
public final class WebInstallationDataHelper {

    private WebInstallationDataHelper() {
    }

    public static void emitInstallationData(WriteStream out) {
        out.print("\"installationData\":{");
        OptimizedTagHelper.emitProperty(out, InstallationHelper.getLanguageCode(), "languageCode", false);
        OptimizedTagHelper.emitProperty(out, InstallationHelper.getCurrencyCode(), "currencyCode", true);
        OptimizedTagHelper.emitProperty(out, InstallationHelper.getCountry(), "country", true);
        OptimizedTagHelper.emitProperty(out, InstallationHelper.getTimeZoneCode(), "timeZoneCode", true);
        OptimizedTagHelper.emitProperty(out, InstallationHelper.getSystemOwnerString(), "systemOwner", true);
        out.print("}");
    }
}
