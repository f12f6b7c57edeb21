/*
 * Dialog button listener that asks the fragment to request the single permission it was built
 * with, under its request code. Any button it is attached to triggers the request, because the
 * which argument is ignored. The answer arrives at the fragment's permission result callback.
 */
package app.image.picker;

import android.content.DialogInterface;

import com.eldero.android.complat.widget.choose_image.MultiImageSelectorFragment;

public class PermissionClickListener implements DialogInterface.OnClickListener {

    public final MultiImageSelectorFragment fragment;
    public final String permission;
    public final int requestCode;

    public PermissionClickListener(MultiImageSelectorFragment fragment, String permission, int requestCode) {
        this.fragment = fragment;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }
}
