/*
 * Opens the child level of a catalog node when a list row is tapped, unless the node's type is
 * "0".
 */
package app.video;

import android.view.View;
import android.widget.AdapterView;

import com.rk.android.hkvideo.CatalogFragment;

import app.model.ProblemDetail;

public class CatalogItemClickListener implements AdapterView.OnItemClickListener {
    public final CatalogFragment fragment;

    public CatalogItemClickListener(CatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows, so the header count is subtracted to get the index in
        // nodes. For example, with one header, position 3 maps to index 2.
        int realPosition = position - fragment.listView.getRefreshableView().getHeaderViewsCount();
        ProblemDetail node = fragment.nodes.get(realPosition);
        if (node != null && !node.type.equals("0")) {
            this.fragment.loadNode(node.media.code);
        }
    }
}
