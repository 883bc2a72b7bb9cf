package app.lib.services.sdk.common.api.internal;

import app.lib.services.sdk.common.account.ConnectionHolder;

/**
 * Posts work for a model builder to the handler of its owner.
 */
public final class ParserBuilder implements ConnectionHolder.SignOutCallbacks {
    public final ModelBuilder modelBuilder;

    /**
     * @param modelBuilder the model builder to post work for
     */
    public ParserBuilder(final ModelBuilder modelBuilder) {
        this.modelBuilder = modelBuilder;
    }

    @Override
    public final void execute() {
        // Only posts the work. It runs later on the handler of the model builder's owner.
        AppInfo.getHandler(modelBuilder.appInfo).post(new ItemTableV1(this));
    }
}
