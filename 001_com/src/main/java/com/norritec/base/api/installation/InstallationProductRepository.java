package com.norritec.base.api.installation;

public final class InstallationProductRepository {
}
