/*
 * Runnable that loads the children of a catalog node through VmsManager and reports them to the
 * fragment. When no children are found it sends code 4 with the unchanged node list. Otherwise it
 * appends the children to fragment.nodes and sends code 0.
 */
package app.video;

import com.rk.android.hkvideo.CatalogFragment;

import java.util.List;

import app.model.ProblemDetail;
import app.sdk.VmsManager;

public class CatalogLoadTask implements Runnable {
    public final CatalogFragment fragment;
    public final String category;
    public final String keyword;
    public final ProblemDetail parentNode;

    public CatalogLoadTask(CatalogFragment fragment, String category, String keyword, ProblemDetail parentNode) {
        this.fragment = fragment;
        this.category = category;
        this.keyword = keyword;
        this.parentNode = parentNode;
    }

    @Override
    public void run() {
        List<ProblemDetail> childNodes = VmsManager.getInstance().queryChildren(category, keyword, parentNode);
        if (childNodes.size() == 0) {
            fragment.sendResult(4, null, fragment.nodes);
        } else if (childNodes.size() > 0) {
            // The children are queried a second time here, and this second result is the one
            // appended to nodes.
            List<ProblemDetail> childNodes2 = VmsManager.getInstance().queryChildren(category, keyword, parentNode);
            fragment.nodes.addAll(childNodes2);
            fragment.sendResult(0, null, fragment.nodes);
        }
    }
}
