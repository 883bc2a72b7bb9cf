/*
 * Factory extending AppContext that turns an Activity into a Displayable by handing itself to a
 * NavigationBarProviders.DisplayableCreator, which does the building; instances come from the
 * nested Builder.
 */
package app.layout.margin.navbar.impl;

import android.app.Activity;

import app.layout.margin.api.lifecycle.ActivityFunction;
import app.layout.margin.api.lifecycle.Displayable;
import app.layout.margin.impl.NavigationBarProviders;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarFactory extends AppContext {
    static {
        new Companion(null);
    }

    /**
     * Each call returns a new creator bound to this factory.
     */
    public final ActivityFunction<Displayable> createBuilder() {
        return new NavigationBarProviders.DisplayableCreator(this);
    }

    public final Displayable create(Activity activity) {
        // Throws when activity is null, before any creator is built.
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (Displayable) createBuilder().apply(activity);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }

    public static final class Builder extends app.layout.margin.navbar.impl.AppContext.Builder<NavigationBarFactory.Builder, NavigationBarFactory> {
        @Override
        public NavigationBarFactory create() {
            return new NavigationBarFactory();
        }
    }
}
