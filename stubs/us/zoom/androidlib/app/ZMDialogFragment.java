// Stand-in for the meeting SDK's support library: the base of its dialogs.
package us.zoom.androidlib.app;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ZMDialogFragment extends DialogFragment {
    /** @return true when no dialog with this tag is showing yet */
    public static boolean shouldShow(FragmentManager fragmentManager, String tag, Bundle args) {
        return fragmentManager.findFragmentByTag(tag) == null;
    }
}
