/*
 * Shows a sharing screen with four share buttons and a footer of HTML credits with tappable links.
 * onCreate builds the store address from the app's package name, and every button's handler later
 * reads it. Each handler builds a plain-text ACTION_SEND intent and asks the package manager which
 * activities can take it. It then pins the intent to the first one whose package name starts with
 * a fixed prefix. When no activity matches, three handlers show a toast, while the tweet handler
 * opens a web tweet page instead.
 */
package org.renrorio.microbeads.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.utils.Fonts;
import org.renrorio.microbeads.utils.FragmentUtils;

public class BTMShareFragment extends Fragment implements BaseHeaderListener {


    private TextView facebookShare;
    private TextView twitterShare;
    private TextView linkedinShare;
    private TextView googleShare;
    private TextView sharingHeaderText;
    private TextView sharingFooterText;
    /**
     * This is the store details address, ending in "id=" followed by the package name. It is built
     * in onCreate, which runs before the view and its click handlers exist.
     */
    private String appStoreUrl;


    private BaseHeader bh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appStoreUrl = "http://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.share_fragment_layout, container,
                false);

        initHeader(v);
        initUI(v);

        return v;

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Skip fragment animations while they are disabled
        return FragmentUtils.disableFragmentAnimations
                ? FragmentUtils.clearAnimation()
                : super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Initialization of UI components
     *
     * @param v current view
     */
    private void initUI(View v) {

        //initialize facebook share
        facebookShare = (TextView) v.findViewById(R.id.facebookShare);
        // The four listeners are fields set at construction, so they are non-null by the time
        // initUI wires them.
        facebookShare.setOnClickListener(onFacebookShare);
        Fonts.setProximaNovaSemibold(getActivity().getApplicationContext(), facebookShare);

        //initialize twitter share
        twitterShare = (TextView) v.findViewById(R.id.twitterShare);
        twitterShare.setOnClickListener(onTwitterShare);
        Fonts.setProximaNovaSemibold(getActivity().getApplicationContext(), twitterShare);

        //initialize linkedin share
        linkedinShare = (TextView) v.findViewById(R.id.linkedinShare);
        linkedinShare.setOnClickListener(onLinkedInShare);
        Fonts.setProximaNovaSemibold(getActivity().getApplicationContext(), linkedinShare);

        //initialize google plus share
        googleShare = (TextView) v.findViewById(R.id.googleShare);
        googleShare.setOnClickListener(onGooglePlusShare);
        Fonts.setProximaNovaSemibold(getActivity().getApplicationContext(), googleShare);

        sharingHeaderText = (TextView) v.findViewById(R.id.sharingHeaderText);
        Fonts.setProximaNovaRegular(getActivity().getApplicationContext(), sharingHeaderText);

        sharingFooterText = (TextView) v.findViewById(R.id.sharingFooterText);
        Fonts.setProximaNovaRegular(getActivity().getApplicationContext(), sharingFooterText);
        // The credits string resource is parsed as HTML, so any anchors in it become link spans.
        Spanned credits = Html.fromHtml(getResources().getString(R.string.share_credits_label));
        sharingFooterText.setText(credits);
        // Without LinkMovementMethod the link spans would show, but tapping them would do nothing.
        sharingFooterText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Initialization of header
     *
     * @param v current view
     */
    public void initHeader(View v) {
        bh = (BaseHeader) v.findViewById(R.id.header);
        bh.setClickListener(this);
        bh.setHeaderTitle(getString(R.string.tab_item_sharing));
        // The left button is hidden, which is why onButtonLeftClickListener is empty.
        bh.showHeaderLeftButton(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onButtonRightClickListener(View v) {

    }

    @Override
    public void onButtonLeftClickListener(View v) {

    }

    /**
     * Opens facebook share dialog
     */
    View.OnClickListener onFacebookShare = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.info(getClass().getName(), "", "onFacebookShare");
            final Intent facebookIntent = new Intent(Intent.ACTION_SEND);
            // This handler sends the bare store address, while the other three put it into the
            // share_text_twitter template.
            facebookIntent.putExtra(Intent.EXTRA_TEXT, appStoreUrl);
            facebookIntent.setType("text/plain");
            // MATCH_DEFAULT_ONLY limits the list to activities that accept the default category,
            // which are the ones an implicit startActivity could pick.
            List<ResolveInfo> resolvedInfoList = (getActivity()).getPackageManager().queryIntentActivities(facebookIntent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean resolved = false;
            for (ResolveInfo resolveInfo : resolvedInfoList) {
                // Only the first activity whose package starts with the prefix is used.
                // setClassName then makes the intent explicit, so no chooser appears.
                if (resolveInfo.activityInfo.packageName.startsWith("com.facebook.katana")) {

                    facebookIntent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            // startActivity runs only when a match was found. Otherwise the user gets a short
            // toast and nothing is launched.
            if (resolved) {
                startActivity(facebookIntent);
            } else {

                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.fb_not_installed), Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Opens twitter share dialog
     */
    View.OnClickListener onTwitterShare = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            // Each "%@" in the template is replaced by the store address. For example, "Get it:
            // %@" becomes "Get it: " followed by the address.
            tweetIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_twitter).replace("%@", appStoreUrl));
            tweetIntent.setType("text/plain");
            List<ResolveInfo> resolvedInfoList = (getActivity()).getPackageManager().queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean resolved = false;
            for (ResolveInfo resolveInfo : resolvedInfoList) {
                if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {

                    tweetIntent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                startActivity(tweetIntent);
            } else {

                Log.info(getClass().getName(), "onTwitterShare", "TWITTER DOES NOT EXIST");

                // Uri.encode percent-encodes the filled-in text, so spaces or "&" in it cannot
                // break the query. The ACTION_VIEW intent then goes to whatever handles web
                // addresses.
                String url = "http://www.twitter.com/intent/tweet?text=" + Uri.encode(getString(R.string.share_text_twitter).replace("%@", appStoreUrl));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
    };

    /**
     * Opens linked in  share dialog
     */
    View.OnClickListener onLinkedInShare = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // This is the only share handler wrapped in a catch. Any exception from building,
            // querying or launching is logged through Log.exception rather than thrown out of
            // onClick.
            try {
                Log.info(getClass().getName(), "", "onLinkedinShare");
                Intent linkedinIntent = new Intent(Intent.ACTION_SEND);
                // The text is the same filled-in template as the tweet, not a separate message.
                linkedinIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_twitter).replace("%@", appStoreUrl));
                linkedinIntent.setType("text/plain");
                List<ResolveInfo> resolvedInfoList = (getActivity()).getPackageManager().queryIntentActivities(linkedinIntent, PackageManager.MATCH_DEFAULT_ONLY);

                boolean resolved = false;
                for (ResolveInfo resolveInfo : resolvedInfoList) {
                    if (resolveInfo.activityInfo.packageName.startsWith("com.linkedin.android")) {

                        linkedinIntent.setClassName(
                                resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name);
                        resolved = true;
                        break;
                    }
                }
                if (resolved) {
                    startActivity(linkedinIntent);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.li_not_installed), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Log.exception(getClass().getName(), e);
            }

        }
    };

    /**
     * Opens google plus  share dialog
     */
    View.OnClickListener onGooglePlusShare = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.info(getClass().getName(), "", "onGooglePlusShare");
            Intent googlePlusIntent = new Intent(Intent.ACTION_SEND);
            // The same template is used here too, so all three template-based shares carry
            // identical text.
            googlePlusIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_twitter).replace("%@", appStoreUrl));
            googlePlusIntent.setType("text/plain");
            List<ResolveInfo> resolvedInfoList = (getActivity()).getPackageManager().queryIntentActivities(googlePlusIntent, PackageManager.MATCH_DEFAULT_ONLY);

            boolean resolved = false;
            for (ResolveInfo resolveInfo : resolvedInfoList) {
                // The match works the same way as in the other handlers: the first package with
                // this prefix wins, and with no match only the toast below is shown.
                if (resolveInfo.activityInfo.packageName.startsWith("com.google.android.apps.plus")) {

                    googlePlusIntent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                startActivity(googlePlusIntent);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), getString(R.string.gp_not_installed), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
