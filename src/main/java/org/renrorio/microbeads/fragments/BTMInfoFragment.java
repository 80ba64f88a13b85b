/*
 * Shows a web page in a WebView under a header whose two web navigation buttons step through the
 * view's history. onCreateView routes the header's click and navigation callbacks to this
 * fragment, hides the left header button and loads the URL from WebService.getInfoURL. The
 * header's left and right buttons do nothing here. Every call to onCreateView makes a new WebView
 * and loads the page again, so its history starts empty each time the view is rebuilt.
 */
package org.renrorio.microbeads.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.WebViewNavigationListener;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.utils.FragmentUtils;

/**
 * The Info tab: the info page for the stored language and country, with back and forward buttons
 * in the header.
 */
public class BTMInfoFragment extends Fragment implements BaseHeaderListener, WebViewNavigationListener {

    /**
     * Assigned in onCreateView; the navigation callbacks use it, so they can only run once the
     * view exists.
     */
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.info_fragment_layout, container, false);
        BaseHeader bh = (BaseHeader) v.findViewById(R.id.header);
        bh.setClickListener(this);
        bh.setWebViewNavigationListener(this);
        bh.setHeaderTitle(getString(R.string.tab_item_info));
        bh.showHeaderLeftButton(false);
        bh.setHeaderWebNavButtonLeft(getResources().getDrawable(R.drawable.nav_back_icon));
        bh.setHeaderWebNavButtonRight(getResources().getDrawable(R.drawable.nav_forward_icon));

        webView = (WebView) v.findViewById(R.id.webView);
        // Links open in this view, so that back and forward walk through them.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WebService.getInfoURL(getActivity()));
        return v;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When the shared flag is set, no transition animation is played.
        return FragmentUtils.disableFragmentAnimations ? FragmentUtils.clearAnimation()
                : super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onNavigationLeft(View view) {
        // On the first page there is nothing to go back to, and the tap does nothing.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @Override
    public void onNavigationRight(View view) {
        // Only moves forward after a back step has left a page to return to.
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public void onButtonLeftClickListener(View view) {
    }

    @Override
    public void onButtonRightClickListener(View view) {
    }
}
