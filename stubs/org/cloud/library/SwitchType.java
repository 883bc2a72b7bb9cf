/*
 * Stand-in for the maker's remote-config SDK (org.cloud.library, not served): the kind of a cloud switch, the key of
 * app.cloud.manager.AppContext's switch info. The project names no kind, so none is listed.
 */
package org.cloud.library;

public enum SwitchType {
}
