/*
 * Bolts continuation that ignores the finished task's result, sends CloudManager the
 * user-tags-updated event and returns null; INSTANCE is the shared stateless instance.
 */
package app.store;

import app.cloud.manager.CloudManager;
import bolts.Continuation;
import bolts.Task;
import cloud.CloudEvent;

public final class UserTagsUpdatedContinuation<TTaskResult, TContinuationResult> implements Continuation<Void, Object> {
    public static final UserTagsUpdatedContinuation INSTANCE = new UserTagsUpdatedContinuation();

    @Override
    public final Object then(Task task) {
        CloudManager.notifyTagsUpdated(CloudEvent.USER_TAGS_UPDATED);
        return null;
    }
}
