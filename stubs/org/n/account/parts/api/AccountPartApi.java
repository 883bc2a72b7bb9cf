package org.n.account.parts.api;

/** Stand-in for the maker's account SDK (org.n.account, not served): the API a part of the account module registers. */
public interface AccountPartApi {
}
