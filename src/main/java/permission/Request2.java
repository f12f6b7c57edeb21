package permission;

import java.util.List;

import action.Callback2;
import action.RationaleListener;

/**
 * Usable request.
 *
 */
public interface Request2 {

    /**
     * Setters only record state; nothing is checked or requested until start() runs.
     */
    Request2 permissions(String... permissions);

    Request2 rationale(RationaleListener<List<String>> listener);

    Request2 onGranted(Callback2<List<String>> granted);

    Request2 onDenied(Callback2<List<String>> denied);

    void start();

}
