/*
 * Confirms deletion of the outport's selected sign images. It takes the adapter's selected
 * pictures and removes them from the adapter, then drops every picList entry whose URL matches one
 * of them. It then rewrites the outport's image JSON from the remaining entries and leaves edit
 * mode.
 */
package app.listeners;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.ui.yyyd.EntOutportDetailActivity;

import java.util.Iterator;
import java.util.List;

public class PortsignImageRemoveListener implements MaterialDialog.SingleButtonCallback {
    public final EntOutportDetailActivity activity;

    public PortsignImageRemoveListener(EntOutportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Takes a snapshot copy so that later changes to the adapter's selectedList do not alter
        // the set being matched below.
        List<PicEntity> entities = new java.util.ArrayList<>(this.activity.picAdapter.selectedList);

        this.activity.picAdapter.removePics(entities);

        List<PicEntity> portsignImages = this.activity.picList;

        if (portsignImages != null) {
            Iterator<PicEntity> iterator = portsignImages.iterator();

            while (iterator.hasNext()) {
                PicEntity portsignImage = iterator.next();
                boolean contains = false;

                if (entities != null) {
                    for (PicEntity entity : entities) {
                        try {
                            // Entries are matched by URL rather than by identity. For example, if
                            // picList holds a.jpg and b.jpg and a.jpg is selected, only b.jpg
                            // remains. A selected entity with a null URL throws, which is treated
                            // as no match.
                            if (entity.getUrl().equals(portsignImage.getUrl())) {
                                contains = true;
                                break;
                            }
                        } catch (Exception e) {
                            // entries without a url are skipped
                        }
                    }
                }

                if (contains) {
                    // Removing through the iterator lets the list shrink during the loop without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }

            // The JSON is written only when picList and the edited outport exist; a new outport
            // gets it when saved. Edit mode is switched off in either case.
            if (this.activity.outport != null)
                this.activity.outport.setPortsignImage(new Gson().toJson(this.activity.picList));
        }

        this.activity.picAdapter.setEditMode(false);
    }
}
