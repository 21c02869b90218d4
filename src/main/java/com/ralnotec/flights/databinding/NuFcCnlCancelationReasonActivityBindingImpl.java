/*
 * Concrete binding for the cancellation-reason activity layout. It resolves every view once from
 * the inflated hierarchy, passes them to the abstract parent and then drives only the included
 * toolbar binding, because this layout accepts no variables of its own. Rebinding is tracked with
 * bits in mDirtyFlags. invalidateAll or a change reported by the toolbar marks a bit,
 * requestRebind schedules executeBindings, and executeBindings clears the bits and forwards work
 * to the toolbar. Every access to mDirtyFlags synchronizes on the binding.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcCnlCancelationReasonActivityBindingImpl extends NuFcCnlCancelationReasonActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root, 1 the included toolbar binding, and 2 to 6 the views
        // with ids. setIncludes(0, ...) says the include sits inside the view in slot 0 and its
        // binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_flights_toolbar"},
            new int[] {1},
            new int[] {R.layout.nu_flights_toolbar});
        // Maps view ids to binding-array slots for mapBindings; these slot numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.reason_list_rv, 5);
        sViewsWithIds.put(R.id.confirm_and_cancel_cta, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcCnlCancelationReasonActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 7-element array that the private constructor
        // indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuFcCnlCancelationReasonActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means slot 0 is the observed toolbar binding, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (com.ralnotec.flights.databinding.NuFlightsToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // go through this binding.
        setContainedBinding(this.appbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Plain assignment replaces any pending toolbar bit,
                // and the toolbar itself is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, so anyone waiting on this check
        // also waits for the toolbar.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected and the method always returns
        // false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar's lifecycle-aware observation follows this
        // binding's lifecycle.
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar. Any other id falls through to false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.ralnotec.flights.databinding.NuFlightsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.ralnotec.flights.databinding.NuFlightsToolbarBinding Appbar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; other field ids are left to the
        // toolbar's own binding. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so changes that arrive during this
        // pass set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is not consulted; the toolbar is always asked to run whatever bindings it
        // has pending.
        executeBindingsOn(appbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
