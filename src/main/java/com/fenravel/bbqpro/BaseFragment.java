package com.fenravel.bbqpro;

import androidx.fragment.app.Fragment;

/**
 * Base of the P side's fragments. They are hosted by BaseActivity screens through the support
 * fragment manager, so this is an AndroidX Fragment.
 */
public class BaseFragment extends Fragment {
}
