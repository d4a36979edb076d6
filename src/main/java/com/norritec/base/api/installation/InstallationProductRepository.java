/*
 * Reads the installed product rows once and turns each into an InstallationProductMetadata with
 * trimmed text. That list is served until the cache is flushed. The static accessors go through a
 * lazily created singleton that registers itself as an application cache. getDisplayedProduct and
 * getCustomizationOwners derive their answers from the same list. Reading and flushing are both
 * synchronized on the instance, so after a flush the next call queries the table again.
 */
package com.norritec.base.api.installation;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.Query;
import com.norritec.base.domain.common.installation.InstallationProduct;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The products installed in this environment (CI_INSTALL_PROD), in their sort order, read once
 * and kept until the cache named "InstallationProductRepository" is flushed.
 */
public final class InstallationProductRepository implements ApplicationCache {

  private static final String CACHE_NAME = "InstallationProductRepository";

  private static volatile InstallationProductRepository instance;

  /**
   * Unmodifiable list in sort sequence; null before the first read and again after each flush.
   */
  private List<InstallationProductMetadata> installedProducts;

  private InstallationProductRepository() {
  }

  private static InstallationProductRepository getInstance() {
    if (instance == null) {
      synchronized (InstallationProductRepository.class) {
        if (instance == null) {
          InstallationProductRepository created = new InstallationProductRepository();
          // Registered inside the lock and before being published, so every caller sees an
          // instance the context already holds.
          ContextHolder.getContext().registerCache(created);
          instance = created;
        }
      }
    }
    return instance;
  }

  /**
   * The installed products, in their sort sequence.
   */
  public static List<InstallationProductMetadata> getInstalledProducts() {
    return getInstance().privateGetInstalledProducts();
  }

  /**
   * The product shown as the application's name: the first one to be displayed, or the first one
   * when none is marked for display; null when no product is installed.
   */
  public static InstallationProductMetadata getDisplayedProduct() {
    List<InstallationProductMetadata> products = getInstalledProducts();
    for (InstallationProductMetadata each : products) {
      if (each.shouldBeDisplayed()) {
        return each;
      }
    }
    // Example: for products [A, B] with neither marked for display, the loop finds nothing and A,
    // first by sort sequence, is returned; an empty list gives null.
    return products.isEmpty() ? null : products.get(0);
  }

  /**
   * The owner flags of the installed products, in their sort sequence.
   */
  public static Set<String> getCustomizationOwners() {
    // LinkedHashSet keeps each owner at its first position and drops repeats, so owners X, Y, X
    // give [X, Y].
    Set<String> owners = new LinkedHashSet<String>();
    for (InstallationProductMetadata each : getInstalledProducts()) {
      owners.add(each.getCustomizationOwner());
    }
    return Collections.unmodifiableSet(owners);
  }

  private synchronized List<InstallationProductMetadata> privateGetInstalledProducts() {
    if (installedProducts == null) {
      SessionExecutable<List<InstallationProductMetadata>> reader = new SessionExecutable<List<InstallationProductMetadata>>() {
        @Override
        public List<InstallationProductMetadata> execute() {
          return readInstalledProducts();
        }
      };
      // Runs the read through the session helper named after the cache. The unmodifiable wrapper
      // keeps callers from changing the shared list.
      installedProducts = Collections.unmodifiableList(reader.doAsReadOnlyInCurrentSessionIfAvailable(CACHE_NAME));
    }
    return installedProducts;
  }

  private static List<InstallationProductMetadata> readInstalledProducts() {
    Query<InstallationProduct> query = SessionHolder.getSession().createQuery("from InstallationProduct product",
        InstallationProductRepository.class.getSimpleName());
    // This ordering fixes the list order that every accessor, including the first-product
    // fallback, relies on.
    query.orderBy("product.sortSequence");
    List<InstallationProductMetadata> result = new ArrayList<InstallationProductMetadata>();
    for (InstallationProduct each : query.list()) {
      // Key parts and text columns are trimmed, and a null product status stays null instead of
      // failing on trimmedValue.
      result.add(new InstallationProductMetadata(each.getId().getInstallationOptionId().getTrimmedValue(),
          each.getId().getCustomizationOwner().trimmedValue(), trim(each.getProductName()), trim(each.getReleaseId()),
          trim(each.getReleaseIdSuffix()), trim(each.getBuildNbr()), trim(each.getPatchNumber()), each.getSortSequence(),
          each.getCanDisplay(), each.getProductStatus() == null ? null : each.getProductStatus().trimmedValue()));
    }
    return result;
  }

  private static String trim(String value) {
    return value == null ? null : value.trim();
  }

  @Override
  public String getName() {
    return CACHE_NAME;
  }

  @Override
  public synchronized void flush() {
    // Dropping the list makes the next getInstalledProducts call read the table again.
    installedProducts = null;
  }
}
