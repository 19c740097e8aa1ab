/*
 * Callback that receives a fragment together with its fragment manager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachListener {
    void onAttachFragment(FragmentManager fragmentManager, Fragment fragment);
}
