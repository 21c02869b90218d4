/*
 * Connects the account-info layout to ActivityChegAccountInfoBinding and tracks whether a rebind
 * is pending. Construction maps layout ids to array slots through sViewsWithIds, casts each slot
 * to its widget type, and ends with invalidateAll. setViewModel and invalidateAll raise bits in
 * dirtyFlags and request a rebind. executeBindings only clears those bits, so nothing from the
 * view model is written into a view. hasPendingBindings reports whether any bit is still set.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.signup.CHEGAccountInfoViewModel;

public class ActivityChegAccountInfoBindingImpl extends ActivityChegAccountInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each layout id maps to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the indices here run 1 to 11 and the array size passed below is 12.
        sViewsWithIds.put(R.id.firstNameInputLayout, 1);
        sViewsWithIds.put(R.id.firstName, 2);
        sViewsWithIds.put(R.id.lastNameInputLayout, 3);
        sViewsWithIds.put(R.id.lastName, 4);
        sViewsWithIds.put(R.id.emailInputLayout, 5);
        sViewsWithIds.put(R.id.email, 6);
        sViewsWithIds.put(R.id.zipCodeInputLayout, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.createAccountButton, 9);
        sViewsWithIds.put(R.id.accountInfoLoaderUi, 10);
        sViewsWithIds.put(R.id.skip, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 0 (value 1) marks a view-model change and bit 1 (value 2) a full invalidation. The
     * initial -1 keeps every bit set until the constructor's invalidateAll resets it to 2.
     */
    public long dirtyFlags = -1;

    public ActivityChegAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must exceed the highest slot in sViewsWithIds, here 11, or the casts below
        // would index past the end of bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityChegAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is why onFieldChange can always return false. Arguments follow the
        // parent constructor's parameter order, not slot order; for example, bindings[10] is the
        // ProgressBar passed first.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[10]
                , (Button) bindings[9]
                , (EditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (EditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (EditText) bindings[8]
                , (TextView) bindings[11]
                , (TextInputLayout) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the slots are resolved the root's layout tag is cleared, and setRootTag then ties
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a full invalidation replaces any earlier
            // view-model bit: a pending value of 1 becomes 2.
            dirtyFlags = 2;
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
        // Only the id BR.T is accepted. Any other id returns false so the caller knows the value
        // was ignored, and a value of the wrong type makes the cast throw ClassCastException.
        if (BR.T == variableId) {
            setViewModel((CHEGAccountInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGAccountInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is set under the lock so it cannot interleave with executeBindings resetting
            // the flags.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.T);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending bit without touching any view, so hasPendingBindings returns
            // false after each pass.
            dirtyFlags = 0;
        }
    }
}
