/*
 * PageApi adds no members, so it only marks a NetBase type under its own name.
 */
package app.page.api;

import app.ads.di.NetBase;

public interface PageApi extends NetBase {
}
