/*
 * Lists one age picker per child, each a spinner filled from a string array resource. Each spinner
 * stays in step with the ChildrenAge model at its position. A new selection is written back with
 * setAge, and a rebind restores it from getAge.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.example.hotels.databinding.NuChildAgeCardBinding;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.viewholder.ChildAgeViewHolder;

import java.util.List;

public class ChildAgeAdapter extends BaseHotelRecyclerViewAdapter<ChildrenModel.ChildrenAge, ChildAgeViewHolder> {


    public ChildAgeAdapter(List<ChildrenModel.ChildrenAge> itemList) {
        super(itemList);
    }

    @NonNull
    @Override
    public ChildAgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.u, new FrameLayout(parent.getContext()), false);
        return new ChildAgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildAgeViewHolder holder, int position) {
        // The base call hands the model to the holder first, and the spinner setup below then runs
        // on top of it.
        super.onBindViewHolder(holder, position);

        ChildrenModel.ChildrenAge model = itemList.get(position);
        Spinner spinnerAgeChild = ((NuChildAgeCardBinding) holder.getViewDataBinding()).a;

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(holder.itemView.getContext(), R.array.a, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A fresh ArrayAdapter is built on every bind, so a recycled row always shows the full
        // array.
        spinnerAgeChild.setAdapter(adapter);

        // Setting a new listener replaces the one from the holder's previous binding. This stops a
        // recycled spinner from writing into another row's model. The age stored is the selected
        // index, so picking the third entry sets age 2.
        spinnerAgeChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                model.setAge(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // getAge is used directly as the spinner index, so the stored age and the array position
        // share one scale.
        spinnerAgeChild.setSelection(model.getAge());
    }
}
