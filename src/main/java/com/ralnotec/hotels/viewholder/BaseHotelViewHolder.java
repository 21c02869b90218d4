/*
 * Common base for hotel list view holders that use a data-binding layout. The constructor binds
 * the item view once. setViewModel then writes a model into that binding under the variable id
 * each subclass returns from getViewBindingVariable. The three-argument form records position and
 * list size before binding, so subclass overrides of the one-argument form can read them.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHotelViewHolder<T extends ViewDataBinding, V> extends RecyclerView.ViewHolder {

    private T viewDataBinding;
    public int position;
    public int listSize;

    public BaseHotelViewHolder(View itemView) {
        super(itemView);
        bind();
    }

    public void bind() {
        // The null guard means repeated calls keep the first binding instead of binding the item
        // view again.
        if (viewDataBinding == null) {
            viewDataBinding = DataBindingUtil.bind(itemView);
        }
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }

    public void setViewModel(V viewModel) {
        if (viewDataBinding != null) {
            viewDataBinding.setVariable(getViewBindingVariable(), viewModel);
        }
    }

    public void unbind() {
        if (viewDataBinding != null) {
            viewDataBinding.unbind();
        }
    }

    public abstract int getViewBindingVariable();

    public void setViewModel(V viewModel, int position, int size) {
        this.position = position;
        this.listSize = size;
        setViewModel(viewModel);
    }
}
