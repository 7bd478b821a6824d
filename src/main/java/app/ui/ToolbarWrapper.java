/*
 * Mirrors a Toolbar's title, subtitle, icons and custom view in fields and shows or hides them
 * through the displayOptions bitmask. The constructor either reads styled attributes, when its
 * flag is true, or derives the options from whether the toolbar already has a navigation icon. It
 * then sets up the navigation content description and the click listener. setDisplayOptions
 * applies only the bits that changed, with help from updateNavDescription and updateLogo, which
 * read the fields, so a field should be set before the bit that shows it is turned on.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.b1_2;

import com.google.common.reflect.t_2;
import com.vidma.editor.R;

import app.res.ToolbarStyleable;

public final class ToolbarWrapper implements ToolbarDecor {
    public final Toolbar toolbar;
    public CharSequence title;
    public CharSequence subtitle;
    public Drawable navIcon;
    /**
     * Fallback used when navIcon is null; comes from the style or, in the unstyled case, from the
     * toolbar's own icon.
     */
    public Drawable defaultNavIcon;
    public Drawable defaultLogo;
    public Drawable logo;
    public View customView;
    /**
     * True once a title exists, from the toolbar or from the style; it gates pushing the title to
     * the root view.
     */
    public boolean titleSet;
    /**
     * Current bitmask; setDisplayOptions compares a new value against it, so outside the
     * constructor it should change only through that method, which keeps the toolbar in step.
     */
    public int displayOptions;
    public CharSequence navDescription;
    /**
     * Resource id used as the navigation description when navDescription is empty; 0 means no
     * resource is loaded.
     */
    public int navDescResId = 0;
    public boolean expanded;
    public MenuPresenter menuPresenter;
    public Window.Callback windowCallback;
    
    public ToolbarWrapper(Toolbar toolbar, boolean b) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = (this.title != null);
        this.navIcon = toolbar.getNavigationIcon();
        final t_2 obtain = t_2.K(toolbar.getContext(), null, ToolbarStyleable.ATTRS, R.attr.actionBarStyle);
        this.defaultNavIcon = obtain.w(15);
        // When b is true, style attributes override the toolbar's title, subtitle, logos and
        // options; when false, only the display options are derived.
        if (b) {
            final CharSequence text = obtain.F(27);
            if (!TextUtils.isEmpty(text)) {
                this.titleSet = true;
                this.title = text;
                if ((this.displayOptions & 0x8) != 0x0) {
                    final Toolbar toolbar2 = this.toolbar;
                    toolbar2.setTitle(text);
                    if (this.titleSet) {
                        b1_2.n(toolbar2.getRootView(), text);
                    }
                }
            }
            final CharSequence text2 = obtain.F(25);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 0x8) != 0x0) {
                    toolbar.setSubtitle(text2);
                }
            }
            final Drawable drawable = obtain.w(20);
            if (drawable != null) {
                this.logo = drawable;
                this.updateLogo();
            }
            final Drawable drawable2 = obtain.w(17);
            if (drawable2 != null) {
                this.defaultLogo = drawable2;
                this.updateLogo();
            }
            // The default icon fills in only when the toolbar had none, and it is shown only if
            // bit 0x4 is already on.
            if (this.navIcon == null) {
                final Drawable defaultNavIcon = this.defaultNavIcon;
                if (defaultNavIcon != null) {
                    this.navIcon = defaultNavIcon;
                    final int n = this.displayOptions & 0x4;
                    final Toolbar toolbar3 = this.toolbar;
                    if (n != 0x0) {
                        toolbar3.setNavigationIcon(defaultNavIcon);
                    }
                    else {
                        toolbar3.setNavigationIcon(null);
                    }
                }
            }
            // displayOptions is still 0 here, so every bit of the styled value counts as changed
            // and its part is applied; e.g. 0x18 shows the title and custom view.
            this.setDisplayOptions(obtain.z(10, 0));
            final int resourceId = obtain.C(9, 0);
            if (resourceId != 0) {
                final View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                // An old custom view is removed only if it was showing; the new one is added here
                // only when 0x10 is already set, otherwise the setDisplayOptions call below adds
                // it, so it is never added twice.
                final View customView = this.customView;
                if (customView != null && (this.displayOptions & 0x10) != 0x0) {
                    toolbar.removeView(customView);
                }
                if ((this.customView = inflate) != null && (this.displayOptions & 0x10) != 0x0) {
                    toolbar.addView(this.customView);
                }
                this.setDisplayOptions(0x10 | this.displayOptions);
            }
            // A positive styled height replaces the toolbar's layout height; 0 or less leaves it
            // alone.
            final int layoutDimension = ((TypedArray) obtain.d).getLayoutDimension(13, 0);
            if (layoutDimension > 0) {
                final ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            // -1 marks an unset inset; if either inset is set, the other is clamped to 0, e.g.
            // (-1, 16) becomes (0, 16).
            final int dimensionPixelOffset = obtain.u(7, -1);
            final int dimensionPixelOffset2 = obtain.u(3, -1);
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                final int max = Math.max(dimensionPixelOffset, 0);
                toolbar.d();
                toolbar.v.a(max, Math.max(dimensionPixelOffset2, 0));
            }
            final int resourceId2 = obtain.C(28, 0);
            if (resourceId2 != 0) {
                final Context context = toolbar.getContext();
                toolbar.n = resourceId2;
                final AppCompatTextView c = toolbar.c;
                if (c != null) {
                    c.setTextAppearance(context, resourceId2);
                }
            }
            final int resourceId3 = obtain.C(26, 0);
            if (resourceId3 != 0) {
                final Context context2 = toolbar.getContext();
                toolbar.o = resourceId3;
                final AppCompatTextView d = toolbar.d;
                if (d != null) {
                    d.setTextAppearance(context2, resourceId3);
                }
            }
            final int resourceId4 = obtain.C(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        }
        else {
            // Without a navigation icon the nav-icon bit (0x4) stays off.
            int displayOptions2 = 11;
            // 11 is 0x8|0x2|0x1; an existing navigation icon adds 0x4 to give 15 and also becomes
            // the default icon.
            if (toolbar.getNavigationIcon() != null) {
                displayOptions2 = 15;
                this.defaultNavIcon = toolbar.getNavigationIcon();
            }
            this.displayOptions = displayOptions2;
        }
        obtain.a0();
        // The standard up-navigation description is loaded only when the toolbar has no
        // description of its own.
        if (R.string.abc_action_bar_up_description != this.navDescResId) {
            this.navDescResId = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                final int navDescResId = this.navDescResId;
                CharSequence string = null;
                if (navDescResId != 0) {
                    string = toolbar.getContext().getString(navDescResId);
                }
                this.navDescription = string;
                this.updateNavDescription();
            }
        }
        // Read back from the toolbar so the field matches what is actually set, whichever path ran
        // above.
        this.navDescription = toolbar.getNavigationContentDescription();
        // Navigation button clicks go to a NavClickListener that is given this wrapper.
        toolbar.setNavigationOnClickListener(new NavClickListener(this));
    }
    
    // Applies only the option bits that changed: 0x4 nav icon, 0x1/0x2 logo, 0x8 title, 0x10 custom view.
    public final void setDisplayOptions(int n) {
        // XOR leaves only the changed bits: going from 11 to 15 gives 4, so only the navigation
        // icon is touched.
        final int n2 = n ^ this.displayOptions;
        this.displayOptions = n;
        if (n2 != 0) {
            if ((n2 & 0x4) != 0x0) {
                if ((n & 0x4) != 0x0) {
                    // The description is refreshed only when the icon is being turned on.
                    this.updateNavDescription();
                }
                final int navFlag = (this.displayOptions & 0x4);
                final Toolbar toolbar = this.toolbar;
                if (navFlag != 0x0) {
                    Drawable navIcon;
                    if ((navIcon = this.navIcon) == null) {
                        // navIcon wins, defaultNavIcon is the fallback, and if both are null the
                        // icon is cleared.
                        navIcon = this.defaultNavIcon;
                    }
                    toolbar.setNavigationIcon(navIcon);
                }
                else {
                    toolbar.setNavigationIcon(null);
                }
            }
            if ((n2 & 0x3) != 0x0) {
                this.updateLogo();
            }
            if ((n2 & 0x8) != 0x0) {
                final int titleFlag = (n & 0x8);
                final Toolbar toolbar2 = this.toolbar;
                if (titleFlag != 0x0) {
                    toolbar2.setTitle(this.title);
                    toolbar2.setSubtitle(this.subtitle);
                }
                else {
                    // Hiding clears the toolbar's text but keeps title and subtitle in the fields,
                    // so turning the bit back on restores them.
                    toolbar2.setTitle(null);
                    toolbar2.setSubtitle(null);
                }
            }
            if ((n2 & 0x10) != 0x0) {
                final View customView = this.customView;
                // With no custom view set, toggling 0x10 only changes the bit.
                if (customView != null) {
                    if ((n & 0x10) != 0x0) {
                        this.toolbar.addView(customView);
                    }
                    else {
                        this.toolbar.removeView(customView);
                    }
                }
            }
        }
    }
    
    /**
     * Has effect only while 0x4 is set; an empty navDescription falls back to navDescResId, so a
     * blank string never replaces the resource text.
     */
    public final void updateNavDescription() {
        if ((this.displayOptions & 0x4) != 0x0) {
            if (TextUtils.isEmpty(this.navDescription)) {
                this.toolbar.setNavigationContentDescription(this.navDescResId);
            }
            else {
                this.toolbar.setNavigationContentDescription(this.navDescription);
            }
        }
    }
    
    /**
     * Without 0x2 the logo is cleared with null; with 0x2 alone defaultLogo is shown; with both
     * bits logo is shown, and defaultLogo covers a null logo, e.g. options 3 with no logo gives
     * defaultLogo.
     */
    public final void updateLogo() {
        final int displayOptions = this.displayOptions;
        Drawable drawable = null;
        if ((displayOptions & 0x2) != 0x0) {
            if ((displayOptions & 0x1) != 0x0) {
                final Drawable logo = this.logo;
                if (logo != null) {
                    drawable = logo;
                }
                else {
                    drawable = this.defaultLogo;
                }
            }
            else {
                drawable = this.defaultLogo;
            }
        }
        this.toolbar.setLogo(drawable);
    }
}
