/*
 * Binds the hotel search screen. Two included layouts sit under the root: the modify-search
 * toolbar and the search form, and the controller variable feeds the form. setController stores
 * the controller, sets bit 0x4 and requests a rebind. executeBindings then reads the controller's
 * search observable, hands it to the search form binding, and lets both child bindings run their
 * own pending work. Bits 0x1 and 0x2 come from observable slots 0 and 1, bit 0x4 from the
 * controller setter, and bit 0x8 from invalidateAll.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelSearchBindingImpl extends NuControllerHotelSearchBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root in slot 0 contains both includes, whose bindings land in slots 2 and
        // 3 in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"nu_toolbar_hotel_modify_search", "nu_hotel_search_layout"},
            new int[] {2, 3},
            new int[] {R.layout.nu_toolbar_hotel_modify_search, R.layout.nu_hotel_search_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        
        sViewsWithIds.put(R.id.overlay_view, 1);
        sViewsWithIds.put(R.id.refresh_progress_bar, 4);
        sViewsWithIds.put(R.id.error_view, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public NuControllerHotelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One tree walk fills all six slots before the typed constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NuControllerHotelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observable slots, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[5]
            , (com.example.hotels.databinding.NuHotelSearchLayoutBinding) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.example.hotels.databinding.NuToolbarHotelModifySearchBinding) bindings[2]
            );
        setContainedBinding(this.searchLayoutBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both included bindings are linked as children of this binding. Each is later run through
        // executeBindingsOn.
        setContainedBinding(this.modifySearchToolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. The 0xc mask in executeBindings includes this bit, so a full
                // invalidation pushes the observable to the form again.
                mDirtyFlags = 0x8L;
        }
        // The child bindings are invalidated too, because their content is not covered by this
        // binding's bits.
        modifySearchToolbarBinding.invalidateAll();
        searchLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are polled in turn after the lock is released. Pending work in any one of
        // them makes the whole binding pending.
        if (modifySearchToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (searchLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The accepted variable id is searchController; any other id returns false.
        if (BR.searchController == variableId) {
            setController((com.ralnotec.hotels.controller.search.HotelSearchController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.search.HotelSearchController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 alone passes the 0xc check, so the next executeBindings reads the observable
            // again.
            mDirtyFlags |= 0x4L;
        }
        // Property listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.searchController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        modifySearchToolbarBinding.setLifecycleOwner(lifecycleOwner);
        searchLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController(fieldId);
            case 1 :
                return onChangeToolbarModifySearch(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for a whole-object change. This bit lies outside the 0xc mask, so it leads
     * only to the child bindings being run, not to the observable being read again.
     */
    public final boolean onChangeController(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 is outside the 0xc mask, so the observable on the search
     * form is left as it is.
     */
    public final boolean onChangeToolbarModifySearch(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // rest of the method sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.databinding.model.HotelSearchObservable androidDatabindingModelHotelSearchObservableController = null;
        com.ralnotec.hotels.controller.search.HotelSearchController controller = mController;

        // 0xc is 0x4 | 0x8, so this block runs only after setController or invalidateAll. For
        // example, flags of 0x1 give 0x1 & 0xc = 0, and the block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                    // With a null controller, the form receives null as its observable.
                    if (controller != null) {
                        // read controller.Observable
                        androidDatabindingModelHotelSearchObservableController = controller.getHotelSearchObservable();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchLayoutBinding.setHotelSearchObservable(androidDatabindingModelHotelSearchObservableController);
        }
        // The children run last, so they see the observable that was just set on the search form.
        executeBindingsOn(modifySearchToolbarBinding);
        executeBindingsOn(searchLayoutBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
