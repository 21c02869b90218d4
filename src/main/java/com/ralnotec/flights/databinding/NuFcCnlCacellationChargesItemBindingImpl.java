/*
 * Implements the charges item binding with four dirty bits: one for each string setter, plus 0x8
 * for a full invalidate. Each setter stores its value, sets its bit under the lock, notifies
 * listeners and requests a rebind. executeBindings takes and clears the bits, then updates the
 * title text and the route text independently, so a new title does not rewrite the route and a new
 * route does not rewrite the title. Source and destination are joined with " - " whenever either
 * or both change.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcCnlCacellationChargesItemBindingImpl extends NuFcCnlCacellationChargesItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, at slot 3. The two TextViews in slots 1 and 2 are located
        // through their binding tags.
        sViewsWithIds.put(R.id.cancellation_charge_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcCnlCacellationChargesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, title, route, list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuFcCnlCacellationChargesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.routeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0x9 and 0xe masks, so the first pass writes both texts
                // even if no setter has run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the title, source and dest ids. Anything else returns false, and a value that is
        // not a String fails the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.source == variableId) {
            setSource((java.lang.String) variable);
        }
        else if (BR.dest == variableId) {
            setDest((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setSource(@Nullable java.lang.String Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.source);
        super.requestRebind();
    }
    public void setDest(@Nullable java.lang.String Dest) {
        this.mDest = Dest;
        synchronized(this) {
            // Bit 0x4, like 0x2 for source, falls only inside the 0xe mask, so only the route is
            // rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a bit set by a concurrent setter is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.String Source = mSource;
        java.lang.String Dest = mDest;

        // 0x9 is title (0x1) plus full invalidate (0x8). Flags of 0x2 give 0x2 & 0x9 = 0 and leave
        // the title alone.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Title);
        }

        // 0xe covers source, dest and full invalidate. Java string concatenation turns a null into
        // the text "null", so a source of Pune with no destination shows "Pune - null".
        if ((dirtyFlags & 0xeL) != 0) {

            // read source + " - " + dest
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeText, Source + " - " + Dest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): source
        flag 2 (0x4L): dest
        flag 3 (0x8L): null
    flag mapping end*/
}
