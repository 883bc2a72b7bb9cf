package app.network.upload;

import androidx.fragment.app.Fragment;

/** The main screen's fourth tab slot (TabFragmentFactory); the tab bar shows three items, so nothing opens it. */
public class SettingsFragment extends Fragment {
}
