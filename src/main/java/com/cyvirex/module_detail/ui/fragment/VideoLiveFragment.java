package com.cyvirex.module_detail.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The "直播间" (live room) tab of a live page: the page reports a tap on its tab.
 */
public class VideoLiveFragment extends Fragment {
}
