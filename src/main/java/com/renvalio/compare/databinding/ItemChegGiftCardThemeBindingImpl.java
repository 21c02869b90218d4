/*
 * Binding for one gift card theme item. A click on the root FrameLayout goes through an
 * OnClickListener tagged with source id 1 to _internalCallbackOnClick, which hands the current
 * theme to the item click listener. The theme and listener setters only store the values and set
 * dirty bits. executeBindings attaches the click listener only on the full rebind that
 * invalidateAll requests. That is enough because the callback reads both variables at click time,
 * not at bind time.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.giftcard.GiftCardThemeItemClickListener;
import com.renvalio.compare.network.model.giftcard.Theme;

public class ItemChegGiftCardThemeBindingImpl extends ItemChegGiftCardThemeBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The image view takes slot 1 of the two-slot bindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    @NonNull
    public final FrameLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bit 1 is the theme, bit 2 the click listener and bit 4 a full rebind.
     */
    public long dirtyFlags = -1;

    public ItemChegGiftCardThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemChegGiftCardThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Built before invalidateAll, so the first executeBindings has a listener to attach.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.theme == variableId) {
            setTheme((Theme) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((GiftCardThemeItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable Theme Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable GiftCardThemeItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // keeps its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After invalidateAll the flags are 4, plus 1 or 2 if setters ran before binding. Only the
        // 4 bit attaches the listener, so a later setTheme alone (flags 1) changes nothing on the
        // views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        GiftCardThemeItemClickListener clickListener = mClickListener;
        Theme theme = mTheme;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // With no item listener set, the click is dropped; when a listener is present, a null
        // theme is still passed on.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onItemClick(theme);
        }
    }
}
