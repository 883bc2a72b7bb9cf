/*
 * Holds one authorization request: the account, requested scopes, per-API settings, package name,
 * session token and sign-in options. The constructor computes, once, the union of its own scopes
 * and every API entry's scopes. The nested builder collects the account, scopes, package name and
 * token, and always builds with no per-API settings. Apart from the public fields, the request
 * code is the only value meant to be set after construction.
 */
package app.account.service;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AuthRequest {
    public final Account account;
    public final Set<Scope> scopes;
    /**
     * Union of scopes and every apiSettings entry's scopes; with an empty map it holds exactly the
     * elements of scopes.
     */
    public final Set<Scope> allRequestedScopes;
    public final Map<Api<?>, zab> apiSettings;
    public final String packageName;
    public Integer requestCode;
    public final String sessionToken;
    public final SignInOptions options;

    public AuthRequest(Account account, @NonNull Set<Scope> set,
                       @NonNull Map<Api<?>, zab> map,
                       int i, View view, @NonNull String str, @NonNull String str2,
                       SignInOptions options, boolean z) {
        this.account = account;
        // A null set becomes an empty set; otherwise this is a read-only view, so later changes to
        // the caller's set still show through here.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        this.apiSettings = map == null ? Collections.emptyMap() : map;
        this.packageName = str;
        this.sessionToken = str2;
        // Missing options fall back to the same default the builder starts with.
        this.options = options == null ? SignInOptions.zaa : options;
        // Own scopes plus the scopes each API entry asks for
        Set<Scope> hashSet = new HashSet(this.scopes);
        for (zab permissionChecker2 : this.apiSettings.values()) {
            hashSet.addAll(permissionChecker2.zaa);
        }
        this.allRequestedScopes = Collections.unmodifiableSet(hashSet);
    }

    @NonNull
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    @NonNull
    public final SignInOptions getPolicy() {
        return this.options;
    }

    @Nullable
    public final Integer getRequestCode() {
        return this.requestCode;
    }

    @Nullable
    public Account getAccount() {
        return this.account;
    }

    public final void setRequestCode(@NonNull Integer num) {
        this.requestCode = num;
    }

    @Nullable
    public final String getSessionToken() {
        return this.sessionToken;
    }

    @NonNull
    public Set<Scope> getAllRequestedScopes() {
        return this.allRequestedScopes;
    }

    @NonNull
    public String getPackageName() {
        return this.packageName;
    }

    @NonNull
    public Account getAccountOrDefault() {
        // With no account, a new placeholder com.google account is made on each call, so repeated
        // calls return equal but distinct objects.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    public static final class AbstractConverter {
        public Account account;
        public ArraySet<Scope> scopes;
        public String packageName;
        public SignInOptions options = SignInOptions.zaa;
        public String modelInfo;

        @NonNull
        public final AbstractConverter setAccount(Account account) {
            this.account = account;
            return this;
        }

        @NonNull
        public final AbstractConverter addScopes(@NonNull Collection<Scope> collection) {
            // The set is made on first use, so build() without any addScopes call passes null and
            // the request gets an empty scope set.
            if (this.scopes == null) {
                this.scopes = new ArraySet();
            }
            this.scopes.addAll(collection);
            return this;
        }

        @NonNull
        public AbstractConverter setPackageName(@NonNull String str) {
            this.packageName = str;
            return this;
        }

        @NonNull
        public final AbstractConverter setModelInfo(@NonNull String str) {
            this.modelInfo = str;
            return this;
        }

        @NonNull
        public AuthRequest build() {
            // The null map leaves apiSettings empty, so allRequestedScopes matches scopes in
            // content. The builder's set is wrapped rather than copied, so scopes added after
            // build still appear in that request's scopes but not in its allRequestedScopes.
            return new AuthRequest(this.account, this.scopes, null, 0, null, this.packageName, this.modelInfo, this.options, false);
        }
    }
}
