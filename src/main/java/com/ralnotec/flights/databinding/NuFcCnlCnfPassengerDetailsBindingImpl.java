/*
 * Binds a passenger summary row to a SelectedPassengerAndFlightDetailModel, copying its four
 * strings into text views and sending clicks on the travellers text back to the model. Setting a
 * model or invalidating the binding sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and rewrites only the views
 * whose bits are set. Reads and writes of mDirtyFlags are guarded by locking on the binding
 * itself, so setters called from another thread and the rebind that follows do not lose bits.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;
import com.ralnotec.flights.generated.callback.OnClickListener;

public class NuFcCnlCnfPassengerDetailsBindingImpl extends NuFcCnlCnfPassengerDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views that have an id but no binding expression are listed here; each maps its
        // resource id to its slot in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.textView4, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NuFcCnlCnfPassengerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 7 slots: 0 is the root layout, 1 to
        // 4 are the views tagged for expressions, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuFcCnlCnfPassengerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is tracked, and each cast pulls a
        // view from its fixed slot in the array.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views carry binding tags from inflation, and these are cleared once each view is
        // resolved.
        this.destinationCity.setTag(null);
        this.firstPassengerOrAll.setTag(null);
        this.getMoreTravellers.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Ends construction with a pending full bind, so the first executeBindings fills every
        // view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value, leaving just the flag that
                // forces a full pass, and the full pass also sets texts because 0x2 falls inside
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.ralnotec.flights.cancellation.model.SelectedPassengerAndFlightDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ralnotec.flights.cancellation.model.SelectedPassengerAndFlightDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1 without clearing the others, so a model change that arrives before a
            // pending full bind still leaves both passes in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout observes no fields and nothing outside can mark it
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset while the lock is held, so a setModel that runs during
            // the rebind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDes = null;
        java.lang.String modelFirstPassengerOrAllPassenger = null;
        com.ralnotec.flights.cancellation.model.SelectedPassengerAndFlightDetailModel Model = mModel;
        java.lang.String modelPassengerCount = null;
        java.lang.String modelSrc = null;

        // 0x3 is set by a new model (0x1) or a full invalidation (0x2). With a null model the four
        // strings stay null and are still written to their views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.des
                    modelDes = Model.getDes();
                    // read model.firstPassengerOrAllPassenger
                    modelFirstPassengerOrAllPassenger = Model.getFirstPassengerOrAllPassenger();
                    // read model.passengerCount
                    modelPassengerCount = Model.getPassengerCount();
                    // read model.src
                    modelSrc = Model.getSrc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.destinationCity, modelDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPassengerOrAll, modelFirstPassengerOrAllPassenger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getMoreTravellers, modelPassengerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, modelSrc);
        }
        // The listener is attached only on a full pass, because the callback reads mModel when it
        // runs, so replacing the model needs no rewiring.
        if ((dirtyFlags & 0x2L) != 0) {

            this.getMoreTravellers.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ralnotec.flights.cancellation.model.SelectedPassengerAndFlightDetailModel Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // mModel is read at click time, so a click with no model set is ignored.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {




            Model.showPassengerDialog(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
