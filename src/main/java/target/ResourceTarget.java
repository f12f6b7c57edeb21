package target;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.ResourceTransition;

/**
 * A Glide target that is handed the loaded resource; subclasses put it where they need it.
 */
public abstract class ResourceTarget extends SimpleTarget<Object> {

    public abstract void onResourceReady(@NonNull Object resource, @Nullable ResourceTransition transition);

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable final Transition<? super Object> transition) {
        ResourceTransition wrapped = null;
        if (transition instanceof ResourceTransition) {
            wrapped = (ResourceTransition) transition;
        } else if (transition != null) {
            wrapped = new ResourceTransition() {
                @Override
                public boolean transition(Object current, ViewAdapter adapter) {
                    return transition.transition(current, adapter);
                }
            };
        }
        onResourceReady(resource, wrapped);
    }
}
