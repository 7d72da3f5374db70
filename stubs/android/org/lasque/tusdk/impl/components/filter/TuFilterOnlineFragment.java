// Stand-in for TuSDK (org.lasque.tusdk), the camera and image-filter SDK, which no registry serves: the screen of the online filter store.
package org.lasque.tusdk.impl.components.filter;

import android.support.v4.app.Fragment;

/** The online filter store; the stand-in has no store, so the screen is empty. */
public class TuFilterOnlineFragment extends Fragment {
}
