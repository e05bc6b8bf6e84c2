/*
 * An empty Fragment subclass that adds no members of its own.
 */
package com.velterio.lhygkq.app.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

}
