/*
 * A header bar view that inflates the app_header layout into itself and offers setters for a
 * title, a left button and a pair of web navigation arrows on the right. The left button has two
 * modes, an image or a text with an optional icon, and each setter shows one mode and hides the
 * other. Clicks go to the BaseHeaderListener or WebViewNavigationListener stored at click time, so
 * listeners can be registered before or after the buttons are configured. Most child views are
 * looked up once in the constructor, but the arrows are looked up each time their setter runs.
 */
package org.renrorio.microbeads.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.WebViewNavigationListener;
import org.renrorio.microbeads.utils.Fonts;

public class BaseHeader extends LinearLayout {

    public static final int BUTTON_TYPE_TEXT = 0x101;
    public static final int BUTTON_TYPE_TEXT_DRAWABLE = 0x102;
    public static final int BUTTON_TYPE_IMAGE = 0x103;

    /**
     * Kept so the font helpers can be given the application context.
     */
    private Context context;

    private LayoutInflater inflater;
    private View root;

    private BaseHeaderListener clickListener;
    private WebViewNavigationListener webViewNavigationListener;

    private TextView headerTitle;
    private FrameLayout headerLeftButtonHolder;
    private ImageView imageButtonLeft;
    private TextView textButtonLeft;
    private FrameLayout headerRightButtonHolder;
    private LinearLayout webViewNavBattonsHolder;
    private ImageView navBack;
    private ImageView navFwrd;

    /**
     * Constructor used when the header is inflated from XML. The inflated layout becomes the only
     * child, sized to match the parent with weight 1 so it fills the header, and initUI must run
     * after inflation because it searches that layout.
     */
    public BaseHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout params declared on the XML root, which is
        // why explicit params are set on the next line.
        this.root = inflater.inflate(R.layout.app_header, null);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));

        addView(root);
        initUI();
    }
    /**
     * Caches the child views that the setters use; each id must exist in app_header or the setters
     * fail on a null view.
     */
    private void initUI() {
        headerTitle = (TextView) root.findViewById(R.id.headerTitle);
        headerLeftButtonHolder = (FrameLayout) root.findViewById(R.id.headerLeftButtonHolder);
        imageButtonLeft = (ImageView) root.findViewById(R.id.imageButtonLeft);
        textButtonLeft = (TextView) root.findViewById(R.id.textButtonLeft);
        headerRightButtonHolder = (FrameLayout) root.findViewById(R.id.headerRightButtonHolder);
        webViewNavBattonsHolder = (LinearLayout) root.findViewById(R.id.webViewNavBattonsHolder);
    }

    /**
     * INVISIBLE rather than GONE keeps the holder's space, so neighbouring views keep their
     * positions when the button is hidden.
     */
    public void showHeaderLeftButton(boolean showHeaderLeftButton) {
        if (!showHeaderLeftButton) {
            headerLeftButtonHolder.setVisibility(View.INVISIBLE);
        } else {
            headerLeftButtonHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Image mode: the text variant is set to GONE so only one left view shows. A null drawable
     * hides the holder and leaves the image and its listener unchanged.
     */
    public void setHeaderLeftButton(Drawable drawable) {
        if (drawable != null) {
            headerLeftButtonHolder.setVisibility(View.VISIBLE);
            textButtonLeft.setVisibility(View.GONE);
            imageButtonLeft.setVisibility(View.VISIBLE);
            imageButtonLeft.setImageDrawable(drawable);
            imageButtonLeft.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onButtonLeftClickListener(v);
                    }
                }
            });
        } else {
            headerLeftButtonHolder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Text mode: the drawable, if any, sits left of the text at its intrinsic size. A null
     * drawable does not clear an icon set by an earlier call, and a null text only hides the
     * holder.
     */
    public void setHeaderLeftButton(String text, Drawable drawable) {
        if (text != null) {
            headerLeftButtonHolder.setVisibility(View.VISIBLE);
            imageButtonLeft.setVisibility(View.GONE);
            textButtonLeft.setVisibility(View.VISIBLE);
            Fonts.setProximaNovaRegular(context.getApplicationContext(), textButtonLeft);
            textButtonLeft.setText(text);
            if (drawable != null) {
                textButtonLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            textButtonLeft.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onButtonLeftClickListener(v);
                    }
                }
            });
        } else {
            headerLeftButtonHolder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null title is ignored and the previous text stays; the semibold font is applied on every
     * non-null call.
     */
    public void setHeaderTitle(String title) {
        if (title != null) {
            headerTitle.setText(title);
            Fonts.setProximaNovaSemibold(context.getApplicationContext(), headerTitle);
        }
    }

    public void setHeaderTitleColor(int color) {
        headerTitle.setTextColor(color);
    }

    public void setClickListener(BaseHeaderListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setWebViewNavigationListener(WebViewNavigationListener navListener) {
        this.webViewNavigationListener = navListener;
    }

    /**
     * Both right-side holders are made visible even when the drawable is null. In that case only
     * the back arrow turns INVISIBLE, so its slot stays and the forward arrow does not move.
     */
    public void setHeaderWebNavButtonLeft(Drawable drawable) {
        headerRightButtonHolder.setVisibility(View.VISIBLE);
        webViewNavBattonsHolder.setVisibility(View.VISIBLE);
        navBack = (ImageView) root.findViewById(R.id.navBack);
        if (drawable != null) {
            navBack.setVisibility(View.VISIBLE);
            navBack.setImageDrawable(drawable);
            navBack.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (webViewNavigationListener != null) {
                        webViewNavigationListener.onNavigationLeft(v);
                    }
                }
            });
        } else {
            navBack.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Mirror of the back-arrow setter, forwarding clicks to onNavigationRight.
     */
    public void setHeaderWebNavButtonRight(Drawable drawable) {
        headerRightButtonHolder.setVisibility(View.VISIBLE);
        webViewNavBattonsHolder.setVisibility(View.VISIBLE);
        navFwrd = (ImageView) root.findViewById(R.id.navFwrd);
        if (drawable != null) {
            navFwrd.setVisibility(View.VISIBLE);
            navFwrd.setImageDrawable(drawable);
            navFwrd.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (webViewNavigationListener != null) {
                        webViewNavigationListener.onNavigationRight(v);
                    }
                }
            });
        } else {
            navFwrd.setVisibility(View.INVISIBLE);
        }
    }

}
