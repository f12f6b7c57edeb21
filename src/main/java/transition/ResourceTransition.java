package transition;

import com.bumptech.glide.request.transition.Transition;

/**
 * How a loaded image is brought onto its view (a Glide Transition under the app's name).
 */
public interface ResourceTransition extends Transition<Object> {
}
